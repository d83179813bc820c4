/*
 * Runs each spread screen through a full cycle. Every slot starts on the card back, and a first
 * tap draws a face, upright or turned. A second tap opens that card's description, and the
 * spread's description button sends the spread's name. Faces and rotations must survive an
 * activity recreate, the clear button must turn every slot back, and redrawing after a clear must
 * open nothing. For multi-card spreads, checkNoCardTwice restores saved state and swaps in a
 * rigged generator to check that a card already on the table is not dealt again.
 */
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
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;

import java.util.ArrayDeque;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Drawing, describing, clearing and keeping the cards of each spread screen. */
@RunWith(RobolectricTestRunner.class)
public class SpreadScreensTest {

    /**
     * Suffixes are row_column on a three-by-three grid and are joined to "btn_k_" to find each
     * slot's view id.
     */
    private static final String[] ALL_NINE =
            {"1_1", "1_2", "1_3", "2_1", "2_2", "2_3", "3_1", "3_2", "3_3"};

    @Test
    public void cardOfDay() {
        checkSpread(CardOfDayActivity.class, "txt_kartaDnya", "2_2");
    }

    @Test
    public void triTaynu() throws Exception {
        checkSpread(TritaynuActivity.class, "triTaynu", "2_1", "2_2", "2_3");
        checkNoCardTwice(TritaynuActivity.class, "2_1", "2_2", "2_3");
    }

    @Test
    public void marselskiyKrest() throws Exception {
        checkSpread(MarselskiyKrestActivity.class, "marselskiyKrest", ALL_NINE);
        checkNoCardTwice(MarselskiyKrestActivity.class, ALL_NINE);
    }

    @Test
    public void licnost() throws Exception {
        checkSpread(LicnostActivity.class, "Licnost", ALL_NINE);
        checkNoCardTwice(LicnostActivity.class, ALL_NINE);
    }

    @Test
    public void piramida() throws Exception {
        checkSpread(PiramidaActivity.class, "Piramida", "1_2", "2_1", "2_3", "3_1", "3_2", "3_3");
        checkNoCardTwice(PiramidaActivity.class, "1_2", "2_1", "2_3", "3_1", "3_2", "3_3");
    }

    @Test
    public void vzaimnost() throws Exception {
        checkSpread(VzaimnostActivity.class, "Vzaimnost", ALL_NINE);
        checkNoCardTwice(VzaimnostActivity.class, ALL_NINE);
    }

    private static ImageButton slot(Activity activity, String slot) {
        // getIdentifier returns 0 for an unknown name, so a slot the layout lacks gives no button
        // and the caller fails.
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
            // The slot already shows a face here, so the tap must open that card's description
            // rather than draw again.
            card.performClick();
            assertOpensCard(shadow.getNextStartedActivity(), cardNameOf(imageOf(card)));
        }

        activity.findViewById(R.id.btn_OpisanieRasklad).performClick();
        Intent rasklad = shadow.getNextStartedActivity();
        assertEquals(ShowOpisaniyaActivity.class.getName(), rasklad.getComponent().getClassName());
        assertEquals("opisanieRasklada", rasklad.getStringExtra("otkuda"));
        assertEquals(gadanieName, rasklad.getStringExtra("gadanieName"));

        // Faces and angles are read before recreate so they can be compared on the new activity
        // instance.
        int[] images = new int[slots.length];
        float[] rotations = new float[slots.length];
        for (int i = 0; i < slots.length; i++) {
            images[i] = imageOf(slot(activity, slots[i]));
            rotations[i] = slot(activity, slots[i]).getRotation();
        }
        activity = controller.recreate().get();
        // recreate builds a new activity, so the shadow must be fetched again to see its started
        // intents.
        shadow = shadowOf(activity);
        for (int i = 0; i < slots.length; i++) {
            ImageButton card = slot(activity, slots[i]);
            assertEquals(slots[i], images[i], imageOf(card));
            // A delta of 0 demands the exact saved angle.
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

    /**
     * Deals two cards, restores the screen from its saved state as after the process was ended,
     * then draws the third slot: it gets the first card that neither slot holds, even when a
     * redraw lands on a card that an earlier check has passed.
     */
    private static void checkNoCardTwice(Class<? extends Activity> screen, String... slots) throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        deal(controller.get(), "the_fool", "the_magician");
        slot(controller.get(), slots[0]).performClick();
        slot(controller.get(), slots[1]).performClick();

        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        // Read back from a Parcel on a device, each name is a String object of its own.
        for (String key : saved.keySet()) {
            // After this copy, a name in the restored state equals a name from the generator
            // without being the same object.
            if (saved.get(key) instanceof String) {
                saved.putString(key, new String(saved.getString(key)));
            }
        }
        Activity restored = Robolectric.buildActivity(screen).setup(saved).get();

        // If the screen redraws on a card already held, the third slot passes the_magician (slot
        // 1) and the_fool (slot 0) and lands on the_sun.
        deal(restored, "the_magician", "the_fool", "the_sun");
        slot(restored, slots[2]).performClick();
        assertEquals("the_sun", cardNameOf(imageOf(slot(restored, slots[2]))));
    }

    /** Gives the screen a generator that deals the named cards in turn. */
    private static void deal(Activity activity, String... names) throws Exception {
        ArrayDeque<String> order = new ArrayDeque<>(Arrays.asList(names));
        // getDeclaredField looks only at the screen's own class, and the field is set without
        // setAccessible, so gener must be declared there and be visible from this package.
        activity.getClass().getDeclaredField("gener").set(activity, new CardGenerator() {
            @Override
            protected void GenerateKarta(Context cntxt) {
                // remove throws once the names run out, so a screen that draws more often than the
                // test expects fails.
                String want = order.remove();
                // Real draws repeat until the wanted card comes up, so the image, name and
                // position all come from a genuine draw of that card.
                do {
                    super.GenerateKarta(cntxt);
                } while (!kartaName.equals(want));
            }
        });
    }

    /** Taps every slot once: each turns to a face, upright or reversed, and opens nothing. */
    private static void drawAll(Activity activity, String... slots) {
        for (String s : slots) {
            ImageButton card = slot(activity, s);
            card.performClick();
            assertNotEquals(s, R.drawable.back_dark, imageOf(card));
            float turn = card.getRotation();
            // Accepts -2 to 1 degrees around upright and 178 to 181 around reversed, allowing a
            // small tilt on either.
            assertTrue(s + " turned " + turn, (turn >= -2 && turn <= 1) || (turn >= 178 && turn <= 181));
        }
        // A non-null intent means one of the taps started a screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
