/*
 * Before each test, resolves the package's launcher intent, checks that it names MainActivity and
 * starts MainActivity with that intent. Tests then tap views on the start screen. They check what
 * shows at first, including the privacy link, how the two button groups open and close, and that
 * each remaining menu button starts its own screen.
 */
package com.taltanix.tarot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void launchFromLauncher() {
        // Resolving through the package manager checks the manifest's launcher entry, not only the
        // activity class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.taltanix.tarot");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /**
     * Returns the visibility constant rather than a boolean, so assertions can tell GONE apart
     * from INVISIBLE.
     */
    private int shown(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private void tap(int id) {
        // performClick returns true only when a click listener was called, so this also fails on a
        // view with no handler.
        assertTrue(activity.findViewById(id).performClick());
    }

    @Test
    public void launcherShowsStartScreenWithGroupsClosed() {
        assertTrue(activity.findViewById(R.id.btn_CardOfDay).isShown());
        assertTrue(activity.findViewById(R.id.btn_Divinations).isShown());
        assertTrue(activity.findViewById(R.id.btn_OpisanieCart).isShown());
        TextView policy = activity.findViewById(R.id.privacy_policy);
        assertTrue(policy.isShown());
        // The policy text must carry a URLSpan; with none, links[0] throws and the test fails.
        URLSpan[] links = ((Spanned) policy.getText()).getSpans(0, policy.length(), URLSpan.class);
        assertEquals("https://example.com/privacy", links[0].getURL());
        assertEquals(View.GONE, shown(R.id.LL_gadaniya));
        assertEquals(View.GONE, shown(R.id.LL_grupOpisanie));
    }

    @Test
    public void groupButtonsOpenTheirGroupCloseTheOtherAndToggle() {
        // Opening one group must close the other, and tapping an open group's button again must
        // close it; the last two taps open and close the description group, leaving both closed.
        tap(R.id.btn_Divinations);
        assertEquals(View.VISIBLE, shown(R.id.LL_gadaniya));
        assertEquals(View.GONE, shown(R.id.LL_grupOpisanie));

        tap(R.id.btn_OpisanieCart);
        assertEquals(View.GONE, shown(R.id.LL_gadaniya));
        assertEquals(View.VISIBLE, shown(R.id.LL_grupOpisanie));

        tap(R.id.btn_Divinations);
        assertEquals(View.VISIBLE, shown(R.id.LL_gadaniya));
        assertEquals(View.GONE, shown(R.id.LL_grupOpisanie));

        tap(R.id.btn_Divinations);
        assertEquals(View.GONE, shown(R.id.LL_gadaniya));

        tap(R.id.btn_OpisanieCart);
        tap(R.id.btn_OpisanieCart);
        assertEquals(View.GONE, shown(R.id.LL_grupOpisanie));
        assertEquals(View.GONE, shown(R.id.LL_gadaniya));
    }

    @Test
    public void everyOtherMenuButtonStartsItsScreen() {
        Object[][] buttons = {
                {R.id.btn_CardOfDay, CardOfDayActivity.class},
                {R.id.btn_TriTaynuGadanie, TritaynuActivity.class},
                {R.id.btn_MarselskiyKrest, MarselskiyKrestActivity.class},
                {R.id.btn_Licnost, LicnostActivity.class},
                {R.id.btn_Piramida, PiramidaActivity.class},
                {R.id.btn_Vzaimnost, VzaimnostActivity.class},
                {R.id.btn_StarsieArcanu, CardValueActivity.class},
                {R.id.btn_Zhezlu, ZhezluActivity.class},
                {R.id.btn_Kubki, KubkiActivity.class},
                {R.id.btn_Meci, MeciActivity.class},
                {R.id.btn_Pentakli, PentakliActivity.class},
        };
        // Each intent is taken off the queue right after its tap; a button that starts nothing
        // gives null and the next line fails.
        for (Object[] b : buttons) {
            tap((Integer) b[0]);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) b[1]).getName(), started.getComponent().getClassName());
        }
    }
}
