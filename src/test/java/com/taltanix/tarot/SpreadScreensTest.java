package com.taltanix.tarot;

import static com.taltanix.tarot.Cards.assertOpensCard;
import static com.taltanix.tarot.Cards.cardNameOf;
import static com.taltanix.tarot.Cards.imageOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Drawing, describing, clearing and keeping the cards of each spread screen. */
@RunWith(RobolectricTestRunner.class)
public class SpreadScreensTest {

    private static final String[] ALL_NINE =
            {"1_1", "1_2", "1_3", "2_1", "2_2", "2_3", "3_1", "3_2", "3_3"};

    @Test
    public void cardOfDay() {
        checkSpread(CardOfDayActivity.class, "txt_kartaDnya", "2_2");
    }

    @Test
    public void triTaynu() {
        checkSpread(TritaynuActivity.class, "triTaynu", "2_1", "2_2", "2_3");
    }

    @Test
    public void marselskiyKrest() {
        checkSpread(MarselskiyKrestActivity.class, "marselskiyKrest", ALL_NINE);
    }

    @Test
    public void licnost() {
        checkSpread(LicnostActivity.class, "Licnost", ALL_NINE);
    }

    @Test
    public void piramida() {
        checkSpread(PiramidaActivity.class, "Piramida", "1_2", "2_1", "2_3", "3_1", "3_2", "3_3");
    }

    @Test
    public void vzaimnost() {
        checkSpread(VzaimnostActivity.class, "Vzaimnost", ALL_NINE);
    }

    private static ImageButton slot(Activity activity, String slot) {
        int id = activity.getResources().getIdentifier("btn_k_" + slot, "id", activity.getPackageName());
        return activity.findViewById(id);
    }

    private static void checkSpread(Class<? extends Activity> screen, String gadanieName, String... slots) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        Activity activity = controller.get();
        ShadowActivity shadow = shadowOf(activity);

        for (String s : slots) {
            assertEquals(s, R.drawable.back_dark, imageOf(slot(activity, s)));
        }
        drawAll(activity, slots);
        for (String s : slots) {
            ImageButton card = slot(activity, s);
            card.performClick();
            assertOpensCard(shadow.getNextStartedActivity(), cardNameOf(imageOf(card)));
        }

        activity.findViewById(R.id.btn_OpisanieRasklad).performClick();
        Intent rasklad = shadow.getNextStartedActivity();
        assertEquals(ShowOpisaniyaActivity.class.getName(), rasklad.getComponent().getClassName());
        assertEquals("opisanieRasklada", rasklad.getStringExtra("otkuda"));
        assertEquals(gadanieName, rasklad.getStringExtra("gadanieName"));

        int[] images = new int[slots.length];
        float[] rotations = new float[slots.length];
        for (int i = 0; i < slots.length; i++) {
            images[i] = imageOf(slot(activity, slots[i]));
            rotations[i] = slot(activity, slots[i]).getRotation();
        }
        activity = controller.recreate().get();
        shadow = shadowOf(activity);
        for (int i = 0; i < slots.length; i++) {
            ImageButton card = slot(activity, slots[i]);
            assertEquals(slots[i], images[i], imageOf(card));
            assertEquals(slots[i], rotations[i], card.getRotation(), 0f);
            card.performClick();
            assertOpensCard(shadow.getNextStartedActivity(), cardNameOf(images[i]));
        }

        activity.findViewById(R.id.btn_Ocistit).performClick();
        for (String s : slots) {
            assertEquals(s, R.drawable.back_dark, imageOf(slot(activity, s)));
            assertEquals(s, 0f, slot(activity, s).getRotation(), 0f);
        }
        drawAll(activity, slots);
        assertNull(shadow.getNextStartedActivity());
    }

    /** Taps every slot once: each turns to a face, upright or reversed, and opens nothing. */
    private static void drawAll(Activity activity, String... slots) {
        for (String s : slots) {
            ImageButton card = slot(activity, s);
            card.performClick();
            assertNotEquals(s, R.drawable.back_dark, imageOf(card));
            float turn = card.getRotation();
            assertTrue(s + " turned " + turn, (turn >= -2 && turn <= 1) || (turn >= 178 && turn <= 181));
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
