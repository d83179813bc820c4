/*
 * Runs a screen of six card slots. Each image button starts face down, draws a distinct card on
 * its first tap and opens that card's description on later taps. onClick is the one handler for
 * every button: it asks the shared CardGenerator for a card, redraws until the name differs from
 * every slot's current pick, then records the slot's pressed flag, card name, image resource and
 * tilt in parallel per-slot fields. A clear button puts all of those fields and views back to
 * their starting values, and another button opens a description of the spread as a whole. The
 * per-slot fields are written to the saved-state Bundle and read back after recreation, then
 * applied to the buttons so drawn cards keep their face and angle.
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

public class PiramidaActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * One generator serves all slots. Each GenerateKarta call overwrites its kartaName,
     * btnKartaDnyaImgInt and kartaPolozenie, so onClick must read them right after the last draw
     * and before any other draw.
     */
    CardGenerator gener;

    /**
     * Supplies only the small random tilt; which card is drawn and whether it is reversed come
     * from the generator.
     */
    Random rand = new Random();
    /**
     * Tilt window: nextInt(rot) yields 0 to 3 and robr is subtracted, so an upright card leans -2,
     * -1, 0 or 1 degrees. For example, nextInt returning 3 gives 3 - 2 = 1.
     */
    int rot = 4;
    int robr = 2;

    /**
     * Per-slot state: false means face down and the next tap draws; true means a card is shown and
     * the next tap opens its description. Only the clear button and a state restore set these back
     * to false.
     */
    Boolean pres_1_2 = false;
    Boolean pres_2_1 = false;
    Boolean pres_2_3 = false;
    Boolean pres_3_1 = false;
    Boolean pres_3_2 = false;
    Boolean pres_3_3 = false;

    /**
     * Name of the card in each slot, empty until drawn and after clearing. uzheVubrano compares
     * each new draw against all six to keep the spread free of repeats.
     */
    String Vubrano_1_2 = "";
    String Vubrano_2_1 = "";
    String Vubrano_2_3 = "";
    String Vubrano_3_1 = "";
    String Vubrano_3_2 = "";
    String Vubrano_3_3 = "";

    /**
     * Drawable id shown on each slot, starting at the card back. It is kept in a field because
     * onSaveInstanceState needs it to redraw the faces after recreation.
     */
    int btn_k_1_2_int = R.drawable.back_dark;
    int btn_k_2_1_int = R.drawable.back_dark;
    int btn_k_2_3_int = R.drawable.back_dark;
    int btn_k_3_1_int = R.drawable.back_dark;
    int btn_k_3_2_int = R.drawable.back_dark;
    int btn_k_3_3_int = R.drawable.back_dark;

    /**
     * Rotation in degrees last applied to each slot, 0 while face down. It is saved so the same
     * random tilt survives recreation instead of being rolled again.
     */
    float btn_k_1_2_rot = 0;
    float btn_k_2_1_rot = 0;
    float btn_k_2_3_rot = 0;
    float btn_k_3_1_rot = 0;
    float btn_k_3_2_rot = 0;
    float btn_k_3_3_rot = 0;

    TextView tv_Vuberite;

    /**
     * Card slot views, bound in onCreate; every method that touches them assumes onCreate has
     * already run.
     */
    ImageButton btn_k_1_2;
    ImageButton btn_k_2_1;
    ImageButton btn_k_2_3;
    ImageButton btn_k_3_1;
    ImageButton btn_k_3_2;
    ImageButton btn_k_3_3;

    Button btn_Ocistit;
    Button btn_OpisanieRasklad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below, since each found view gets its
        // listener set at once.
        setContentView(R.layout.activity_piramida);

        // Created once per activity instance; its last-draw fields mean nothing until the first
        // tap on a slot.
        gener = new CardGenerator();

        btn_k_1_2 = findViewById(R.id.btn_k_1_2);
        btn_k_2_1 = findViewById(R.id.btn_k_2_1);
        btn_k_2_3 = findViewById(R.id.btn_k_2_3);
        btn_k_3_1 = findViewById(R.id.btn_k_3_1);
        btn_k_3_2 = findViewById(R.id.btn_k_3_2);
        btn_k_3_3 = findViewById(R.id.btn_k_3_3);

        // All nine buttons share this activity as listener, so the only routing is by view id in
        // onClick.
        btn_k_1_2.setOnClickListener(this);
        btn_k_2_1.setOnClickListener(this);
        btn_k_2_3.setOnClickListener(this);
        btn_k_3_1.setOnClickListener(this);
        btn_k_3_2.setOnClickListener(this);
        btn_k_3_3.setOnClickListener(this);

        btn_Ocistit = findViewById(R.id.btn_Ocistit);
        btn_Ocistit.setOnClickListener(this);
        btn_OpisanieRasklad = findViewById(R.id.btn_OpisanieRasklad);
        btn_OpisanieRasklad.setOnClickListener(this);

        // Held only in a local because nothing else touches the back button after its listener is
        // set.
        Button btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each slot case follows one pattern with its own fields. A change to the draw or to the
        // description launch must be made in all six cases to keep the slots consistent.
        switch (view.getId()) {
            case R.id.btn_k_1_2:
                // Taps act only while the slot is visible; otherwise the case reaches break with
                // no change.
                if (btn_k_1_2.getVisibility()==View.VISIBLE){
                    // First tap on this slot takes the draw branch; any later tap, until cleared,
                    // takes the else branch.
                    if (pres_1_2 == false) {
//                      генируем карту
                        gener.GenerateKarta(view.getContext());
                        // Each of these checks redraws once if the fresh card matches that slot. A
                        // redraw can itself hit an earlier slot, so only the loop below guarantees
                        // a distinct card.
                        if (gener.kartaName.equals(Vubrano_1_2)){
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_1)){
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_3)){
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_3_1)){
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_3_2)){
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_3_3)){
                            gener.GenerateKarta(view.getContext());
                        }
                        // Keeps drawing until uzheVubrano finds the name in no slot. This slot's
                        // own entry is still empty here, so in effect the loop avoids the other
                        // five picks. It ends only once the generator yields a name outside those
                        // five.
                        while (uzheVubrano(gener.kartaName)) { gener.GenerateKarta(view.getContext()); }
                        // The flag and the name are both set within this one handler, so no later
                        // tap sees one without the other.
                        pres_1_2 = true;
                        // Stored for onSaveInstanceState as well as applied to the view two lines
                        // below.
                        btn_k_1_2_int = gener.btnKartaDnyaImgInt;
                        Vubrano_1_2 = gener.kartaName;
                        btn_k_1_2.setImageResource(gener.btnKartaDnyaImgInt);
                        // kartaPolozenie true means the card is drawn upright; false means
                        // reversed, shown by adding 180 degrees.
                        if (gener.kartaPolozenie) {
                            btn_k_1_2_rot = rand.nextInt(rot) - robr;
                        } else {
                            // Reversed tilt: nextInt(4) + 180 - 2 gives 178 to 181. For example, 0
                            // + 180 - 2 = 178, which is upside down with the same slight lean.
                            btn_k_1_2_rot = rand.nextInt(rot) + 180 - robr;
                        }
                        // The rotation goes on the view and stays in the field, so a restore
                        // reproduces this exact angle.
                        btn_k_1_2.setRotation(btn_k_1_2_rot);
                    } else {
                        // Later taps open the description screen for the stored name. The "otkuda"
                        // value "opisanieCart" separates this launch from the spread description
                        // below, which passes "opisanieRasklada".
                        Intent intent = new Intent(this, ShowOpisaniyaActivity.class);
                        intent.putExtra("cardName", Vubrano_1_2);
                        intent.putExtra("otkuda", "opisanieCart");
                        startActivity(intent);
                    }
                }
                break;
            // Same draw-or-describe pattern as the first slot, reading and writing only the 2_1
            // fields and view.
            case R.id.btn_k_2_1:
                if (btn_k_2_1.getVisibility()==View.VISIBLE){
                    if (pres_2_1 == false) {
//                      генируем карту
                        gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_2)){
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_1)){
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_3)){
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_3_1)){
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_3_2)){
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_3_3)){
                            gener.GenerateKarta(view.getContext());
                        }
                        // After this loop the pick differs from the other five slots, even if a
                        // single redraw above repeated one of them.
                        while (uzheVubrano(gener.kartaName)) { gener.GenerateKarta(view.getContext()); }
                        pres_2_1 = true;
                        btn_k_2_1_int = gener.btnKartaDnyaImgInt;
                        Vubrano_2_1 = gener.kartaName;
                        btn_k_2_1.setImageResource(gener.btnKartaDnyaImgInt);
                        if (gener.kartaPolozenie) {
                            btn_k_2_1_rot = rand.nextInt(rot) - robr;
                        } else {
                            btn_k_2_1_rot = rand.nextInt(rot) + 180 - robr;
                        }
                        btn_k_2_1.setRotation(btn_k_2_1_rot);
                    } else {
                        Intent intent = new Intent(this, ShowOpisaniyaActivity.class);
                        intent.putExtra("cardName", Vubrano_2_1);
                        intent.putExtra("otkuda", "opisanieCart");
                        startActivity(intent);
                    }
                }
                break;
            // Third slot of the same pattern; its result goes only to the 2_3 fields and its
            // button.
            case R.id.btn_k_2_3:
                if (btn_k_2_3.getVisibility()==View.VISIBLE){
                    if (pres_2_3 == false) {
//                      генируем карту
                        gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_2)){
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_1)){
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_3)){
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_3_1)){
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_3_2)){
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_3_3)){
                            gener.GenerateKarta(view.getContext());
                        }
                        while (uzheVubrano(gener.kartaName)) { gener.GenerateKarta(view.getContext()); }
                        pres_2_3 = true;
                        btn_k_2_3_int = gener.btnKartaDnyaImgInt;
                        Vubrano_2_3 = gener.kartaName;
                        btn_k_2_3.setImageResource(gener.btnKartaDnyaImgInt);
                        if (gener.kartaPolozenie) {
                            btn_k_2_3_rot = rand.nextInt(rot) - robr;
                        } else {
                            btn_k_2_3_rot = rand.nextInt(rot) + 180 - robr;
                        }
                        btn_k_2_3.setRotation(btn_k_2_3_rot);
                    } else {
                        Intent intent = new Intent(this, ShowOpisaniyaActivity.class);
                        intent.putExtra("cardName", Vubrano_2_3);
                        intent.putExtra("otkuda", "opisanieCart");
                        startActivity(intent);
                    }
                }
                break;
            // Fourth slot; the uniqueness checks still cover all six names, including slots drawn
            // later in the session.
            case R.id.btn_k_3_1:
                if (btn_k_3_1.getVisibility()==View.VISIBLE){
                    if (pres_3_1 == false) {
//                      генируем карту
                        gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_2)){
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_1)){
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_3)){
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_3_1)){
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_3_2)){
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_3_3)){
                            gener.GenerateKarta(view.getContext());
                        }
                        while (uzheVubrano(gener.kartaName)) { gener.GenerateKarta(view.getContext()); }
                        pres_3_1 = true;
                        btn_k_3_1_int = gener.btnKartaDnyaImgInt;
                        Vubrano_3_1 = gener.kartaName;
                        btn_k_3_1.setImageResource(gener.btnKartaDnyaImgInt);
                        if (gener.kartaPolozenie) {
                            btn_k_3_1_rot = rand.nextInt(rot) - robr;
                        } else {
                            btn_k_3_1_rot = rand.nextInt(rot) + 180 - robr;
                        }
                        btn_k_3_1.setRotation(btn_k_3_1_rot);
                    } else {
                        // cardName carries only the name, so the description screen gets no image
                        // id or orientation from here.
                        Intent intent = new Intent(this, ShowOpisaniyaActivity.class);
                        intent.putExtra("cardName", Vubrano_3_1);
                        intent.putExtra("otkuda", "opisanieCart");
                        startActivity(intent);
                    }
                }
                break;
            // Fifth slot, writing the 3_2 fields; drawing order across slots is free, as each case
            // checks every slot.
            case R.id.btn_k_3_2:
                if (btn_k_3_2.getVisibility()==View.VISIBLE){
                    if (pres_3_2 == false) {
//                      генируем карту
                        gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_2)){
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_1)){
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_3)){
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_3_1)){
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_3_2)){
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_3_3)){
                            gener.GenerateKarta(view.getContext());
                        }
                        while (uzheVubrano(gener.kartaName)) { gener.GenerateKarta(view.getContext()); }
                        pres_3_2 = true;
                        btn_k_3_2_int = gener.btnKartaDnyaImgInt;
                        Vubrano_3_2 = gener.kartaName;
                        btn_k_3_2.setImageResource(gener.btnKartaDnyaImgInt);
                        if (gener.kartaPolozenie) {
                            btn_k_3_2_rot = rand.nextInt(rot) - robr;
                        } else {
                            btn_k_3_2_rot = rand.nextInt(rot) + 180 - robr;
                        }
                        btn_k_3_2.setRotation(btn_k_3_2_rot);
                    } else {
                        Intent intent = new Intent(this, ShowOpisaniyaActivity.class);
                        intent.putExtra("cardName", Vubrano_3_2);
                        intent.putExtra("otkuda", "opisanieCart");
                        startActivity(intent);
                    }
                }
                break;
            // Last slot of the same pattern, writing the 3_3 fields.
            case R.id.btn_k_3_3:
                if (btn_k_3_3.getVisibility()==View.VISIBLE){
                    if (pres_3_3 == false) {
//                      генируем карту
                        gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_2)){
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_1)){
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_3)){
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_3_1)){
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_3_2)){
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_3_3)){
                            gener.GenerateKarta(view.getContext());
                        }
                        while (uzheVubrano(gener.kartaName)) { gener.GenerateKarta(view.getContext()); }
                        pres_3_3 = true;
                        btn_k_3_3_int = gener.btnKartaDnyaImgInt;
                        Vubrano_3_3 = gener.kartaName;
                        btn_k_3_3.setImageResource(gener.btnKartaDnyaImgInt);
                        if (gener.kartaPolozenie) {
                            btn_k_3_3_rot = rand.nextInt(rot) - robr;
                        } else {
                            btn_k_3_3_rot = rand.nextInt(rot) + 180 - robr;
                        }
                        btn_k_3_3.setRotation(btn_k_3_3_rot);
                    } else {
                        Intent intent = new Intent(this, ShowOpisaniyaActivity.class);
                        intent.putExtra("cardName", Vubrano_3_3);
                        intent.putExtra("otkuda", "opisanieCart");
                        startActivity(intent);
                    }
                }
                break;
            // Spread description: passes the fixed spread name "Piramida" instead of any card. It
            // works whether or not any card has been drawn.
            case R.id.btn_OpisanieRasklad:
                Intent intent = new Intent(this, ShowOpisaniyaActivity.class);
                intent.putExtra("gadanieName", "Piramida");
                intent.putExtra("otkuda", "opisanieRasklada");
                startActivity(intent);
                break;
            // Clears the whole spread, so every slot goes back to face down and the next tap on it
            // draws again.
            case R.id.btn_Ocistit:
                pres_1_2 = false;
                pres_2_1 = false;
                pres_2_3 = false;
                pres_3_1 = false;
                pres_3_2 = false;
                pres_3_3 = false;

                // Emptying the names also frees those cards for later draws, since uzheVubrano
                // checks only these six fields.
                Vubrano_1_2 = "";
                Vubrano_2_1 = "";
                Vubrano_2_3 = "";
                Vubrano_3_1 = "";
                Vubrano_3_2 = "";
                Vubrano_3_3 = "";

                // Fields are reset first and then applied to the views below, so the saved state
                // and the screen agree.
                btn_k_1_2_int = R.drawable.back_dark;
                btn_k_2_1_int = R.drawable.back_dark;
                btn_k_2_3_int = R.drawable.back_dark;
                btn_k_3_1_int = R.drawable.back_dark;
                btn_k_3_2_int = R.drawable.back_dark;
                btn_k_3_3_int = R.drawable.back_dark;

                btn_k_1_2_rot = 0;
                btn_k_2_1_rot = 0;
                btn_k_2_3_rot = 0;
                btn_k_3_1_rot = 0;
                btn_k_3_2_rot = 0;
                btn_k_3_3_rot = 0;

                // Puts the card back image on every slot.
                btn_k_1_2.setImageResource(btn_k_1_2_int);
                btn_k_2_1.setImageResource(btn_k_2_1_int);
                btn_k_2_3.setImageResource(btn_k_2_3_int);
                btn_k_3_1.setImageResource(btn_k_3_1_int);
                btn_k_3_2.setImageResource(btn_k_3_2_int);
                btn_k_3_3.setImageResource(btn_k_3_3_int);

                // Angle 0 removes both the small tilt and the 180-degree reversal.
                btn_k_1_2.setRotation(btn_k_1_2_rot);
                btn_k_2_1.setRotation(btn_k_2_1_rot);
                btn_k_2_3.setRotation(btn_k_2_3_rot);
                btn_k_3_1.setRotation(btn_k_3_1_rot);
                btn_k_3_2.setRotation(btn_k_3_2_rot);
                btn_k_3_3.setRotation(btn_k_3_3_rot);

                break;
            case R.id.btn_back:
                // Uses the inherited back handling, so this tap behaves like the system Back key.
                super.onBackPressed();
                break;
        }
    }

    /**
     * True when a slot already holds this card. Each slot's draw in onClick is repeated while it
     * is, so one spread never shows the same card twice.
     */
    private boolean uzheVubrano(String name) {
        // List.contains compares with String.equals, so a match is by card text, not by object
        // identity. The check covers all six slots, including the one being drawn.
        return Arrays.asList(Vubrano_1_2, Vubrano_2_1, Vubrano_2_3, Vubrano_3_1, Vubrano_3_2,
                Vubrano_3_3).contains(name);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Called before the activity may be destroyed, for example on a configuration change. The
        // super call keeps the framework's own view state alongside these keys.
        super.onSaveInstanceState(outState);
        // Keys match the field names here and in onRestoreInstanceState; a field added to one
        // method needs the same key in the other.
        outState.putBoolean("pres_1_2", pres_1_2);
        outState.putBoolean("pres_2_1", pres_2_1);
        outState.putBoolean("pres_2_3", pres_2_3);
        outState.putBoolean("pres_3_1", pres_3_1);
        outState.putBoolean("pres_3_2", pres_3_2);
        outState.putBoolean("pres_3_3", pres_3_3);

        // Names are saved so that after a restore both the uniqueness check and the description
        // taps still know each slot's card.
        outState.putString("Vubrano_1_2", Vubrano_1_2);
        outState.putString("Vubrano_2_1", Vubrano_2_1);
        outState.putString("Vubrano_2_3", Vubrano_2_3);
        outState.putString("Vubrano_3_1", Vubrano_3_1);
        outState.putString("Vubrano_3_2", Vubrano_3_2);
        outState.putString("Vubrano_3_3", Vubrano_3_3);

        // Resource ids, not images, are saved; the views are redrawn from them on restore.
        outState.putInt("btn_k_1_2_int", btn_k_1_2_int);
        outState.putInt("btn_k_2_1_int", btn_k_2_1_int);
        outState.putInt("btn_k_2_3_int", btn_k_2_3_int);
        outState.putInt("btn_k_3_1_int", btn_k_3_1_int);
        outState.putInt("btn_k_3_2_int", btn_k_3_2_int);
        outState.putInt("btn_k_3_3_int", btn_k_3_3_int);

        // Saving the angles keeps each random tilt as it was instead of rolling a new one.
        outState.putFloat("btn_k_1_2_rot", btn_k_1_2_rot);
        outState.putFloat("btn_k_2_1_rot", btn_k_2_1_rot);
        outState.putFloat("btn_k_2_3_rot", btn_k_2_3_rot);
        outState.putFloat("btn_k_3_1_rot", btn_k_3_1_rot);
        outState.putFloat("btn_k_3_2_rot", btn_k_3_2_rot);
        outState.putFloat("btn_k_3_3_rot", btn_k_3_3_rot);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onCreate, so the buttons are already bound when the values are applied below.
        // It is called only when a saved Bundle exists, so these lookups read what
        // onSaveInstanceState wrote.
        super.onRestoreInstanceState(savedInstanceState);
        // The restored flags decide whether the next tap on each slot draws or opens a
        // description.
        pres_1_2 = savedInstanceState.getBoolean("pres_1_2");
        pres_2_1 = savedInstanceState.getBoolean("pres_2_1");
        pres_2_3 = savedInstanceState.getBoolean("pres_2_3");
        pres_3_1 = savedInstanceState.getBoolean("pres_3_1");
        pres_3_2 = savedInstanceState.getBoolean("pres_3_2");
        pres_3_3 = savedInstanceState.getBoolean("pres_3_3");

        // Restoring the names keeps earlier picks excluded from new draws after recreation.
        Vubrano_1_2 = savedInstanceState.getString("Vubrano_1_2");
        Vubrano_2_1 = savedInstanceState.getString("Vubrano_2_1");
        Vubrano_2_3 = savedInstanceState.getString("Vubrano_2_3");
        Vubrano_3_1 = savedInstanceState.getString("Vubrano_3_1");
        Vubrano_3_2 = savedInstanceState.getString("Vubrano_3_2");
        Vubrano_3_3 = savedInstanceState.getString("Vubrano_3_3");

        btn_k_1_2_int = savedInstanceState.getInt("btn_k_1_2_int");
        btn_k_2_1_int = savedInstanceState.getInt("btn_k_2_1_int");
        btn_k_2_3_int = savedInstanceState.getInt("btn_k_2_3_int");
        btn_k_3_1_int = savedInstanceState.getInt("btn_k_3_1_int");
        btn_k_3_2_int = savedInstanceState.getInt("btn_k_3_2_int");
        btn_k_3_3_int = savedInstanceState.getInt("btn_k_3_3_int");

        btn_k_1_2_rot = savedInstanceState.getFloat("btn_k_1_2_rot");
        btn_k_2_1_rot = savedInstanceState.getFloat("btn_k_2_1_rot");
        btn_k_2_3_rot = savedInstanceState.getFloat("btn_k_2_3_rot");
        btn_k_3_1_rot = savedInstanceState.getFloat("btn_k_3_1_rot");
        btn_k_3_2_rot = savedInstanceState.getFloat("btn_k_3_2_rot");
        btn_k_3_3_rot = savedInstanceState.getFloat("btn_k_3_3_rot");

        // The views are built again from the layout, so each saved face, or the card back, must be
        // reapplied from the restored fields.
        btn_k_1_2.setImageResource(btn_k_1_2_int);
        btn_k_2_1.setImageResource(btn_k_2_1_int);
        btn_k_2_3.setImageResource(btn_k_2_3_int);
        btn_k_3_1.setImageResource(btn_k_3_1_int);
        btn_k_3_2.setImageResource(btn_k_3_2_int);
        btn_k_3_3.setImageResource(btn_k_3_3_int);

        // Restores the -2 to 1 degree lean or the 178 to 181 degree reversal for drawn slots, and
        // 0 for face-down ones.
        btn_k_1_2.setRotation(btn_k_1_2_rot);
        btn_k_2_1.setRotation(btn_k_2_1_rot);
        btn_k_2_3.setRotation(btn_k_2_3_rot);
        btn_k_3_1.setRotation(btn_k_3_1_rot);
        btn_k_3_2.setRotation(btn_k_3_2_rot);
        btn_k_3_3.setRotation(btn_k_3_3_rot);
    }
}
