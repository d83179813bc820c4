/*
 * Starts ShowOpisaniyaActivity with extras that name a card or a spread and reads back the HTML
 * last loaded into its WebView through Robolectric's shadow. The tests check that the page holds
 * the matching string resource and that the font size follows the screen-width qualifier. They
 * also check that every card face has non-blank text, that each spread screen's description button
 * sends an intent that renders a non-empty body, and that back finishes the screen.
 */
package com.taltanix.tarot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** The description page of a card or a spread. */
@RunWith(RobolectricTestRunner.class)
public class ShowOpisaniyaActivityTest {

    /**
     * The tests pair cardName with otkuda "opisanieCart" and gadanieName with "opisanieRasklada".
     */
    private static ShowOpisaniyaActivity open(String key, String value, String otkuda) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowOpisaniyaActivity.class)
                .putExtra(key, value).putExtra("otkuda", otkuda);
        return Robolectric.buildActivity(ShowOpisaniyaActivity.class, intent).setup().get();
    }

    private static String page(Activity activity) {
        WebView opisatel = activity.findViewById(R.id.Opisatel);
        return shadowOf(opisatel).getLastLoadDataWithBaseURL().data;
    }

    /** The page's own text, after the style blocks. */
    private static String body(Activity activity) {
        String page = page(activity);
        // Adding 8 skips "</style>" itself; for "…</style> Text </body>" the result is "Text".
        return page.substring(page.lastIndexOf("</style>") + 8, page.indexOf("</body>")).trim();
    }

    @Test
    public void cardPageShowsTheCardsTextInPhoneStyle() {
        ShowOpisaniyaActivity activity = open("cardName", "the_fool", "opisanieCart");
        String page = page(activity);
        assertTrue(page, page.contains(activity.getString(R.string.the_fool)));
        assertTrue(page, page.contains("font-size: medium;"));
    }

    @Test
    public void spreadPageShowsTheSpreadsText() {
        ShowOpisaniyaActivity activity = open("gadanieName", "triTaynu", "opisanieRasklada");
        assertTrue(page(activity).contains(activity.getString(R.string.txt_triTaynu)));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletPageUsesLargeText() {
        assertTrue(page(open("cardName", "death", "opisanieCart")).contains("font-size: x-large;"));
    }

    @Test
    public void everyCardHasAText() throws Exception {
        ShowOpisaniyaActivity activity = open("cardName", "the_fool", "opisanieCart");
        int cards = 0;
        // Card names come from the R.drawable fields that fit the face pattern, so the check
        // covers the shipped faces; the count of 78 guards against a pattern that matches too few
        // or too many.
        for (Field face : R.drawable.class.getFields()) {
            if (face.getName().matches("[acspw]\\d+_.*")) {
                String cardName = Cards.cardNameOf(face.getInt(null));
                // Calls ShowOpisanieCartu directly for each name instead of starting the activity
                // once per card.
                assertFalse(cardName, activity.ShowOpisanieCartu(cardName).trim().isEmpty());
                cards++;
            }
        }
        assertEquals(78, cards);
    }

    @Test
    public void everySpreadSendsANameWithAText() {
        Class<?>[] spreads = {CardOfDayActivity.class, TritaynuActivity.class,
                MarselskiyKrestActivity.class, LicnostActivity.class, PiramidaActivity.class,
                VzaimnostActivity.class};
        for (Class<?> spread : spreads) {
            Activity screen = Robolectric.buildActivity(spread.asSubclass(Activity.class)).setup().get();
            screen.findViewById(R.id.btn_OpisanieRasklad).performClick();
            Intent sent = shadowOf(screen).getNextStartedActivity();
            // The intent the spread screen sent is replayed into the description page unchanged,
            // so its extras are checked end to end.
            Activity page = Robolectric.buildActivity(ShowOpisaniyaActivity.class, sent).setup().get();
            assertFalse(spread.getSimpleName(), body(page).isEmpty());
        }
    }

    @Test
    public void backFinishesTheScreen() {
        ShowOpisaniyaActivity activity = open("cardName", "the_sun", "opisanieCart");
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
