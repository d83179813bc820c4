/*
 * Draws a card four thousand times from one CardGenerator and checks that each draw's fields
 * agree: kartaName matches the name of the face drawable, and kartaNameRus matches that card's
 * txtKartName_ string. It then requires that all 78 card names and both values of kartaPolozenie
 * came up at least once.
 */
package com.taltanix.tarot;

import static com.taltanix.tarot.Cards.cardNameOf;
import static com.taltanix.tarot.Cards.displayNameOf;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CardGeneratorTest {

    @Test
    public void everyDrawDescribesOneCardAndAllSeventyEightComeUp() {
        Context context = RuntimeEnvironment.getApplication();
        CardGenerator gener = new CardGenerator();
        Set<String> seen = new HashSet<>();
        Set<Boolean> positions = new HashSet<>();
        for (int i = 0; i < 4000; i++) {
            gener.GenerateKarta(context);
            assertEquals(gener.kartaName, cardNameOf(gener.btnKartaDnyaImgInt));
            // The first argument is the failure message, so a mismatch reports which card was
            // drawn.
            assertEquals(gener.kartaName, displayNameOf(gener.kartaName), gener.kartaNameRus);
            seen.add(gener.kartaName);
            positions.add(gener.kartaPolozenie);
        }
        assertEquals(78, seen.size());
        assertEquals(2, positions.size());
    }
}
