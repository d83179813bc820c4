/*
 * Runs a nine-card spread on a three-by-three grid of image buttons, each showing the back_dark
 * image until it is turned. onClick routes every tap. A face-down slot asks the shared
 * CardGenerator for a card and draws again until the name is in no other slot. It then shows the
 * card's image with either a slight tilt or a half turn. A slot that is already turned opens
 * ShowOpisaniyaActivity with that card's name instead. Each slot keeps four matching fields
 * (turned flag, name, drawable id, rotation): the clear button resets them, onSaveInstanceState
 * writes them and onRestoreInstanceState reads them back and repaints the buttons.
 */
package com.taltanix.tarot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.Random;

/**
 * Acts as the one click listener for all twelve buttons wired in onCreate: nine cards, clear,
 * spread description and back. onClick tells them apart by view id, so a new button needs both a
 * setOnClickListener call and a case there.
 */
public class VzaimnostActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * onClick reads kartaName, btnKartaDnyaImgInt and kartaPolozenie from this object right after
     * its last GenerateKarta call. A slot therefore takes whatever those fields hold after the
     * final draw, and they are read before any other slot can draw.
     */
    CardGenerator gener;
    /**
     * Card buttons named by row and column. Each one pairs with the pres_, Vubrano_, _int and _rot
     * fields carrying the same row and column suffix.
     */
    ImageButton btn_k_1_1, btn_k_1_2, btn_k_1_3,
            btn_k_2_1, btn_k_2_2, btn_k_2_3,
            btn_k_3_1, btn_k_3_2, btn_k_3_3;
    /**
     * The clear button resets every slot; the other button opens the description of the whole
     * spread.
     */
    Button btn_Ocistit, btn_OpisanieRasklad;
    TextView tv_Vuberite;

    /**
     * Used only for the small random tilt; card choice comes from gener.
     */
    Random rand = new Random();
    /**
     * rand.nextInt(rot) yields 0 to 3, and subtracting robr shifts that to -2 to 1. An upright
     * card is tilted by -2, -1, 0 or 1 degrees, and a half-turned one by 178 to 181. For example,
     * nextInt giving 0 puts a reversed card at 180+0-2 = 178.
     */
    int rot = 4;
    int robr = 2;

    /**
     * True once a slot has been turned. It decides whether a tap draws a card or opens that card's
     * description, and only the clear button sets it back to false.
     */
    Boolean pres_1_1 = false, pres_1_2 = false, pres_1_3 = false,
            pres_2_1 = false, pres_2_2 = false, pres_2_3 = false,
            pres_3_1 = false, pres_3_2 = false, pres_3_3 = false;
    /**
     * Name of the card shown in each slot, empty while the slot is face down. uzheVubrano searches
     * all nine to keep names unique within one spread, and the name is also sent as the cardName
     * extra.
     */
    String Vubrano_1_1 = "", Vubrano_1_2 = "", Vubrano_1_3 = "",
            Vubrano_2_1 = "", Vubrano_2_2 = "", Vubrano_2_3 = "",
            Vubrano_3_1 = "", Vubrano_3_2 = "", Vubrano_3_3 = "";

    /**
     * Drawable id each slot currently shows. It is kept as a field because a view cannot report
     * back its resource id, and onRestoreInstanceState needs the id to repaint the slot.
     */
    int btn_k_1_1_int = R.drawable.back_dark, btn_k_1_2_int = R.drawable.back_dark,
            btn_k_1_3_int = R.drawable.back_dark, btn_k_2_1_int = R.drawable.back_dark,
            btn_k_2_2_int = R.drawable.back_dark, btn_k_2_3_int = R.drawable.back_dark,
            btn_k_3_1_int = R.drawable.back_dark, btn_k_3_2_int = R.drawable.back_dark,
            btn_k_3_3_int = R.drawable.back_dark;

    /**
     * Rotation in degrees applied with setRotation. It is stored so that a restored card keeps its
     * exact random tilt rather than getting a new one.
     */
    float btn_k_1_1_rot = 0f, btn_k_1_2_rot = 0f, btn_k_1_3_rot = 0f,
            btn_k_2_1_rot = 0f, btn_k_2_2_rot = 0f, btn_k_2_3_rot = 0f,
            btn_k_3_1_rot = 0f, btn_k_3_2_rot = 0f, btn_k_3_3_rot = 0f;

    /**
     * Binds the layout views and registers this activity as their listener. Card state stays at
     * the field defaults here; after recreation, onRestoreInstanceState reapplies the saved state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vzaimnost);

        // A new generator per activity instance; nothing about it is saved, since each slot's
        // result is copied into the slot fields.
        gener = new CardGenerator();

        btn_k_1_1 = findViewById(R.id.btn_k_1_1);
        btn_k_1_2 = findViewById(R.id.btn_k_1_2);
        btn_k_1_3 = findViewById(R.id.btn_k_1_3);
        btn_k_2_1 = findViewById(R.id.btn_k_2_1);
        btn_k_2_2 = findViewById(R.id.btn_k_2_2);
        btn_k_2_3 = findViewById(R.id.btn_k_2_3);
        btn_k_3_1 = findViewById(R.id.btn_k_3_1);
        btn_k_3_2 = findViewById(R.id.btn_k_3_2);
        btn_k_3_3 = findViewById(R.id.btn_k_3_3);
        // All nine card buttons share this listener, so onClick must branch on the id of the view
        // it receives.
        btn_k_1_1.setOnClickListener(this);
        btn_k_1_2.setOnClickListener(this);
        btn_k_1_3.setOnClickListener(this);
        btn_k_2_1.setOnClickListener(this);
        btn_k_2_2.setOnClickListener(this);
        btn_k_2_3.setOnClickListener(this);
        btn_k_3_1.setOnClickListener(this);
        btn_k_3_2.setOnClickListener(this);
        btn_k_3_3.setOnClickListener(this);

        btn_Ocistit = findViewById(R.id.btn_Ocistit);
        btn_Ocistit.setOnClickListener(this);
        btn_OpisanieRasklad = findViewById(R.id.btn_OpisanieRasklad);
        btn_OpisanieRasklad.setOnClickListener(this);
        // Kept as a local because onClick only needs its id, never the reference.
        Button btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
    }

    /**
     * Dispatches by view id. The clear, description and back buttons act directly. Each card case
     * either turns its slot or opens its description, depending on that slot's pres_ flag.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // The clear button sets all 36 slot fields back to the face-down defaults first, and
            // only then pushes image and rotation to the views.
            case R.id.btn_Ocistit:
                pres_1_1 = false; pres_1_2 = false; pres_1_3 = false;
                pres_2_1 = false; pres_2_2 = false; pres_2_3 = false;
                pres_3_1 = false; pres_3_2 = false; pres_3_3 = false;
                Vubrano_1_1 = ""; Vubrano_1_2 = ""; Vubrano_1_3 = "";
                Vubrano_2_1 = ""; Vubrano_2_2 = ""; Vubrano_2_3 = "";
                Vubrano_3_1 = ""; Vubrano_3_2 = ""; Vubrano_3_3 = "";
                btn_k_1_1_int = R.drawable.back_dark; btn_k_1_2_int = R.drawable.back_dark;
                btn_k_1_3_int = R.drawable.back_dark; btn_k_2_1_int = R.drawable.back_dark;
                btn_k_2_2_int = R.drawable.back_dark; btn_k_2_3_int = R.drawable.back_dark;
                btn_k_3_1_int = R.drawable.back_dark; btn_k_3_2_int = R.drawable.back_dark;
                btn_k_3_3_int = R.drawable.back_dark;
                btn_k_1_1_rot = 0f; btn_k_1_2_rot = 0f; btn_k_1_3_rot = 0f;
                btn_k_2_1_rot = 0f; btn_k_2_2_rot = 0f; btn_k_2_3_rot = 0f;
                btn_k_3_1_rot = 0f; btn_k_3_2_rot = 0f; btn_k_3_3_rot = 0f;
                // The set calls read the fields just reset rather than literals, so the views
                // always match what onSaveInstanceState would write next.
                btn_k_1_1.setImageResource(btn_k_1_1_int); btn_k_1_2.setImageResource(btn_k_1_2_int);
                btn_k_1_3.setImageResource(btn_k_1_3_int); btn_k_2_1.setImageResource(btn_k_2_1_int);
                btn_k_2_2.setImageResource(btn_k_2_2_int); btn_k_2_3.setImageResource(btn_k_2_3_int);
                btn_k_3_1.setImageResource(btn_k_3_1_int); btn_k_3_2.setImageResource(btn_k_3_2_int);
                btn_k_3_3.setImageResource(btn_k_3_3_int);
                btn_k_1_1.setRotation(btn_k_1_1_rot); btn_k_1_2.setRotation(btn_k_1_2_rot);
                btn_k_1_3.setRotation(btn_k_1_3_rot); btn_k_2_1.setRotation(btn_k_2_1_rot);
                btn_k_2_2.setRotation(btn_k_2_2_rot); btn_k_2_3.setRotation(btn_k_2_3_rot);
                btn_k_3_1.setRotation(btn_k_3_1_rot); btn_k_3_2.setRotation(btn_k_3_2_rot);
                btn_k_3_3.setRotation(btn_k_3_3_rot);
                break;
            // Launches the description of the whole spread: gadanieName carries the fixed spread
            // name "Vzaimnost" and no card name is sent.
            case R.id.btn_OpisanieRasklad:
                Intent intentShowOpisaniya = new Intent(this, ShowOpisaniyaActivity.class);
                intentShowOpisaniya.putExtra("gadanieName", "Vzaimnost");
                // The otkuda extra marks this launch as a spread description; card taps send
                // opisanieCart under the same key.
                intentShowOpisaniya.putExtra("otkuda", "opisanieRasklada");
                startActivity(intentShowOpisaniya);
                break;
            case R.id.btn_back:
                // Hands the tap to the standard back handling of the activity instead of finishing
                // it directly.
                super.onBackPressed();
                break;

            case R.id.btn_k_1_1:
                // A tap on a slot that is not VISIBLE does nothing. Nothing in this class changes
                // visibility.
                if (btn_k_1_1.getVisibility()==View.VISIBLE) {
                    // The first tap draws a card, and every later tap until a clear opens that
                    // card's description.
                    if (!pres_1_1) {
                        // The draw is compared once with each slot's stored name in grid order,
                        // and each match triggers one more draw. The loop after the comparisons
                        // draws again until the card lies in no slot, and that card is kept.
                        gener.GenerateKarta(view.getContext());
                        // Worked case: slot 1_2 holds A and slot 2_3 holds B. A first draw of A
                        // matches at the 1_2 check and is redrawn. A second draw of B is redrawn
                        // at the 2_3 check. A third draw of A is already past the 1_2 check, so
                        // only the loop below catches it.
                        if (gener.kartaName.equals(Vubrano_1_1)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_2)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_3)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_2_1)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_2_2)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_2_3)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_3_1)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_3_2)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_3_3)) gener.GenerateKarta(view.getContext());
                        // The loop alone guarantees uniqueness. It ends only once gener yields a
                        // name absent from every slot, so each repeat costs another GenerateKarta
                        // call.
                        while (uzheVubrano(gener.kartaName)) { gener.GenerateKarta(view.getContext()); }
                        // Setting the flag before anything else in the slot is written means the
                        // next tap on this slot takes the description branch.
                        pres_1_1 = true;
                        // The drawable id is stored alongside the image set on the view, since the
                        // view cannot hand the id back for saving.
                        btn_k_1_1_int = gener.btnKartaDnyaImgInt;
                        Vubrano_1_1 = gener.kartaName;
                        btn_k_1_1.setImageResource(gener.btnKartaDnyaImgInt);
                        // When kartaPolozenie is true the card gets only the small tilt; when it
                        // is false, 180 degrees are added so the card shows turned over.
                        if (gener.kartaPolozenie) {
                            btn_k_1_1_rot = rand.nextInt(rot) - robr;
                        } else {
                            btn_k_1_1_rot = 180+rand.nextInt(rot) - robr;
                        }
                        btn_k_1_1.setRotation(btn_k_1_1_rot);
                    } else {// Интент на вывод текста
                        Intent intent = new Intent(this, ShowOpisaniyaActivity.class);
                        intent.putExtra("cardName", Vubrano_1_1);
                        intent.putExtra("otkuda", "opisanieCart");
                        startActivity(intent);
                    }
                }
                break;
            // Same steps as slot 1_1 but writing the 1_2 fields. Every copy must keep the nine
            // comparisons and the uzheVubrano loop, or this slot could repeat a card.
            case R.id.btn_k_1_2:
                if (btn_k_1_2.getVisibility()==View.VISIBLE) {
                    if (!pres_1_2) {
                        gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_1)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_2)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_3)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_2_1)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_2_2)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_2_3)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_3_1)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_3_2)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_3_3)) gener.GenerateKarta(view.getContext());
                        // The uniqueness check runs against every slot, whatever order the slots
                        // are turned in.
                        while (uzheVubrano(gener.kartaName)) { gener.GenerateKarta(view.getContext()); }
                        pres_1_2 = true;
                        btn_k_1_2_int = gener.btnKartaDnyaImgInt;
                        Vubrano_1_2 = gener.kartaName;
                        btn_k_1_2.setImageResource(gener.btnKartaDnyaImgInt);
                        if (gener.kartaPolozenie) {
                            btn_k_1_2_rot = rand.nextInt(rot) - robr;
                        } else {
                            btn_k_1_2_rot = 180+rand.nextInt(rot) - robr;
                        }
                        btn_k_1_2.setRotation(btn_k_1_2_rot);
                    } else {// Интент на вывод текста
                        Intent intent = new Intent(this, ShowOpisaniyaActivity.class);
                        intent.putExtra("cardName", Vubrano_1_2);
                        intent.putExtra("otkuda", "opisanieCart");
                        startActivity(intent);
                    }
                }
                break;
            // Last slot of the first row; it repeats the draw, store and tilt steps of slot 1_1 on
            // the 1_3 fields.
            case R.id.btn_k_1_3:
                if (btn_k_1_3.getVisibility()==View.VISIBLE) {
                    if (!pres_1_3) {
                        gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_1)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_2)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_3)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_2_1)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_2_2)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_2_3)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_3_1)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_3_2)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_3_3)) gener.GenerateKarta(view.getContext());
                        while (uzheVubrano(gener.kartaName)) { gener.GenerateKarta(view.getContext()); }
                        pres_1_3 = true;
                        btn_k_1_3_int = gener.btnKartaDnyaImgInt;
                        Vubrano_1_3 = gener.kartaName;
                        btn_k_1_3.setImageResource(gener.btnKartaDnyaImgInt);
                        if (gener.kartaPolozenie) {
                            btn_k_1_3_rot = rand.nextInt(rot) - robr;
                        } else {
                            // A reversed card in this slot lands between 178 and 181 degrees.
                            btn_k_1_3_rot = 180+rand.nextInt(rot) - robr;
                        }
                        btn_k_1_3.setRotation(btn_k_1_3_rot);
                    } else {// Интент на вывод текста
                        Intent intent = new Intent(this, ShowOpisaniyaActivity.class);
                        intent.putExtra("cardName", Vubrano_1_3);
                        intent.putExtra("otkuda", "opisanieCart");
                        startActivity(intent);
                    }
                }
                break;
            // First slot of the second row. The comparisons still run in grid order from 1_1,
            // independent of which slot is being turned.
            case R.id.btn_k_2_1:
                if (btn_k_2_1.getVisibility()==View.VISIBLE) {
                    if (!pres_2_1) {
                        gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_1)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_2)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_3)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_2_1)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_2_2)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_2_3)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_3_1)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_3_2)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_3_3)) gener.GenerateKarta(view.getContext());
                        // Redraws until the name is absent from all nine slots, including those
                        // turned after this one was last cleared.
                        while (uzheVubrano(gener.kartaName)) { gener.GenerateKarta(view.getContext()); }
                        pres_2_1 = true;
                        btn_k_2_1_int = gener.btnKartaDnyaImgInt;
                        Vubrano_2_1 = gener.kartaName;
                        btn_k_2_1.setImageResource(gener.btnKartaDnyaImgInt);
                        if (gener.kartaPolozenie) {
                            btn_k_2_1_rot = rand.nextInt(rot) - robr;
                        } else {
                            btn_k_2_1_rot = 180+rand.nextInt(rot) - robr;
                        }
                        btn_k_2_1.setRotation(btn_k_2_1_rot);
                    } else {// Интент на вывод текста
                        Intent intent = new Intent(this, ShowOpisaniyaActivity.class);
                        intent.putExtra("cardName", Vubrano_2_1);
                        intent.putExtra("otkuda", "opisanieCart");
                        startActivity(intent);
                    }
                }
                break;
            // Centre slot, handled like every other slot; no position gets different drawing
            // rules.
            case R.id.btn_k_2_2:
                if (btn_k_2_2.getVisibility()==View.VISIBLE) {
                    if (!pres_2_2) {
                        gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_1)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_2)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_3)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_2_1)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_2_2)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_2_3)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_3_1)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_3_2)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_3_3)) gener.GenerateKarta(view.getContext());
                        while (uzheVubrano(gener.kartaName)) { gener.GenerateKarta(view.getContext()); }
                        pres_2_2 = true;
                        btn_k_2_2_int = gener.btnKartaDnyaImgInt;
                        // The name stored here is what later duplicate checks in the other eight
                        // slots compare against.
                        Vubrano_2_2 = gener.kartaName;
                        btn_k_2_2.setImageResource(gener.btnKartaDnyaImgInt);
                        if (gener.kartaPolozenie) {
                            btn_k_2_2_rot = rand.nextInt(rot) - robr;
                        } else {
                            btn_k_2_2_rot = 180+rand.nextInt(rot) - robr;
                        }
                        btn_k_2_2.setRotation(btn_k_2_2_rot);
                    } else {// Интент на вывод текста
                        Intent intent = new Intent(this, ShowOpisaniyaActivity.class);
                        intent.putExtra("cardName", Vubrano_2_2);
                        intent.putExtra("otkuda", "opisanieCart");
                        startActivity(intent);
                    }
                }
                break;
            // Last slot of the second row; only the field suffixes differ from slot 1_1.
            case R.id.btn_k_2_3:
                if (btn_k_2_3.getVisibility()==View.VISIBLE) {
                    if (!pres_2_3) {
                        gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_1)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_2)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_3)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_2_1)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_2_2)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_2_3)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_3_1)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_3_2)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_3_3)) gener.GenerateKarta(view.getContext());
                        while (uzheVubrano(gener.kartaName)) { gener.GenerateKarta(view.getContext()); }
                        pres_2_3 = true;
                        btn_k_2_3_int = gener.btnKartaDnyaImgInt;
                        Vubrano_2_3 = gener.kartaName;
                        btn_k_2_3.setImageResource(gener.btnKartaDnyaImgInt);
                        if (gener.kartaPolozenie) {
                            btn_k_2_3_rot = rand.nextInt(rot) - robr;
                        } else {
                            btn_k_2_3_rot = 180+rand.nextInt(rot) - robr;
                        }
                        btn_k_2_3.setRotation(btn_k_2_3_rot);
                    } else {// Интент на вывод текста
                        Intent intent = new Intent(this, ShowOpisaniyaActivity.class);
                        // Its own stored name, not the generator's latest draw, is passed on.
                        intent.putExtra("cardName", Vubrano_2_3);
                        intent.putExtra("otkuda", "opisanieCart");
                        startActivity(intent);
                    }
                }
                break;
            // First slot of the third row, following the same draw and redraw steps.
            case R.id.btn_k_3_1:
                if (btn_k_3_1.getVisibility()==View.VISIBLE) {
                    if (!pres_3_1) {
                        gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_1)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_2)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_3)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_2_1)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_2_2)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_2_3)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_3_1)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_3_2)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_3_3)) gener.GenerateKarta(view.getContext());
                        while (uzheVubrano(gener.kartaName)) { gener.GenerateKarta(view.getContext()); }
                        pres_3_1 = true;
                        btn_k_3_1_int = gener.btnKartaDnyaImgInt;
                        // Once stored, this name blocks the same card from every other slot until
                        // the clear button empties it.
                        Vubrano_3_1 = gener.kartaName;
                        btn_k_3_1.setImageResource(gener.btnKartaDnyaImgInt);
                        if (gener.kartaPolozenie) {
                            btn_k_3_1_rot = rand.nextInt(rot) - robr;
                        } else {
                            btn_k_3_1_rot = 180+rand.nextInt(rot) - robr;
                        }
                        btn_k_3_1.setRotation(btn_k_3_1_rot);
                    } else {// Интент на вывод текста
                        Intent intent = new Intent(this, ShowOpisaniyaActivity.class);
                        intent.putExtra("cardName", Vubrano_3_1);
                        intent.putExtra("otkuda", "opisanieCart");
                        startActivity(intent);
                    }
                }
                break;
            // Middle slot of the third row.
            case R.id.btn_k_3_2:
                if (btn_k_3_2.getVisibility()==View.VISIBLE) {
                    if (!pres_3_2) {
                        gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_1)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_2)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_3)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_2_1)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_2_2)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_2_3)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_3_1)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_3_2)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_3_3)) gener.GenerateKarta(view.getContext());
                        while (uzheVubrano(gener.kartaName)) { gener.GenerateKarta(view.getContext()); }
                        pres_3_2 = true;
                        btn_k_3_2_int = gener.btnKartaDnyaImgInt;
                        Vubrano_3_2 = gener.kartaName;
                        btn_k_3_2.setImageResource(gener.btnKartaDnyaImgInt);
                        if (gener.kartaPolozenie) {
                            // An upright card here gets a tilt of -2 to 1 degrees from the same
                            // rand draw as the other slots.
                            btn_k_3_2_rot = rand.nextInt(rot) - robr;
                        } else {
                            btn_k_3_2_rot = 180+rand.nextInt(rot) - robr;
                        }
                        btn_k_3_2.setRotation(btn_k_3_2_rot);
                    } else {// Интент на вывод текста
                        Intent intent = new Intent(this, ShowOpisaniyaActivity.class);
                        intent.putExtra("cardName", Vubrano_3_2);
                        intent.putExtra("otkuda", "opisanieCart");
                        startActivity(intent);
                    }
                }
                break;
            // Last slot of the grid. If the other eight are turned, the loop keeps drawing until a
            // ninth distinct name appears.
            case R.id.btn_k_3_3:
                if (btn_k_3_3.getVisibility()==View.VISIBLE) {
                    if (!pres_3_3) {
                        gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_1)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_2)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_3)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_2_1)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_2_2)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_2_3)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_3_1)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_3_2)) gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_3_3)) gener.GenerateKarta(view.getContext());
                        while (uzheVubrano(gener.kartaName)) { gener.GenerateKarta(view.getContext()); }
                        pres_3_3 = true;
                        btn_k_3_3_int = gener.btnKartaDnyaImgInt;
                        Vubrano_3_3 = gener.kartaName;
                        btn_k_3_3.setImageResource(gener.btnKartaDnyaImgInt);
                        if (gener.kartaPolozenie) {
                            btn_k_3_3_rot = rand.nextInt(rot) - robr;
                        } else {
                            btn_k_3_3_rot = 180+rand.nextInt(rot) - robr;
                        }
                        // The rotation field set just above is what onSaveInstanceState will
                        // write, so the restored angle equals this one.
                        btn_k_3_3.setRotation(btn_k_3_3_rot);
                    } else {// Интент на вывод текста
                        Intent intent = new Intent(this, ShowOpisaniyaActivity.class);
                        intent.putExtra("cardName", Vubrano_3_3);
                        intent.putExtra("otkuda", "opisanieCart");
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    /**
     * True when a slot already holds this card. Each slot's draw in onClick is repeated while it
     * is, so one spread never shows the same card twice.
     */
    private boolean uzheVubrano(String name) {
        // Builds a fresh list of the nine current names on every call, so it sees names stored by
        // earlier taps. contains compares with equals, matching the comparisons in onClick.
        return Arrays.asList(Vubrano_1_1, Vubrano_1_2, Vubrano_1_3, Vubrano_2_1, Vubrano_2_2,
                Vubrano_2_3, Vubrano_3_1, Vubrano_3_2, Vubrano_3_3).contains(name);
    }

    /**
     * Writes all 36 slot fields under keys equal to their field names. Each key must match the one
     * read in onRestoreInstanceState, or a restored slot would get a default value.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The base call runs first so the activity's own view state is saved along with these
        // values.
        super.onSaveInstanceState(outState);

        // The boxed pres_ flags unbox here without risk of null, because they are only ever
        // assigned literals or restored booleans.
        outState.putBoolean("pres_1_1", pres_1_1); outState.putBoolean("pres_1_2", pres_1_2); outState.putBoolean("pres_1_3", pres_1_3);
        outState.putBoolean("pres_2_1", pres_2_1); outState.putBoolean("pres_2_2", pres_2_2); outState.putBoolean("pres_2_3", pres_2_3);
        outState.putBoolean("pres_3_1", pres_3_1); outState.putBoolean("pres_3_2", pres_3_2); outState.putBoolean("pres_3_3", pres_3_3);
        // Names are saved so that after recreation uzheVubrano still excludes the cards already
        // shown.
        outState.putString("Vubrano_1_1", Vubrano_1_1); outState.putString("Vubrano_1_2", Vubrano_1_2); outState.putString("Vubrano_1_3", Vubrano_1_3);
        outState.putString("Vubrano_2_1", Vubrano_2_1); outState.putString("Vubrano_2_2", Vubrano_2_2); outState.putString("Vubrano_2_3", Vubrano_2_3);
        outState.putString("Vubrano_3_1", Vubrano_3_1); outState.putString("Vubrano_3_2", Vubrano_3_2); outState.putString("Vubrano_3_3", Vubrano_3_3);
        // Drawable ids are saved because the image on a view cannot be read back as an id.
        outState.putInt("btn_k_1_1_int", btn_k_1_1_int); outState.putInt("btn_k_1_2_int", btn_k_1_2_int); outState.putInt("btn_k_1_3_int", btn_k_1_3_int);
        outState.putInt("btn_k_2_1_int", btn_k_2_1_int); outState.putInt("btn_k_2_2_int", btn_k_2_2_int); outState.putInt("btn_k_2_3_int", btn_k_2_3_int);
        outState.putInt("btn_k_3_1_int", btn_k_3_1_int); outState.putInt("btn_k_3_2_int", btn_k_3_2_int); outState.putInt("btn_k_3_3_int", btn_k_3_3_int);
        // Saving the angle keeps each card's exact tilt; it is not drawn again on restore.
        outState.putFloat("btn_k_1_1_rot", btn_k_1_1_rot); outState.putFloat("btn_k_1_2_rot", btn_k_1_2_rot); outState.putFloat("btn_k_1_3_rot", btn_k_1_3_rot);
        outState.putFloat("btn_k_2_1_rot", btn_k_2_1_rot); outState.putFloat("btn_k_2_2_rot", btn_k_2_2_rot); outState.putFloat("btn_k_2_3_rot", btn_k_2_3_rot);
        outState.putFloat("btn_k_3_1_rot", btn_k_3_1_rot); outState.putFloat("btn_k_3_2_rot", btn_k_3_2_rot); outState.putFloat("btn_k_3_3_rot", btn_k_3_3_rot);
    }


    /**
     * Called only when there is saved state, and after onCreate has bound the buttons, so the
     * views can be repainted here. All fields are read first and then applied to the views, the
     * same order the clear branch uses.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        pres_1_1 = savedInstanceState.getBoolean("pres_1_1"); pres_1_2 = savedInstanceState.getBoolean("pres_1_2"); pres_1_3 = savedInstanceState.getBoolean("pres_1_3");
        pres_2_1 = savedInstanceState.getBoolean("pres_2_1"); pres_2_2 = savedInstanceState.getBoolean("pres_2_2"); pres_2_3 = savedInstanceState.getBoolean("pres_2_3");
        pres_3_1 = savedInstanceState.getBoolean("pres_3_1"); pres_3_2 = savedInstanceState.getBoolean("pres_3_2"); pres_3_3 = savedInstanceState.getBoolean("pres_3_3");
        // All nine name keys are always written on save, so each one is present here.
        Vubrano_1_1 = savedInstanceState.getString("Vubrano_1_1"); Vubrano_1_2 = savedInstanceState.getString("Vubrano_1_2"); Vubrano_1_3 = savedInstanceState.getString("Vubrano_1_3");
        Vubrano_2_1 = savedInstanceState.getString("Vubrano_2_1"); Vubrano_2_2 = savedInstanceState.getString("Vubrano_2_2"); Vubrano_2_3 = savedInstanceState.getString("Vubrano_2_3");
        Vubrano_3_1 = savedInstanceState.getString("Vubrano_3_1"); Vubrano_3_2 = savedInstanceState.getString("Vubrano_3_2"); Vubrano_3_3 = savedInstanceState.getString("Vubrano_3_3");
        // Restored ids are drawable resources or back_dark, exactly what the views showed before.
        btn_k_1_1_int = savedInstanceState.getInt("btn_k_1_1_int"); btn_k_1_2_int = savedInstanceState.getInt("btn_k_1_2_int"); btn_k_1_3_int = savedInstanceState.getInt("btn_k_1_3_int");
        btn_k_2_1_int = savedInstanceState.getInt("btn_k_2_1_int"); btn_k_2_2_int = savedInstanceState.getInt("btn_k_2_2_int"); btn_k_2_3_int = savedInstanceState.getInt("btn_k_2_3_int");
        btn_k_3_1_int = savedInstanceState.getInt("btn_k_3_1_int"); btn_k_3_2_int = savedInstanceState.getInt("btn_k_3_2_int"); btn_k_3_3_int = savedInstanceState.getInt("btn_k_3_3_int");
        btn_k_1_1_rot = savedInstanceState.getFloat("btn_k_1_1_rot"); btn_k_1_2_rot = savedInstanceState.getFloat("btn_k_1_2_rot"); btn_k_1_3_rot = savedInstanceState.getFloat("btn_k_1_3_rot");
        btn_k_2_1_rot = savedInstanceState.getFloat("btn_k_2_1_rot"); btn_k_2_2_rot = savedInstanceState.getFloat("btn_k_2_2_rot"); btn_k_2_3_rot = savedInstanceState.getFloat("btn_k_2_3_rot");
        btn_k_3_1_rot = savedInstanceState.getFloat("btn_k_3_1_rot"); btn_k_3_2_rot = savedInstanceState.getFloat("btn_k_3_2_rot"); btn_k_3_3_rot = savedInstanceState.getFloat("btn_k_3_3_rot");

        // Repaints every slot from the restored fields, because onCreate does not set images
        // itself.
        btn_k_1_1.setImageResource(btn_k_1_1_int); btn_k_1_2.setImageResource(btn_k_1_2_int); btn_k_1_3.setImageResource(btn_k_1_3_int);
        btn_k_2_1.setImageResource(btn_k_2_1_int); btn_k_2_2.setImageResource(btn_k_2_2_int); btn_k_2_3.setImageResource(btn_k_2_3_int);
        btn_k_3_1.setImageResource(btn_k_3_1_int); btn_k_3_2.setImageResource(btn_k_3_2_int); btn_k_3_3.setImageResource(btn_k_3_3_int);
        // Rotations are reapplied from the saved values instead of being drawn again, so every
        // card keeps the angle it had.
        btn_k_1_1.setRotation(btn_k_1_1_rot); btn_k_1_2.setRotation(btn_k_1_2_rot); btn_k_1_3.setRotation(btn_k_1_3_rot);
        btn_k_2_1.setRotation(btn_k_2_1_rot); btn_k_2_2.setRotation(btn_k_2_2_rot); btn_k_2_3.setRotation(btn_k_2_3_rot);
        btn_k_3_1.setRotation(btn_k_3_1_rot); btn_k_3_2.setRotation(btn_k_3_2_rot); btn_k_3_3.setRotation(btn_k_3_3_rot);
    }
}
