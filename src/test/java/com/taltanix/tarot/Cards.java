package com.taltanix.tarot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

/** Test helpers that read what a card view shows. */
final class Cards {

    private Cards() {
    }

    /** Resource id of the drawable an image view shows. */
    static int imageOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Card name of a face drawable: its entry name less the a0_/c1_/… prefix. */
    static String cardNameOf(int drawableId) {
        String entry = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(drawableId);
        return entry.replaceFirst("^[acspw]\\d+_", "");
    }

    /** The display name that the txtKartName_ string gives a card. */
    static String displayNameOf(String cardName) {
        Context context = RuntimeEnvironment.getApplication();
        return context.getString(context.getResources().getIdentifier(
                "txtKartName_" + cardName, "string", context.getPackageName()));
    }

    /** Checks that the intent opens the description of the named card. */
    static void assertOpensCard(Intent intent, String cardName) {
        assertNotNull("no description started", intent);
        assertEquals(ShowOpisaniyaActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("opisanieCart", intent.getStringExtra("otkuda"));
        assertEquals(cardName, intent.getStringExtra("cardName"));
    }
}
