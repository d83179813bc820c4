/*
 * Draws one random card from a 78-card deck and leaves the result in package-visible fields for
 * the caller to read. GenerateKarta picks an index and flips a coin for orientation. A switch then
 * maps the index to an English key string, a text looked up through the given Context's string
 * resources, and a drawable resource id. The object keeps no history, so consecutive calls can
 * return the same card, and the fields hold the latest draw until the next call overwrites them.
 * Until GenerateKarta has run once, readers see the empty strings, true and 0 set at construction.
 */
package com.taltanix.tarot;

import android.content.Context;

import java.util.Random;

class CardGenerator {
    /**
     * Key of the last drawn card, a lowercase underscore-separated name such as "the_fool" or
     * "king_of_wands". The activity passes it to the description screen under the "cardName"
     * extra, so changing one of these strings changes what that screen is asked for.
     */
    String     kartaName = "";
    /**
     * Display text for the drawn card, read from a string resource at draw time, so it follows the
     * configuration of the Context passed in rather than being fixed here.
     */
    String  kartaNameRus = "";
    /**
     * Orientation flag of the last draw; nextBoolean makes true and false equally likely, and the
     * activity turns the card by roughly 180 degrees when it is false.
     */
    boolean kartaPolozenie= true;
    /**
     * Drawable resource id of the card face for the last draw; it stays 0 until the first call,
     * because no case has run before then.
     */
    int btnKartaDnyaImgInt= 0;

    /**
     * Fills the three card fields and the orientation flag in one call and returns nothing. A new
     * Random is built on each call, and nextInt(78) yields 0 to 77 inclusive with equal chance, so
     * each of the 78 cards is equally likely. The Context is used only to resolve the display text
     * through getString; a null Context throws at that call after kartaName has already been
     * overwritten.
     */
    protected void GenerateKarta (Context cntxt) {
        //------------------------- Карта -----------------------------------------------------------+
        final Random random = new Random();
        // 78 cards in the deck: 0..77
        int nomer = random.nextInt(78);
        // Orientation is drawn independently of the card index, so every card can come out either
        // way up.
        kartaPolozenie = random.nextBoolean();

        // Index layout: 0..21 are the named cards whose drawables start with a, then four suits of
        // 14 cards each, in the order cups 22..35, swords 36..49, pentacles 50..63 and wands
        // 64..77. Since 22 + 4 × 14 = 78, this matches the nextInt bound exactly.
        switch (nomer) {
            case 0:
                // Every case assigns all three values. A case that skipped one would leave that
                // field holding the previous draw's value, pairing one card's name with another
                // card's picture.
                kartaName    = "the_fool";
                // getString throws Resources.NotFoundException if the id has no value in the
                // current configuration, and that exception would leave kartaName already updated
                // but the other two fields from the previous draw.
                kartaNameRus = cntxt.getString(R.string.txtKartName_the_fool);
                // In this first group the number in the drawable name equals the index itself,
                // e.g. index 13 gives a13_death and index 21 gives a21_the_world.
                btnKartaDnyaImgInt = R.drawable.a0_the_fool;
                break;
            case 1:
                kartaName    = "the_magician";
                kartaNameRus = cntxt.getString(R.string.txtKartName_the_magician);
                btnKartaDnyaImgInt = R.drawable.a1_the_magician;
                break;
            case 2:
                kartaName    = "the_high_priestess";
                kartaNameRus = cntxt.getString(R.string.txtKartName_the_high_priestess);
                btnKartaDnyaImgInt = R.drawable.a2_the_high_priestess;
                break;
            case 3:
                kartaName    = "the_empress";
                kartaNameRus = cntxt.getString(R.string.txtKartName_the_empress);
                btnKartaDnyaImgInt = R.drawable.a3_the_empress;
                break;
            case 4:
                kartaName    = "the_emperor";
                kartaNameRus = cntxt.getString(R.string.txtKartName_the_emperor);
                btnKartaDnyaImgInt = R.drawable.a4_the_emperor;
                break;
            case 5:
                kartaName    = "the_hierophant";
                kartaNameRus = cntxt.getString(R.string.txtKartName_the_hierophant);
                btnKartaDnyaImgInt = R.drawable.a5_the_hierophant;
                break;
            case 6:
                kartaName    = "the_lovers";
                kartaNameRus = cntxt.getString(R.string.txtKartName_the_lovers);
                btnKartaDnyaImgInt = R.drawable.a6_the_lovers;
                break;
            case 7:
                kartaName    = "the_chariot";
                kartaNameRus = cntxt.getString(R.string.txtKartName_the_chariot);
                btnKartaDnyaImgInt = R.drawable.a7_the_chariot;
                break;
            case 8:
                kartaName    = "strength";
                kartaNameRus = cntxt.getString(R.string.txtKartName_strength);
                btnKartaDnyaImgInt = R.drawable.a8_strength;
                break;
            case 9:
                kartaName    = "the_hermit";
                kartaNameRus = cntxt.getString(R.string.txtKartName_the_hermit);
                btnKartaDnyaImgInt = R.drawable.a9_the_hermit;
                break;
            case 10:
                kartaName    = "wheel_of_fortune";
                kartaNameRus = cntxt.getString(R.string.txtKartName_wheel_of_fortune);
                btnKartaDnyaImgInt = R.drawable.a10_wheel_of_fortune;
                break;
            case 11:
                kartaName    = "justice";
                kartaNameRus = cntxt.getString(R.string.txtKartName_justice);
                btnKartaDnyaImgInt = R.drawable.a11_justice;
                break;
            case 12:
                kartaName    = "the_hanged_man";
                kartaNameRus = cntxt.getString(R.string.txtKartName_the_hanged_man);
                btnKartaDnyaImgInt = R.drawable.a12_the_hanged_man;
                break;
            case 13:
                kartaName    = "death";
                kartaNameRus = cntxt.getString(R.string.txtKartName_death);
                btnKartaDnyaImgInt = R.drawable.a13_death;
                break;
            case 14:
                kartaName    = "temperance";
                kartaNameRus = cntxt.getString(R.string.txtKartName_temperance);
                btnKartaDnyaImgInt = R.drawable.a14_temperance;
                break;
            case 15:
                kartaName    = "the_devil";
                kartaNameRus = cntxt.getString(R.string.txtKartName_the_devil);
                btnKartaDnyaImgInt = R.drawable.a15_the_devil;
                break;
            case 16:
                kartaName    = "the_tower";
                kartaNameRus = cntxt.getString(R.string.txtKartName_the_tower);
                btnKartaDnyaImgInt = R.drawable.a16_the_tower;
                break;
            case 17:
                kartaName    = "the_star";
                kartaNameRus = cntxt.getString(R.string.txtKartName_the_star);
                btnKartaDnyaImgInt = R.drawable.a17_the_star;
                break;
            case 18:
                kartaName    = "the_moon";
                kartaNameRus = cntxt.getString(R.string.txtKartName_the_moon);
                btnKartaDnyaImgInt = R.drawable.a18_the_moon;
                break;
            case 19:
                kartaName    = "the_sun";
                kartaNameRus = cntxt.getString(R.string.txtKartName_the_sun);
                btnKartaDnyaImgInt = R.drawable.a19_the_sun;
                break;
            case 20:
                kartaName    = "judgement";
                kartaNameRus = cntxt.getString(R.string.txtKartName_judgement);
                btnKartaDnyaImgInt = R.drawable.a20_judgement;
                break;
            case 21:
                kartaName    = "the_world";
                kartaNameRus = cntxt.getString(R.string.txtKartName_the_world);
                btnKartaDnyaImgInt = R.drawable.a21_the_world;
                break;

            // Cups
            // Кубки - эмоции, любовь, интуиция, сексуальные отношения, взаимодействие, искусство, творчество и чувства.
            case 22:
                // Cups block: the drawable number is the index minus 22, so the ace is c0 and the
                // king c13. For example, index 30 → 30 − 22 = 8 → nine_of_cups with
                // c8_nine_of_cups, one below the card's rank.
                kartaName    = "ace_of_cups";
                // Key, string resource name (txtKartName_ plus the key) and drawable suffix all
                // share the same card token, so adding or renaming a card means changing all three
                // together.
                kartaNameRus = cntxt.getString(R.string.txtKartName_ace_of_cups);
                btnKartaDnyaImgInt = R.drawable.c0_ace_of_cups;
                break;
            case 23:
                kartaName    = "two_of_cups";
                kartaNameRus = cntxt.getString(R.string.txtKartName_two_of_cups);
                btnKartaDnyaImgInt = R.drawable.c1_two_of_cups;
                break;
            case 24:
                kartaName    = "three_of_cups";
                kartaNameRus = cntxt.getString(R.string.txtKartName_three_of_cups);
                btnKartaDnyaImgInt = R.drawable.c2_three_of_cups;
                break;
            case 25:
                kartaName    = "four_of_cups";
                kartaNameRus = cntxt.getString(R.string.txtKartName_four_of_cups);
                btnKartaDnyaImgInt = R.drawable.c3_four_of_cups;
                break;
            case 26:
                kartaName    = "five_of_cups";
                kartaNameRus = cntxt.getString(R.string.txtKartName_five_of_cups);
                btnKartaDnyaImgInt = R.drawable.c4_five_of_cups;
                break;
            case 27:
                kartaName    = "six_of_cups";
                kartaNameRus = cntxt.getString(R.string.txtKartName_six_of_cups);
                btnKartaDnyaImgInt = R.drawable.c5_six_of_cups;
                break;
            case 28:
                kartaName    = "seven_of_cups";
                kartaNameRus = cntxt.getString(R.string.txtKartName_seven_of_cups);
                btnKartaDnyaImgInt = R.drawable.c6_seven_of_cups;
                break;
            case 29:
                kartaName    = "eight_of_cups";
                kartaNameRus = cntxt.getString(R.string.txtKartName_eight_of_cups);
                btnKartaDnyaImgInt = R.drawable.c7_eight_of_cups;
                break;
            case 30:
                kartaName    = "nine_of_cups";
                kartaNameRus = cntxt.getString(R.string.txtKartName_nine_of_cups);
                btnKartaDnyaImgInt = R.drawable.c8_nine_of_cups;
                break;
            case 31:
                kartaName    = "ten_of_cups";
                kartaNameRus = cntxt.getString(R.string.txtKartName_ten_of_cups);
                btnKartaDnyaImgInt = R.drawable.c9_ten_of_cups;
                break;
            case 32:
                // Court cards follow the ten: page, knight, queen and king take drawable numbers
                // 10 to 13 in that order, the same pattern each suit repeats.
                kartaName    = "page_of_cups";
                kartaNameRus = cntxt.getString(R.string.txtKartName_page_of_cups);
                btnKartaDnyaImgInt = R.drawable.c10_page_of_cups;
                break;
            case 33:
                kartaName    = "knight_of_cups";
                kartaNameRus = cntxt.getString(R.string.txtKartName_knight_of_cups);
                btnKartaDnyaImgInt = R.drawable.c11_knight_of_cups;
                break;
            case 34:
                kartaName    = "queen_of_cups";
                kartaNameRus = cntxt.getString(R.string.txtKartName_queen_of_cups);
                btnKartaDnyaImgInt = R.drawable.c12_queen_of_cups;
                break;
            case 35:
                kartaName    = "king_of_cups";
                kartaNameRus = cntxt.getString(R.string.txtKartName_king_of_cups);
                btnKartaDnyaImgInt = R.drawable.c13_king_of_cups;
                break;

            // Swords
            // Мечи - отношения отрицательно влияют на ум: ссоры, раздоры, интриги.
            case 36:
                // Swords block starts at 36 and uses prefix s with number index minus 36; e.g.
                // index 40 → 4 → five_of_swords and s4_five_of_swords.
                kartaName    = "ace_of_swords";
                kartaNameRus = cntxt.getString(R.string.txtKartName_ace_of_swords);
                btnKartaDnyaImgInt = R.drawable.s0_ace_of_swords;
                break;
            case 37:
                kartaName    = "two_of_swords";
                kartaNameRus = cntxt.getString(R.string.txtKartName_two_of_swords);
                btnKartaDnyaImgInt = R.drawable.s1_two_of_swords;
                break;
            case 38:
                kartaName    = "three_of_swords";
                kartaNameRus = cntxt.getString(R.string.txtKartName_three_of_swords);
                btnKartaDnyaImgInt = R.drawable.s2_three_of_swords;
                break;
            case 39:
                kartaName    = "four_of_swords";
                kartaNameRus = cntxt.getString(R.string.txtKartName_four_of_swords);
                btnKartaDnyaImgInt = R.drawable.s3_four_of_swords;
                break;
            case 40:
                kartaName    = "five_of_swords";
                kartaNameRus = cntxt.getString(R.string.txtKartName_five_of_swords);
                btnKartaDnyaImgInt = R.drawable.s4_five_of_swords;
                break;
            case 41:
                kartaName    = "six_of_swords";
                kartaNameRus = cntxt.getString(R.string.txtKartName_six_of_swords);
                btnKartaDnyaImgInt = R.drawable.s5_six_of_swords;
                break;
            case 42:
                kartaName    = "seven_of_swords";
                kartaNameRus = cntxt.getString(R.string.txtKartName_seven_of_swords);
                btnKartaDnyaImgInt = R.drawable.s6_seven_of_swords;
                break;
            case 43:
                kartaName    = "eight_of_swords";
                kartaNameRus = cntxt.getString(R.string.txtKartName_eight_of_swords);
                btnKartaDnyaImgInt = R.drawable.s7_eight_of_swords;
                break;
            case 44:
                kartaName    = "nine_of_swords";
                kartaNameRus = cntxt.getString(R.string.txtKartName_nine_of_swords);
                btnKartaDnyaImgInt = R.drawable.s8_nine_of_swords;
                break;
            case 45:
                kartaName    = "ten_of_swords";
                kartaNameRus = cntxt.getString(R.string.txtKartName_ten_of_swords);
                btnKartaDnyaImgInt = R.drawable.s9_ten_of_swords;
                break;
            case 46:
                kartaName    = "page_of_swords";
                kartaNameRus = cntxt.getString(R.string.txtKartName_page_of_swords);
                btnKartaDnyaImgInt = R.drawable.s10_page_of_swords;
                break;
            case 47:
                kartaName    = "knight_of_swords";
                kartaNameRus = cntxt.getString(R.string.txtKartName_knight_of_swords);
                btnKartaDnyaImgInt = R.drawable.s11_knight_of_swords;
                break;
            case 48:
                kartaName    = "queen_of_swords";
                kartaNameRus = cntxt.getString(R.string.txtKartName_queen_of_swords);
                btnKartaDnyaImgInt = R.drawable.s12_queen_of_swords;
                break;
            case 49:
                kartaName    = "king_of_swords";
                kartaNameRus = cntxt.getString(R.string.txtKartName_king_of_swords);
                btnKartaDnyaImgInt = R.drawable.s13_king_of_swords;
                break;

            // Pentacles
            // Пентакли или монеты описывают вопросы денег, бизнеса и карьеры.
            case 50:
                // Pentacles block: prefix p, number index minus 50; e.g. index 63 → 13 →
                // king_of_pentacles, the last card of this suit.
                kartaName    = "ace_of_pentacles";
                kartaNameRus = cntxt.getString(R.string.txtKartName_ace_of_pentacles);
                btnKartaDnyaImgInt = R.drawable.p0_ace_of_pentacles;
                break;
            case 51:
                kartaName    = "two_of_pentacles";
                kartaNameRus = cntxt.getString(R.string.txtKartName_two_of_pentacles);
                btnKartaDnyaImgInt = R.drawable.p1_two_of_pentacles;
                break;
            case 52:
                kartaName    = "three_of_pentacles";
                kartaNameRus = cntxt.getString(R.string.txtKartName_three_of_pentacles);
                btnKartaDnyaImgInt = R.drawable.p2_three_of_pentacles;
                break;
            case 53:
                kartaName    = "four_of_pentacles";
                kartaNameRus = cntxt.getString(R.string.txtKartName_four_of_pentacles);
                btnKartaDnyaImgInt = R.drawable.p3_four_of_pentacles;
                break;
            case 54:
                kartaName    = "five_of_pentacles";
                kartaNameRus = cntxt.getString(R.string.txtKartName_five_of_pentacles);
                btnKartaDnyaImgInt = R.drawable.p4_five_of_pentacles;
                break;
            case 55:
                kartaName    = "six_of_pentacles";
                kartaNameRus = cntxt.getString(R.string.txtKartName_six_of_pentacles);
                btnKartaDnyaImgInt = R.drawable.p5_six_of_pentacles;
                break;
            case 56:
                kartaName    = "seven_of_pentacles";
                kartaNameRus = cntxt.getString(R.string.txtKartName_seven_of_pentacles);
                btnKartaDnyaImgInt = R.drawable.p6_seven_of_pentacles;
                break;
            case 57:
                kartaName    = "eight_of_pentacles";
                kartaNameRus = cntxt.getString(R.string.txtKartName_eight_of_pentacles);
                btnKartaDnyaImgInt = R.drawable.p7_eight_of_pentacles;
                break;
            case 58:
                kartaName    = "nine_of_pentacles";
                kartaNameRus = cntxt.getString(R.string.txtKartName_nine_of_pentacles);
                btnKartaDnyaImgInt = R.drawable.p8_nine_of_pentacles;
                break;
            case 59:
                kartaName    = "ten_of_pentacles";
                kartaNameRus = cntxt.getString(R.string.txtKartName_ten_of_pentacles);
                btnKartaDnyaImgInt = R.drawable.p9_ten_of_pentacles;
                break;
            case 60:
                kartaName    = "page_of_pentacles";
                kartaNameRus = cntxt.getString(R.string.txtKartName_page_of_pentacles);
                btnKartaDnyaImgInt = R.drawable.p10_page_of_pentacles;
                break;
            case 61:
                kartaName    = "knight_of_pentacles";
                kartaNameRus = cntxt.getString(R.string.txtKartName_knight_of_pentacles);
                btnKartaDnyaImgInt = R.drawable.p11_knight_of_pentacles;
                break;
            case 62:
                kartaName    = "queen_of_pentacles";
                kartaNameRus = cntxt.getString(R.string.txtKartName_queen_of_pentacles);
                btnKartaDnyaImgInt = R.drawable.p12_queen_of_pentacles;
                break;
            case 63:
                kartaName    = "king_of_pentacles";
                kartaNameRus = cntxt.getString(R.string.txtKartName_king_of_pentacles);
                btnKartaDnyaImgInt = R.drawable.p13_king_of_pentacles;
                break;

            // Wands
            // Жезлы - отношение к уровню энергии: радость, стремление к цели, целеустремленность.
            case 64:
                // Wands block, the last one: prefix w, number index minus 64. Index 77, the
                // largest value nextInt(78) can return, lands on king_of_wands and w13.
                kartaName    = "ace_of_wands";
                kartaNameRus = cntxt.getString(R.string.txtKartName_ace_of_wands);
                btnKartaDnyaImgInt = R.drawable.w0_ace_of_wands;
                break;
            case 65:
                kartaName    = "two_of_wands";
                kartaNameRus = cntxt.getString(R.string.txtKartName_two_of_wands);
                btnKartaDnyaImgInt = R.drawable.w1_two_of_wands;
                break;
            case 66:
                kartaName    = "three_of_wands";
                kartaNameRus = cntxt.getString(R.string.txtKartName_three_of_wands);
                btnKartaDnyaImgInt = R.drawable.w2_three_of_wands;
                break;
            case 67:
                kartaName    = "four_of_wands";
                kartaNameRus = cntxt.getString(R.string.txtKartName_four_of_wands);
                btnKartaDnyaImgInt = R.drawable.w3_four_of_wands;
                break;
            case 68:
                kartaName    = "five_of_wands";
                kartaNameRus = cntxt.getString(R.string.txtKartName_five_of_wands);
                btnKartaDnyaImgInt = R.drawable.w4_five_of_wands;
                break;
            case 69:
                kartaName    = "six_of_wands";
                kartaNameRus = cntxt.getString(R.string.txtKartName_six_of_wands);
                btnKartaDnyaImgInt = R.drawable.w5_six_of_wands;
                break;
            case 70:
                kartaName    = "seven_of_wands";
                kartaNameRus = cntxt.getString(R.string.txtKartName_seven_of_wands);
                btnKartaDnyaImgInt = R.drawable.w6_seven_of_wands;
                break;
            case 71:
                kartaName    = "eight_of_wands";
                kartaNameRus = cntxt.getString(R.string.txtKartName_eight_of_wands);
                btnKartaDnyaImgInt = R.drawable.w7_eight_of_wands;
                break;
            case 72:
                kartaName    = "nine_of_wands";
                kartaNameRus = cntxt.getString(R.string.txtKartName_nine_of_wands);
                btnKartaDnyaImgInt = R.drawable.w8_nine_of_wands;
                break;
            case 73:
                kartaName    = "ten_of_wands";
                kartaNameRus = cntxt.getString(R.string.txtKartName_ten_of_wands);
                btnKartaDnyaImgInt = R.drawable.w9_ten_of_wands;
                break;
            case 74:
                kartaName    = "page_of_wands";
                kartaNameRus = cntxt.getString(R.string.txtKartName_page_of_wands);
                btnKartaDnyaImgInt = R.drawable.w10_page_of_wands;
                break;
            case 75:
                kartaName    = "knight_of_wands";
                kartaNameRus = cntxt.getString(R.string.txtKartName_knight_of_wands);
                btnKartaDnyaImgInt = R.drawable.w11_knight_of_wands;
                break;
            case 76:
                kartaName    = "queen_of_wands";
                kartaNameRus = cntxt.getString(R.string.txtKartName_queen_of_wands);
                btnKartaDnyaImgInt = R.drawable.w12_queen_of_wands;
                break;
            case 77:
                kartaName    = "king_of_wands";
                kartaNameRus = cntxt.getString(R.string.txtKartName_king_of_wands);
                // After this break control leaves the switch and the method returns; callers read
                // the fields directly, since nothing is returned.
                btnKartaDnyaImgInt = R.drawable.w13_king_of_wands;
                break;
            // nextInt(78) cannot produce a value outside 0..77, so this branch is not taken now.
            // If the bound were raised without new cases, an unmatched index would fall here and
            // keep all three card fields from the previous draw, while kartaPolozenie is still
            // freshly drawn.
            default:
                break;
        }
    }

}
