/*
 * Opens each of the five card-list screens, gathers its image views in layout order, and checks
 * how many there are and which face each shows. Tapping each one must start the description of the
 * card whose face it shows, and the back button must then finish the screen. The major arcana list
 * must hold 22 cards and each suit list 14.
 */
package com.taltanix.tarot;

import static com.taltanix.tarot.Cards.assertOpensCard;
import static com.taltanix.tarot.Cards.cardNameOf;
import static com.taltanix.tarot.Cards.imageOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Each list shows its cards in deck order, opens a tapped card's description and goes back. */
@RunWith(RobolectricTestRunner.class)
public class CardListScreensTest {

    @Test
    public void majorArcana() {
        checkList(CardValueActivity.class, "a", 22);
    }

    @Test
    public void wands() {
        checkList(ZhezluActivity.class, "w", 14);
    }

    @Test
    public void cups() {
        checkList(KubkiActivity.class, "c", 14);
    }

    @Test
    public void swords() {
        checkList(MeciActivity.class, "s", 14);
    }

    @Test
    public void pentacles() {
        checkList(PentakliActivity.class, "p", 14);
    }

    /**
     * Depth-first walk, so images are collected in the order the layout declares them, which is
     * the order checkList indexes by.
     */
    private static void collectCards(View view, List<ImageView> cards) {
        if (view instanceof ImageView) {
            cards.add((ImageView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectCards(((ViewGroup) view).getChildAt(i), cards);
            }
        }
    }

    private static void checkList(Class<? extends Activity> screen, String group, int count) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        List<ImageView> cards = new ArrayList<>();
        collectCards(activity.findViewById(android.R.id.content), cards);
        assertEquals(count, cards.size());
        for (int i = 0; i < count; i++) {
            ImageView card = cards.get(i);
            String face = activity.getResources().getResourceEntryName(imageOf(card));
            // In the wands list at i = 3 the entry must start with "w3_"; the underscore keeps
            // "w1_" from matching a "w10_" entry.
            assertTrue(face, face.startsWith(group + i + "_"));
            assertTrue(card.performClick());
            // getNextStartedActivity takes each recorded intent off the queue, so every tap is
            // checked against its own intent.
            assertOpensCard(shadowOf(activity).getNextStartedActivity(), cardNameOf(imageOf(card)));
        }
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
