/*
 * Shows a description page, either for one card or for a whole spread, in a WebView, based on
 * extras in the launching intent. onCreate reads "otkuda" to pick the path: ShowOpisanieCartu
 * looks up a card, and a nested switch on "gadanieName" looks up a spread. It then wraps the
 * chosen string resource in an HTML page whose font size depends on the WebView's tag. onResume
 * requests a banner ad each time the screen comes back to the foreground. The only state kept
 * between calls is the ad view reference.
 */
package com.taltanix.tarot;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Launched by spread screens such as TritaynuActivity. They send "otkuda" plus either "cardName"
 * or "gadanieName". The screen only displays text and returns nothing to the caller.
 */
public class ShowOpisaniyaActivity extends AppCompatActivity {

    /**
     * Assigned in onResume rather than onCreate, so it is null until the first resume.
     */
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_opisaniya);

        Button btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Uses the superclass back handling, the same path as the system back key, to
                // leave this screen.
                ShowOpisaniyaActivity.super.onBackPressed();
            }
        });

        WebView opisatel = findViewById(R.id.Opisatel);
        // Forces software rendering for this WebView only; other views keep their own layer type.
        opisatel.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        Intent intent = this.getIntent();
        // The "otkuda" extra must be present, because switching on a null String throws
        // NullPointerException before any case runs. Any other value matches no case and leaves
        // htmlTxt empty.
        String otkuda = intent.getStringExtra("otkuda");
        String htmlTxt = "";
        switch (otkuda) {
            case "opisanieCart":
                // Example: TritaynuActivity sends cardName "the_fool" from a turned-over slot, and
                // this returns the text of R.string.the_fool.
                htmlTxt = ShowOpisanieCartu(intent.getStringExtra("cardName"));
                break;
            case "opisanieRasklada":

                // The same null rule applies to "gadanieName". For example, "triTaynu" from
                // TritaynuActivity selects R.string.txt_triTaynu. An unlisted name leaves the page
                // body empty while styles still load.
                String rasklad = intent.getStringExtra("gadanieName");
                switch (rasklad) {
                    case "txt_kartaDnya":
                        // This key keeps the txt_ prefix, unlike the other spread keys, so a
                        // caller must send "txt_kartaDnya" exactly.
                        htmlTxt = getString(R.string.txt_kartaDnya);
                        break;

                    case "triTaynu":
                        htmlTxt = getString(R.string.txt_triTaynu);
                        break;

                    case "marselskiyKrest":
                        htmlTxt = getString(R.string.txt_marselskiyKrest);
                        break;

                    case "Licnost":
                        htmlTxt = getString(R.string.txt_Licnost);
                        break;

                    case "Piramida":
                        htmlTxt = getString(R.string.txt_Piramida);
                        break;

                    case "Vzaimnost":
                        htmlTxt = getString(R.string.txt_Vzaimnost);
                        break;
                }
                break;
        }

        String HTMLstyle = "";
        // The tag comes from the layout and must be set there, since a null tag throws on
        // toString. "phone" gives medium text and "planshet" gives x-large. Any other tag adds no
        // font-size rule, so the WebView default applies.
        switch (opisatel.getTag().toString()) {
            case "phone":
                HTMLstyle = "font-size: medium;";
                break;
            case "planshet":
                HTMLstyle = "font-size: x-large;";
                break;
        }
        // Besides font size, this rule turns off text selection and the long-press callout under
        // each engine prefix, so the description cannot be selected from the page.
        String HTMLstyleEtot = "<style>body{" + HTMLstyle + "" +
                "-webkit-touch-callout:none;-webkit-user-select:none;-khtml-user-select:none;-moz-user-select:none;" +
                "-ms-user-select:none;user-select:none}</style>";
        // The old-paper drawable is set on the view itself. WebView's setBackgroundColor then sets
        // the page background, and making it transparent lets the drawable show behind the text.
        // Swapping these two calls does not change what each one targets.
        opisatel.setBackgroundResource(R.drawable.oldpaper2);
        opisatel.setBackgroundColor(Color.TRANSPARENT);

        // The page is built in memory from the chosen string, so the resources can carry their own
        // img and div markup. Images are 8em wide and floated left. Each div's overflow rule keeps
        // its justified text in a column beside the floated image instead of wrapping under it.
        opisatel.loadDataWithBaseURL(null, "<html><head><meta charset=\"UTF-8\">" +
                "<title> </title></head>" +
                "<body>"+ HTMLstyleEtot +
                "<style>img {width: 8em;float:left;} div {overflow:hidden;text-align: justify;}</style>" +
                htmlTxt +
                "</body></html>", "text/html", "UTF-8", null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Looked up on every resume. setContentView in onCreate has already run by then, so the
        // view exists.
        mAdView = findViewById(R.id.adView); // в onResume

        // A new request is built and loaded on each resume, so coming back to this screen from
        // another activity asks for a fresh ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Maps a card key to the string resource of the same name. It covers 78 keys: 22 major arcana
     * and 14 each of cups, swords, pentacles and wands. An unknown key returns an empty string,
     * and a null key throws NullPointerException at the switch. onCreate wraps the result in HTML.
     */
    protected String ShowOpisanieCartu(String cardName){
        // Returned unchanged when no case matches, so an unknown card shows an empty body instead
        // of failing.
        String carpaDescription = "";
        switch (cardName) {
            case "the_fool":
                carpaDescription = getString(R.string.the_fool);
                break;
            case "the_magician":
                carpaDescription = getString(R.string.the_magician);
                break;
            case "the_high_priestess":
                carpaDescription = getString(R.string.the_high_priestess);
                break;
            case "the_empress":
                carpaDescription = getString(R.string.the_empress);
                break;
            case "the_emperor":
                carpaDescription = getString(R.string.the_emperor);
                break;
            case "the_hierophant":
                carpaDescription = getString(R.string.the_hierophant);
                break;
            case "the_lovers":
                carpaDescription = getString(R.string.the_lovers);
                break;
            case "the_chariot":
                carpaDescription = getString(R.string.the_chariot);
                break;
            case "strength":
                carpaDescription = getString(R.string.strength);
                break;
            case "the_hermit":
                carpaDescription = getString(R.string.the_hermit);
                break;
            case "wheel_of_fortune":
                carpaDescription = getString(R.string.wheel_of_fortune);
                break;
            case "justice":
                carpaDescription = getString(R.string.justice);
                break;
            case "the_hanged_man":
                carpaDescription = getString(R.string.the_hanged_man);
                break;
            case "death":
                carpaDescription = getString(R.string.death);
                break;
            case "temperance":
                carpaDescription = getString(R.string.temperance);
                break;
            case "the_devil":
                carpaDescription = getString(R.string.the_devil);
                break;
            case "the_tower":
                carpaDescription = getString(R.string.the_tower);
                break;
            case "the_star":
                carpaDescription = getString(R.string.the_star);
                break;
            case "the_moon":
                carpaDescription = getString(R.string.the_moon);
                break;
            case "the_sun":
                carpaDescription = getString(R.string.the_sun);
                break;
            case "judgement":
                carpaDescription = getString(R.string.judgement);
                break;
            case "the_world":
                carpaDescription = getString(R.string.the_world);

                break;

            // Minor arcana keys follow rank_of_suit, with ranks ace, two through ten, page,
            // knight, queen and king. The same pattern repeats for swords, pentacles and wands
            // below.
            case "ace_of_cups":
                carpaDescription = getString(R.string.ace_of_cups);
                break;
            case "two_of_cups":
                carpaDescription = getString(R.string.two_of_cups);
                break;
            case "three_of_cups":
                carpaDescription = getString(R.string.three_of_cups);
                break;
            case "four_of_cups":
                carpaDescription = getString(R.string.four_of_cups);
                break;
            case "five_of_cups":
                carpaDescription = getString(R.string.five_of_cups);
                break;
            case "six_of_cups":
                carpaDescription = getString(R.string.six_of_cups);
                break;
            case "seven_of_cups":
                carpaDescription = getString(R.string.seven_of_cups);
                break;
            case "eight_of_cups":
                carpaDescription = getString(R.string.eight_of_cups);
                break;
            case "nine_of_cups":
                carpaDescription = getString(R.string.nine_of_cups);
                break;
            case "ten_of_cups":
                carpaDescription = getString(R.string.ten_of_cups);
                break;
            case "page_of_cups":
                carpaDescription = getString(R.string.page_of_cups);
                break;
            case "knight_of_cups":
                carpaDescription = getString(R.string.knight_of_cups);
                break;
            case "queen_of_cups":
                carpaDescription = getString(R.string.queen_of_cups);
                break;
            case "king_of_cups":
                carpaDescription = getString(R.string.king_of_cups);
                break;

            case "ace_of_swords":
                carpaDescription = getString(R.string.ace_of_swords);
                break;
            case "two_of_swords":
                carpaDescription = getString(R.string.two_of_swords);
                break;
            case "three_of_swords":
                carpaDescription = getString(R.string.three_of_swords);
                break;
            case "four_of_swords":
                carpaDescription = getString(R.string.four_of_swords);
                break;
            case "five_of_swords":
                carpaDescription = getString(R.string.five_of_swords);
                break;
            case "six_of_swords":
                carpaDescription = getString(R.string.six_of_swords);
                break;
            case "seven_of_swords":
                carpaDescription = getString(R.string.seven_of_swords);
                break;
            case "eight_of_swords":
                carpaDescription = getString(R.string.eight_of_swords);
                break;
            case "nine_of_swords":
                carpaDescription = getString(R.string.nine_of_swords);
                break;
            case "ten_of_swords":
                carpaDescription = getString(R.string.ten_of_swords);
                break;
            case "page_of_swords":
                carpaDescription = getString(R.string.page_of_swords);
                break;
            case "knight_of_swords":
                carpaDescription = getString(R.string.knight_of_swords);
                break;
            case "queen_of_swords":
                carpaDescription = getString(R.string.queen_of_swords);
                break;
            case "king_of_swords":
                carpaDescription = getString(R.string.king_of_swords);
                break;

            case "ace_of_pentacles":
                carpaDescription = getString(R.string.ace_of_pentacles);
                break;
            case "two_of_pentacles":
                carpaDescription = getString(R.string.two_of_pentacles);
                break;
            case "three_of_pentacles":
                carpaDescription = getString(R.string.three_of_pentacles);
                break;
            case "four_of_pentacles":
                carpaDescription = getString(R.string.four_of_pentacles);
                break;
            case "five_of_pentacles":
                carpaDescription = getString(R.string.five_of_pentacles);
                break;
            case "six_of_pentacles":
                carpaDescription = getString(R.string.six_of_pentacles);
                break;
            case "seven_of_pentacles":
                carpaDescription = getString(R.string.seven_of_pentacles);
                break;
            case "eight_of_pentacles":
                carpaDescription = getString(R.string.eight_of_pentacles);
                break;
            case "nine_of_pentacles":
                carpaDescription = getString(R.string.nine_of_pentacles);
                break;
            case "ten_of_pentacles":
                carpaDescription = getString(R.string.ten_of_pentacles);
                break;
            case "page_of_pentacles":
                carpaDescription = getString(R.string.page_of_pentacles);
                break;
            case "knight_of_pentacles":
                carpaDescription = getString(R.string.knight_of_pentacles);
                break;
            case "queen_of_pentacles":
                carpaDescription = getString(R.string.queen_of_pentacles);
                break;
            case "king_of_pentacles":
                carpaDescription = getString(R.string.king_of_pentacles);
                break;

            case "ace_of_wands":
                carpaDescription = getString(R.string.ace_of_wands);
                break;
            case "two_of_wands":
                carpaDescription = getString(R.string.two_of_wands);
                break;
            case "three_of_wands":
                carpaDescription = getString(R.string.three_of_wands);
                break;
            case "four_of_wands":
                carpaDescription = getString(R.string.four_of_wands);
                break;
            case "five_of_wands":
                carpaDescription = getString(R.string.five_of_wands);
                break;
            case "six_of_wands":
                carpaDescription = getString(R.string.six_of_wands);
                break;
            case "seven_of_wands":
                carpaDescription = getString(R.string.seven_of_wands);
                break;
            case "eight_of_wands":
                carpaDescription = getString(R.string.eight_of_wands);
                break;
            case "nine_of_wands":
                carpaDescription = getString(R.string.nine_of_wands);
                break;
            case "ten_of_wands":
                carpaDescription = getString(R.string.ten_of_wands);
                break;
            case "page_of_wands":
                carpaDescription = getString(R.string.page_of_wands);
                break;
            case "knight_of_wands":
                carpaDescription = getString(R.string.knight_of_wands);
                break;
            case "queen_of_wands":
                carpaDescription = getString(R.string.queen_of_wands);
                break;
            case "king_of_wands":
                carpaDescription = getString(R.string.king_of_wands);
                break;
        }
        return carpaDescription;
    }
}
