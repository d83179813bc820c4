/*
 * Shows a "card of the day" home-screen widget: each update picks one of 22 cards numbered 0 to
 * 21, keeps it for the rest of that day, and sets its title and image on the widget. The chosen
 * number, the day it was chosen on and its file name are stored in the private preferences
 * "settTarotto", which updateAppWidget writes and onReceive later reads. Taps on the widget's text
 * and image send broadcasts back to this provider, and onReceive turns them into a two-screen
 * activity stack that opens the card's description over the main screen. A saved card name exists
 * only after updateAppWidget has run at least once.
 */
package com.taltanix.tarot;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import java.util.Calendar;
import java.util.Random;

public class Widget_CardOfTheDay extends AppWidgetProvider {

    /**
     * Action strings set on the widget's click broadcasts; onReceive compares incoming actions
     * against these same fields, so both sides stay in step if a value changes.
     */
    static public String ACTION_WIDGET_RECEIVER_BTN = "ActionReceiverWidgetСBtn";
    static public String ACTION_WIDGET_RECEIVER_BTN2 = "ActionReceiverWidgetСBtn2";

    @Override
    public void onDisabled(Context context) {
    }

    @Override
    public void onEnabled(Context context) {
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // The base AppWidgetProvider dispatches the standard widget broadcasts, such as an update
        // to onUpdate, so it runs first and the custom actions are checked afterwards.
        super.onReceive(context, intent);
        //Кнопка нажата?
        // Both actions lead to the same description screen.
        boolean btnClick = ACTION_WIDGET_RECEIVER_BTN.equals(intent
                .getAction());

        boolean btnClick2 = ACTION_WIDGET_RECEIVER_BTN2.equals(intent
                .getAction());
        // Any other action, including the update broadcasts already handled by the base class,
        // falls through and does nothing more here.
        if (btnClick2 | btnClick) {
            SharedPreferences here = context.getSharedPreferences("settTarotto", Context.MODE_PRIVATE);
            // The name is written by updateAppWidget; if no widget update has ever run, the
            // single-space default is passed on as the card name.
            String kartaName = here.getString("kartaName"," ");//имя файла для открытия
            //запускаем описание
            //переходим в описание карты и возвращаемся на главное

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

            // Root of the rebuilt stack, so pressing back on the description returns to the main
            // screen; CLEAR_TASK drops whatever the app's task held before, and NEW_TASK is needed
            // because a broadcast receiver has no activity to start from.
            Intent resultIntent = new Intent(context, MainActivity.class);
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            Intent resultIntent2 = new Intent(context, ShowOpisaniyaActivity.class);
            resultIntent2.putExtra("cardName", kartaName);
            resultIntent2.putExtra("otkuda", "opisanieCart");//По какой кнопке попали в описание карты, тип из всех карт или из раскладов

            // Order matters: the first intent added becomes the bottom of the stack and the last
            // one is the screen shown.
            stackBuilder.addNextIntent(resultIntent);
            stackBuilder.addNextIntent(resultIntent2);
            stackBuilder.startActivities();
            }
        }

    /**
     * Chooses today's card, renders it into the widget with the given id, saves the choice and
     * wires the click broadcasts; onUpdate calls it once for each widget id.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,int appWidgetId) {
        String CardTitle = "";
        String kartaFileName = "";
        Calendar c = Calendar.getInstance();
        // Only the day-of-year number is compared with the stored one: stored Day 100 and today
        // 101 triggers a new draw, while a matching number keeps the stored card.
        int currentDay = c.get(Calendar.DAY_OF_YEAR);
        int mKartaID = 0;

        SharedPreferences here = context.getSharedPreferences("settTarotto", Context.MODE_PRIVATE);
        // The -1 defaults mark preferences that were never written.
        int cartaDay = here.getInt("Day", -1);
        int cartaNom = here.getInt("Card", -1);

        // Example: Day 100 and Card 5 stored, today is 101; a number from 0 to 21 is drawn, and
        // each of up to three redraws happens only while the result still equals 5, so repeating
        // yesterday's card stays possible but less likely.
        if (cartaDay != currentDay) {
            Random mRandom = new Random();
            mKartaID = mRandom.nextInt(22); // от 0 до 21

            // защищаемся от повторяющейся судьбы
            if (mKartaID == cartaNom) {
                mKartaID = mRandom.nextInt(22);
            }
            if (mKartaID == cartaNom) {
                mKartaID = mRandom.nextInt(22);
            }
            if (mKartaID == cartaNom) {
                mKartaID = mRandom.nextInt(22);
            }
        } else {
            // Same day: reuse the stored card so every update during one day shows the same card.
            mKartaID = cartaNom;
        }

        // When no card number was ever stored, a fresh draw overrides the result of either branch
        // above, so the stored -1 never reaches the switch.
        if (cartaNom == -1) {
            Random mRandom = new Random();
            mKartaID = mRandom.nextInt(22); // от 0 до 21
        }
        int imagID = 0;
        // Maps the number to three values kept in step: the localized title, the drawable for the
        // image, and the file name that onReceive later passes to the description screen as
        // "cardName". The draws produce 0 to 21, each matching one case.
        switch (mKartaID) {
            case 21:
                CardTitle = context.getString(R.string.txtKartName_the_world);
                imagID = R.drawable.a21_the_world;
                kartaFileName = "the_world";
                break;
            case 20:
                CardTitle = context.getString(R.string.txtKartName_judgement);
                imagID = R.drawable.a20_judgement;
                kartaFileName = "judgement";
                break;
            case 19:
                CardTitle = context.getString(R.string.txtKartName_the_sun);
                imagID = R.drawable.a19_the_sun;
                kartaFileName = "the_sun";
                break;
            case 18:
                CardTitle = context.getString(R.string.txtKartName_the_moon);
                imagID = R.drawable.a18_the_moon;
                kartaFileName = "the_moon";
                break;
            case 17:
                CardTitle = context.getString(R.string.txtKartName_the_star);
                imagID = R.drawable.a17_the_star;
                kartaFileName = "the_star";
                break;
            case 16:
                CardTitle = context.getString(R.string.txtKartName_the_tower);
                imagID = R.drawable.a16_the_tower;
                kartaFileName = "the_tower";
                break;
            case 15:
                CardTitle = context.getString(R.string.txtKartName_the_devil);
                imagID = R.drawable.a15_the_devil;
                kartaFileName = "the_devil";
                break;
            case 14:
                CardTitle = context.getString(R.string.txtKartName_temperance);
                imagID = R.drawable.a14_temperance;
                kartaFileName = "temperance";
                break;
            case 13:
                CardTitle = context.getString(R.string.txtKartName_death);
                imagID = R.drawable.a13_death;
                kartaFileName = "death";
                break;
            case 12:
                CardTitle = context.getString(R.string.txtKartName_the_hanged_man);
                imagID = R.drawable.a12_the_hanged_man;
                kartaFileName = "the_hanged_man";
                break;
            case 11:
                CardTitle = context.getString(R.string.txtKartName_justice);
                imagID = R.drawable.a11_justice;
                kartaFileName = "justice";
                break;
            case 10:
                CardTitle = context.getString(R.string.txtKartName_wheel_of_fortune);
                imagID = R.drawable.a10_wheel_of_fortune;
                kartaFileName = "wheel_of_fortune";
                break;
            case 9:
                CardTitle = context.getString(R.string.txtKartName_the_hermit);
                imagID = R.drawable.a9_the_hermit;
                kartaFileName = "the_hermit";
                break;
            case 8:
                CardTitle = context.getString(R.string.txtKartName_strength);
                imagID = R.drawable.a8_strength;
                kartaFileName = "strength";
                break;
            case 7:
                CardTitle = context.getString(R.string.txtKartName_the_chariot);
                imagID = R.drawable.a7_the_chariot;
                kartaFileName = "the_chariot";
                break;
            case 6:
                CardTitle = context.getString(R.string.txtKartName_the_lovers);
                imagID = R.drawable.a6_the_lovers;
                kartaFileName = "the_lovers";
                break;
            case 5:
                CardTitle = context.getString(R.string.txtKartName_the_hierophant);
                imagID = R.drawable.a5_the_hierophant;
                kartaFileName = "the_hierophant";
                break;
            case 4:
                CardTitle = context.getString(R.string.txtKartName_the_emperor);
                imagID = R.drawable.a4_the_emperor;
                kartaFileName = "the_emperor";
                break;
            case 3:
                CardTitle = context.getString(R.string.txtKartName_the_empress);
                imagID = R.drawable.a3_the_empress;
                kartaFileName = "the_empress";
                break;
            case 2:
                CardTitle = context.getString(R.string.txtKartName_the_high_priestess);
                imagID = R.drawable.a2_the_high_priestess;
                kartaFileName = "the_high_priestess";
                break;
            case 1:
                CardTitle = context.getString(R.string.txtKartName_the_magician);
                imagID = R.drawable.a1_the_magician;
                kartaFileName = "the_magician";
                break;
            case 0:
                CardTitle = context.getString(R.string.txtKartName_the_fool);
                imagID = R.drawable.a0_the_fool;
                kartaFileName = "the_fool";
                break;
        }

        // RemoteViews only records these changes; they reach the screen when
        // appWidgetManager.updateAppWidget is called at the end.
        RemoteViews views = new RemoteViews(context.getPackageName(),
                    R.layout.widget__card_of_the_day);
        // устанавливаем текст в лейбл нашего виджета
        views.setTextViewText(R.id.CartaWidgetTv, CardTitle);
        views.setImageViewResource(R.id.WidgetCartaButton,imagID );


            // The values are rewritten on every update, even when the day did not change; storing
            // the file name here is what lets a later tap in onReceive open the matching
            // description. commit writes synchronously, so the name is saved before the click
            // handlers are set.
            here = context.getSharedPreferences("settTarotto", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = here.edit();
            editor.putInt("Day", currentDay);
            editor.putInt("Card", mKartaID);
            editor.putString("kartaName", kartaFileName);
            editor.commit();

        //при нажатии на виджет шлём broadcast этому же виджету
        Intent intent = new Intent(context
                ,Widget_CardOfTheDay.class);
        // The broadcast targets this class explicitly, so onReceive gets the tap, and the action
        // tells it apart from the system widget broadcasts.
        intent.setAction(ACTION_WIDGET_RECEIVER_BTN);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                0,
                intent,
                0);
        // Tapping the title text sends the broadcast built above.
        views.setOnClickPendingIntent(R.id.CartaWidgetTv, pendingIntent);

        Intent intent2 = new Intent(context
                , Widget_CardOfTheDay.class);
        intent2.setAction(ACTION_WIDGET_RECEIVER_BTN2);
        PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context,
                0,
                intent,
                0);
        views.setOnClickPendingIntent(R.id.WidgetCartaButton, pendingIntent2);

        // Просим AppWidgetManager выполнить положенную нам работу
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
        /**
         * Called with the ids of placed instances of this widget; they all show the same card,
         * because the choice is stored per day rather than per widget id.
         */
        @Override
        public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
            // Выполняем цикл по переданным идентификаторам
            for (int appWidgetId : appWidgetIds) {
                updateAppWidget(context
                        , appWidgetManager, appWidgetId);
            }
        }


    }
