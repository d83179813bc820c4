/*
 * Drives Widget_CardOfTheDay through Robolectric's AppWidgetManager shadow and the settTarotto
 * preferences. Adding a widget must store today's day of year, a major arcana number and a card
 * name, and must show that card's face and display name. A second update on the same day keeps the
 * card, while a stored earlier day forces a new draw. Tapping the widget sends a broadcast back to
 * the provider, whose onReceive must start MainActivity and then that card's description.
 */
package com.taltanix.tarot;

import static com.taltanix.tarot.Cards.assertOpensCard;
import static com.taltanix.tarot.Cards.cardNameOf;
import static com.taltanix.tarot.Cards.displayNameOf;
import static com.taltanix.tarot.Cards.imageOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.os.UserHandle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The home-screen widget: one major arcana card a day, kept in settTarotto, opened by a tap. */
@RunWith(RobolectricTestRunner.class)
public class WidgetCardOfTheDayTest {

    private Application context;
    private AppWidgetManager manager;
    private SharedPreferences stored;
    /**
     * Day of year, from 1 to 366, compared with the Day the widget stores.
     */
    private final int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Under Robolectric this manager is backed by ShadowAppWidgetManager, which createWidget
        // and getViewFor use.
        manager = AppWidgetManager.getInstance(context);
        stored = context.getSharedPreferences("settTarotto", Context.MODE_PRIVATE);
    }

    private ShadowAppWidgetManager shadow() {
        return shadowOf(manager);
    }

    private int addWidget() {
        // The shadow's createWidget also calls the provider's onUpdate for the new id, so a
        // freshly added widget already has a stored card.
        return shadow().createWidget(Widget_CardOfTheDay.class, R.layout.widget__card_of_the_day);
    }

    private void update(int widgetId) {
        // A fresh provider instance is used each time, so the card the second update keeps must
        // come from the preferences.
        new Widget_CardOfTheDay().onUpdate(context, manager, new int[] {widgetId});
    }

    /** Checks that the widget and the stored Day, Card and kartaName all show one card. */
    private String assertShowsStoredCard(int widgetId) {
        View widget = shadow().getViewFor(widgetId);
        int image = imageOf((ImageView) widget.findViewById(R.id.WidgetCartaButton));
        String kartaName = stored.getString("kartaName", null);
        int card = stored.getInt("Card", -1);
        assertEquals(today, stored.getInt("Day", -1));
        assertEquals(kartaName, cardNameOf(image));
        // For a stored Card of 13, the face entry must start with "a13_", the prefix of a major
        // arcana drawable.
        assertTrue(context.getResources().getResourceEntryName(image).startsWith("a" + card + "_"));
        assertEquals(displayNameOf(kartaName),
                ((TextView) widget.findViewById(R.id.CartaWidgetTv)).getText().toString());
        return kartaName;
    }

    @Test
    public void addingAWidgetShowsAndStoresTodaysCardAndKeepsItThatDay() {
        int widgetId = addWidget();
        String card = assertShowsStoredCard(widgetId);
        update(widgetId);
        assertEquals(card, assertShowsStoredCard(widgetId));
    }

    @Test
    public void anotherStoredDayDrawsANewCard() {
        // Any day other than today will do; on day 1, today - 1 would be 0, so 2 is used instead.
        stored.edit().putInt("Day", today == 1 ? 2 : today - 1).putInt("Card", 13)
                .putString("kartaName", "death").commit();
        int widgetId = addWidget();
        assertNotEquals("death", assertShowsStoredCard(widgetId));
    }

    @Test
    public void tapOpensTheStoredCardAboveTheStartScreen() {
        int widgetId = addWidget();
        String card = stored.getString("kartaName", null);
        shadow().getViewFor(widgetId).findViewById(R.id.CartaWidgetTv).performClick();
        // Runs the work the click posted before the recorded broadcasts are read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent tap = shadowOf(context).getBroadcastIntents().get(0);
        assertEquals(Widget_CardOfTheDay.class.getName(), tap.getComponent().getClassName());
        assertEquals(Widget_CardOfTheDay.ACTION_WIDGET_RECEIVER_BTN, tap.getAction());

        // Robolectric records no task stack that TaskStackBuilder starts, so the receiver gets a
        // context that keeps it.
        final List<Intent> started = new ArrayList<>();
        Context receiverContext = new ContextWrapper(context) {
            @Override
            public int startActivitiesAsUser(Intent[] intents, Bundle options, UserHandle user) {
                started.addAll(Arrays.asList(intents));
                return 0;
            }
        };
        new Widget_CardOfTheDay().onReceive(receiverContext, tap);
        assertEquals(2, started.size());
        assertEquals(MainActivity.class.getName(), started.get(0).getComponent().getClassName());
        assertOpensCard(started.get(1), card);
    }
}
