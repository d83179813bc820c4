/*
 * Runs a nine-slot tarot spread screen in which each slot button draws a card on its first tap and
 * opens that card's description on the next. Each slot has four parallel fields: a pres flag
 * marking it drawn, a Vubrano card name, an _int drawable id and an _rot rotation. onClick fills
 * these from CardGenerator, whose kartaName, btnKartaDnyaImgInt and kartaPolozenie fields are read
 * right after each GenerateKarta call, and uses uzheVubrano to keep names from repeating within
 * the spread. The clear button resets all four sets to the card back. onSaveInstanceState and
 * onRestoreInstanceState carry them across activity recreation and reapply them to the views.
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
 * Serves as the single click listener for all twelve buttons registered in onCreate: nine card
 * slots, clear, spread description and back. onClick tells them apart by view id.
 */
public class MarselskiyKrestActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Used only for the small random tilt given to each drawn card. It is not seeded, so tilts
     * differ between runs.
     */
    Random rand = new Random();
    /**
     * Created once in onCreate and reused for every draw. Its result fields describe only the most
     * recent GenerateKarta call, so each slot case copies them into its own fields before any
     * other draw can overwrite them.
     */
    CardGenerator gener;
    /**
     * Exclusive bound passed to rand.nextInt, so the tilt offset takes one of rot whole values, 0
     * to rot-1. With 4 that is 0, 1, 2 or 3.
     */
    int rot = 4;
    /**
     * Subtracted from the nextInt result to centre the tilt around the base angle. With rot 4 and
     * robr 2, the offsets become -2, -1, 0 or 1 degrees.
     */
    int robr = 2;

    /**
     * The nine card slots. Each case in onClick reads and writes its own field, not the clicked
     * view, so a case and its id must stay paired.
     */
    ImageButton btn_k_1_1, btn_k_1_2, btn_k_1_3,
            btn_k_2_1, btn_k_2_2, btn_k_2_3,
            btn_k_3_1, btn_k_3_2, btn_k_3_3;
    /**
     * btn_Ocistit resets the whole spread, and btn_OpisanieRasklad opens the description of the
     * spread as a whole.
     */
    Button btn_Ocistit, btn_OpisanieRasklad;
    TextView tv_Vuberite;

    /**
     * Per-slot drawn flag. False means the slot shows the back and the next tap draws a card; true
     * means the next tap opens the description of the card already there. Only the clear button
     * sets these back to false.
     */
    Boolean pres_1_1 = false;
    Boolean pres_1_2 = false;
    Boolean pres_1_3 = false;
    Boolean pres_2_1 = false;
    Boolean pres_2_2 = false;
    Boolean pres_2_3 = false;
    Boolean pres_3_1 = false;
    Boolean pres_3_2 = false;
    Boolean pres_3_3 = false;

    /**
     * Name of the card each slot holds, as reported by gener.kartaName. uzheVubrano checks a new
     * draw against all nine of these, and the second-tap intent passes the slot's name as
     * cardName. Clearing resets every name to "".
     */
    String Vubrano_1_1 = "";
    String Vubrano_1_2 = "";
    String Vubrano_1_3 = "";
    String Vubrano_2_1 = "";
    String Vubrano_2_2 = "";
    String Vubrano_2_3 = "";
    String Vubrano_3_1 = "";
    String Vubrano_3_2 = "";
    String Vubrano_3_3 = "";

    /**
     * Drawable id currently shown on each slot, starting as the card back. It is kept in a field,
     * apart from the view, so it can be saved and put back on the view after recreation.
     */
    int btn_k_1_1_int = R.drawable.back_dark;
    int btn_k_1_2_int = R.drawable.back_dark;
    int btn_k_1_3_int = R.drawable.back_dark;
    int btn_k_2_1_int = R.drawable.back_dark;
    int btn_k_2_2_int = R.drawable.back_dark;
    int btn_k_2_3_int = R.drawable.back_dark;
    int btn_k_3_1_int = R.drawable.back_dark;
    int btn_k_3_2_int = R.drawable.back_dark;
    int btn_k_3_3_int = R.drawable.back_dark;

    /**
     * Rotation in degrees applied to each slot. It is 0 for the back and is set by the draw to a
     * few degrees either side of 0 or of 180.
     */
    float btn_k_1_1_rot = 0f;
    float btn_k_1_2_rot = 0f;
    float btn_k_1_3_rot = 0f;
    float btn_k_2_1_rot = 0f;
    float btn_k_2_2_rot = 0f;
    float btn_k_2_3_rot = 0f;
    float btn_k_3_1_rot = 0f;
    float btn_k_3_2_rot = 0f;
    float btn_k_3_3_rot = 0f;

    /**
     * Inflates the layout and binds every button. This must complete before any click or state
     * restore, because both dereference the button fields set here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marselskiy_krest);

        // A fresh generator for this activity instance. It is not part of the saved state, so only
        // its future draws matter after recreation.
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

        // Registers this activity for all nine slots so that every tap goes through the single
        // onClick switch.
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

        // Kept local because the back button needs nothing beyond its listener. Its clicks are
        // recognised in onClick by id alone.
        Button btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);

    }

    /**
     * Dispatches every tap by the clicked view's id. The nine slot cases share the same shape:
     * ignore the tap unless the slot is visible; on the first tap draw a card not yet on the
     * table, record it and show it; on later taps open its description.
     */
    @Override
    public void onClick(View view) {
        // Declared once at the top because the description intent is built in several branches of
        // the switch.
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_back:
                // Delegates to the standard back handling of the activity instead of starting any
                // screen.
                super.onBackPressed();
                break;

            case R.id.btn_k_1_1:
                // A tap on a slot that is not VISIBLE does nothing at all, neither draw nor
                // description.
                if(btn_k_1_1.getVisibility()== View.VISIBLE) {
                    // Undrawn slot. This branch draws, and its last step sets the flag, so it runs
                    // at most once per slot until the spread is cleared.
                    if (pres_1_1 == false) {
                        // The first candidate draw. gener's fields now describe this card until
                        // the next GenerateKarta call replaces them.
                        gener.GenerateKarta(view.getContext());

                        // one redraw per card already on the table
                        if (gener.kartaName.equals(Vubrano_1_1)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_1_2)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_1_3)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_1)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_2)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_3)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_3_1)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_3_2)) {
                            gener.GenerateKarta(view.getContext());
                        }

                        if(gener.kartaName.equals(Vubrano_3_3)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        // Keeps drawing until the name matches no slot. Only when this loop ends
                        // is the card distinct from every card on the table, whatever the if chain
                        // above did. For example, if slot 1_2 holds a card and the draw repeats
                        // it, the loop draws again. The list it checks includes this slot's own
                        // name too.
                        while (uzheVubrano(gener.kartaName)) { gener.GenerateKarta(view.getContext()); }

                        // The flag and name are stored before this handler returns, so the next
                        // tap opens the description and later draws in other slots see this card
                        // as taken.
                        pres_1_1 = true;
                        // Storing the drawable id in the field as well as on the view is what lets
                        // onSaveInstanceState persist the face shown.
                        btn_k_1_1_int = gener.btnKartaDnyaImgInt;
                        Vubrano_1_1 = gener.kartaName;
                        btn_k_1_1.setImageResource(gener.btnKartaDnyaImgInt);
                        // Upright draws tilt around 0 and reversed draws around 180. If nextInt
                        // returns 1, an upright card gets 1 - 2 = -1 degree and a reversed one
                        // gets 1 + 180 - 2 = 179 degrees.
                        if (gener.kartaPolozenie == true) {
                            btn_k_1_1_rot = rand.nextInt(rot) - robr;
                        } else {
                            btn_k_1_1_rot = rand.nextInt(rot) + 180 - robr;
                        }
                        // The view takes the stored angle, so the rotation on screen and the value
                        // saved later always match.
                        btn_k_1_1.setRotation(btn_k_1_1_rot);
                    } else {
                        // Already drawn, so this tap opens the description screen for the slot's
                        // recorded card name, with the otkuda marker "opisanieCart".
                        intent = new Intent(this, ShowOpisaniyaActivity.class);
                        intent.putExtra("cardName", Vubrano_1_1);
                        intent.putExtra("otkuda", "opisanieCart");
                        startActivity(intent);
                    }
                }
                break;
            // Slot 1_2 follows the same two-tap pattern, using its own flag, name, image and
            // rotation fields.
            case R.id.btn_k_1_2:
                if(btn_k_1_2.getVisibility()== View.VISIBLE) {
                    if (pres_1_2 == false) {
                        gener.GenerateKarta(view.getContext());

                        if (gener.kartaName.equals(Vubrano_1_1)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_1_2)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_1_3)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_1)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_2)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_3)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_3_1)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_3_2)) {
                            gener.GenerateKarta(view.getContext());
                        }

                        if(gener.kartaName.equals(Vubrano_3_3)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        // Redraws until no slot, this one included, holds the drawn name. The card
                        // written to slot 1_2 is therefore new to the spread.
                        while (uzheVubrano(gener.kartaName)) { gener.GenerateKarta(view.getContext()); }

                        pres_1_2 = true;
                        btn_k_1_2_int = gener.btnKartaDnyaImgInt;
                        Vubrano_1_2 = gener.kartaName;
                        btn_k_1_2.setImageResource(gener.btnKartaDnyaImgInt);
                        if (gener.kartaPolozenie == true) {
                            btn_k_1_2_rot = rand.nextInt(rot) - robr;
                        } else {
                            // Reversed card: for example, nextInt 0 gives 0 + 180 - 2 = 178
                            // degrees, and nextInt 3 gives 181.
                            btn_k_1_2_rot = rand.nextInt(rot) + 180 - robr;
                        }
                        btn_k_1_2.setRotation(btn_k_1_2_rot);
                    } else {
                        // Repeat taps on slot 1_2 show the description of the card in Vubrano_1_2.
                        intent = new Intent(this, ShowOpisaniyaActivity.class);
                        intent.putExtra("cardName", Vubrano_1_2);
                        intent.putExtra("otkuda", "opisanieCart");
                        startActivity(intent);
                    }
                }
                break;
            // Slot 1_3 has the same draw-then-describe cycle, writing only the _1_3 fields.
            case R.id.btn_k_1_3:
                if(btn_k_1_3.getVisibility()== View.VISIBLE) {
                    if (pres_1_3 == false) {
                        gener.GenerateKarta(view.getContext());

                        if (gener.kartaName.equals(Vubrano_1_1)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_1_2)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_1_3)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_1)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_2)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_3)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_3_1)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_3_2)) {
                            gener.GenerateKarta(view.getContext());
                        }

                        if(gener.kartaName.equals(Vubrano_3_3)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        while (uzheVubrano(gener.kartaName)) { gener.GenerateKarta(view.getContext()); }

                        // The flag is set only after a unique card is found, so a tap that is
                        // still drawing never reaches the description branch.
                        pres_1_3 = true;
                        btn_k_1_3_int = gener.btnKartaDnyaImgInt;
                        Vubrano_1_3 = gener.kartaName;
                        btn_k_1_3.setImageResource(gener.btnKartaDnyaImgInt);
                        if (gener.kartaPolozenie == true) {
                            btn_k_1_3_rot = rand.nextInt(rot) - robr;
                        } else {
                            btn_k_1_3_rot = rand.nextInt(rot) + 180 - robr;
                        }
                        btn_k_1_3.setRotation(btn_k_1_3_rot);
                    } else {
                        intent = new Intent(this, ShowOpisaniyaActivity.class);
                        intent.putExtra("cardName", Vubrano_1_3);
                        intent.putExtra("otkuda", "opisanieCart");
                        startActivity(intent);
                    }
                }
                break;
            // Slot 2_1: the same flow, drawing only while pres_2_1 is false.
            case R.id.btn_k_2_1:
                if(btn_k_2_1.getVisibility()== View.VISIBLE) {
                    if (pres_2_1 == false) {
                        gener.GenerateKarta(view.getContext());

                        if (gener.kartaName.equals(Vubrano_1_1)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_1_2)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_1_3)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_1)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_2)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_3)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_3_1)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_3_2)) {
                            gener.GenerateKarta(view.getContext());
                        }

                        if(gener.kartaName.equals(Vubrano_3_3)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        // Uniqueness again comes from this loop checking all nine names, including
                        // those written by earlier taps on other slots.
                        while (uzheVubrano(gener.kartaName)) { gener.GenerateKarta(view.getContext()); }

                        pres_2_1 = true;
                        btn_k_2_1_int = gener.btnKartaDnyaImgInt;
                        Vubrano_2_1 = gener.kartaName;
                        btn_k_2_1.setImageResource(gener.btnKartaDnyaImgInt);
                        if (gener.kartaPolozenie == true) {
                            // Upright: tilt range -2 to 1 degrees, from nextInt(4) values 0 to 3
                            // minus 2.
                            btn_k_2_1_rot = rand.nextInt(rot) - robr;
                        } else {
                            btn_k_2_1_rot = rand.nextInt(rot) + 180 - robr;
                        }
                        btn_k_2_1.setRotation(btn_k_2_1_rot);
                    } else {
                        intent = new Intent(this, ShowOpisaniyaActivity.class);
                        intent.putExtra("cardName", Vubrano_2_1);
                        intent.putExtra("otkuda", "opisanieCart");
                        startActivity(intent);
                    }
                }
                break;
            // Slot 2_2 handles its first tap as a draw and later taps as a description request,
            // like the others.
            case R.id.btn_k_2_2:
                if(btn_k_2_2.getVisibility()== View.VISIBLE) {
                    if (pres_2_2 == false) {
                        gener.GenerateKarta(view.getContext());

                        if (gener.kartaName.equals(Vubrano_1_1)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_1_2)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_1_3)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_1)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_2)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_3)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_3_1)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_3_2)) {
                            gener.GenerateKarta(view.getContext());
                        }

                        if(gener.kartaName.equals(Vubrano_3_3)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        while (uzheVubrano(gener.kartaName)) { gener.GenerateKarta(view.getContext()); }

                        // Recording Vubrano_2_2 here is what keeps slots drawn after this one from
                        // repeating the card.
                        pres_2_2 = true;
                        btn_k_2_2_int = gener.btnKartaDnyaImgInt;
                        Vubrano_2_2 = gener.kartaName;
                        btn_k_2_2.setImageResource(gener.btnKartaDnyaImgInt);
                        if (gener.kartaPolozenie == true) {
                            btn_k_2_2_rot = rand.nextInt(rot) - robr;
                        } else {
                            btn_k_2_2_rot = rand.nextInt(rot) + 180 - robr;
                        }
                        btn_k_2_2.setRotation(btn_k_2_2_rot);
                    } else {
                        intent = new Intent(this, ShowOpisaniyaActivity.class);
                        intent.putExtra("cardName", Vubrano_2_2);
                        intent.putExtra("otkuda", "opisanieCart");
                        startActivity(intent);
                    }
                }
                break;
            // Slot 2_3 uses the same logic, bound to btn_k_2_3 and its _2_3 fields.
            case R.id.btn_k_2_3:
                if(btn_k_2_3.getVisibility()== View.VISIBLE) {
                    if (pres_2_3 == false) {
                        gener.GenerateKarta(view.getContext());

                        if (gener.kartaName.equals(Vubrano_1_1)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_1_2)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_1_3)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_1)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_2)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_3)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_3_1)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_3_2)) {
                            gener.GenerateKarta(view.getContext());
                        }

                        if(gener.kartaName.equals(Vubrano_3_3)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        while (uzheVubrano(gener.kartaName)) { gener.GenerateKarta(view.getContext()); }

                        pres_2_3 = true;
                        btn_k_2_3_int = gener.btnKartaDnyaImgInt;
                        Vubrano_2_3 = gener.kartaName;
                        btn_k_2_3.setImageResource(gener.btnKartaDnyaImgInt);
                        if (gener.kartaPolozenie == true) {
                            btn_k_2_3_rot = rand.nextInt(rot) - robr;
                        } else {
                            // The 180 base turns the image upside down to show a reversed card,
                            // with the same four-value jitter on top.
                            btn_k_2_3_rot = rand.nextInt(rot) + 180 - robr;
                        }
                        btn_k_2_3.setRotation(btn_k_2_3_rot);
                    } else {
                        intent = new Intent(this, ShowOpisaniyaActivity.class);
                        intent.putExtra("cardName", Vubrano_2_3);
                        intent.putExtra("otkuda", "opisanieCart");
                        startActivity(intent);
                    }
                }
                break;
            // Slot 3_1 draws on its first visible tap and describes its card after that.
            case R.id.btn_k_3_1:
                if(btn_k_3_1.getVisibility()== View.VISIBLE) {
                    if (pres_3_1 == false) {
                        gener.GenerateKarta(view.getContext());

                        if (gener.kartaName.equals(Vubrano_1_1)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_1_2)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_1_3)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_1)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_2)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_3)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_3_1)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_3_2)) {
                            gener.GenerateKarta(view.getContext());
                        }

                        if(gener.kartaName.equals(Vubrano_3_3)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        // Draws again until the name is new to the spread before anything is
                        // committed to slot 3_1.
                        while (uzheVubrano(gener.kartaName)) { gener.GenerateKarta(view.getContext()); }

                        pres_3_1 = true;
                        btn_k_3_1_int = gener.btnKartaDnyaImgInt;
                        Vubrano_3_1 = gener.kartaName;
                        btn_k_3_1.setImageResource(gener.btnKartaDnyaImgInt);
                        if (gener.kartaPolozenie == true) {
                            btn_k_3_1_rot = rand.nextInt(rot) - robr;
                        } else {
                            btn_k_3_1_rot = rand.nextInt(rot) + 180 - robr;
                        }
                        btn_k_3_1.setRotation(btn_k_3_1_rot);
                    } else {
                        intent = new Intent(this, ShowOpisaniyaActivity.class);
                        intent.putExtra("cardName", Vubrano_3_1);
                        intent.putExtra("otkuda", "opisanieCart");
                        startActivity(intent);
                    }
                }
                break;
            // Slot 3_2 repeats the same draw and describe cycle with its own fields.
            case R.id.btn_k_3_2:
                if(btn_k_3_2.getVisibility()== View.VISIBLE) {
                    if (pres_3_2 == false) {
                        gener.GenerateKarta(view.getContext());

                        if (gener.kartaName.equals(Vubrano_1_1)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_1_2)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_1_3)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_1)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_2)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_3)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_3_1)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_3_2)) {
                            gener.GenerateKarta(view.getContext());
                        }

                        if(gener.kartaName.equals(Vubrano_3_3)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        while (uzheVubrano(gener.kartaName)) { gener.GenerateKarta(view.getContext()); }

                        pres_3_2 = true;
                        btn_k_3_2_int = gener.btnKartaDnyaImgInt;
                        Vubrano_3_2 = gener.kartaName;
                        btn_k_3_2.setImageResource(gener.btnKartaDnyaImgInt);
                        if (gener.kartaPolozenie == true) {
                            btn_k_3_2_rot = rand.nextInt(rot) - robr;
                        } else {
                            btn_k_3_2_rot = rand.nextInt(rot) + 180 - robr;
                        }
                        // Applies whichever of the two angle ranges was chosen: -2 to 1 degrees
                        // upright, or 178 to 181 reversed.
                        btn_k_3_2.setRotation(btn_k_3_2_rot);
                    } else {
                        intent = new Intent(this, ShowOpisaniyaActivity.class);
                        intent.putExtra("cardName", Vubrano_3_2);
                        intent.putExtra("otkuda", "opisanieCart");
                        startActivity(intent);
                    }
                }
                break;
            // Slot 3_3 is the last of the nine identical slot cases.
            case R.id.btn_k_3_3:
                if(btn_k_3_3.getVisibility()== View.VISIBLE) {
                    if (pres_3_3 == false) {
                        gener.GenerateKarta(view.getContext());

                        if (gener.kartaName.equals(Vubrano_1_1)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_1_2)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_1_3)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_1)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_2)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_2_3)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_3_1)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        if (gener.kartaName.equals(Vubrano_3_2)) {
                            gener.GenerateKarta(view.getContext());
                        }

                        if(gener.kartaName.equals(Vubrano_3_3)) {
                            gener.GenerateKarta(view.getContext());
                        }
                        // After this loop, the drawn card differs from the other eight slots'
                        // cards, which are all part of the checked list.
                        while (uzheVubrano(gener.kartaName)) { gener.GenerateKarta(view.getContext()); }

                        pres_3_3 = true;
                        btn_k_3_3_int = gener.btnKartaDnyaImgInt;
                        Vubrano_3_3 = gener.kartaName;
                        btn_k_3_3.setImageResource(gener.btnKartaDnyaImgInt);
                        if (gener.kartaPolozenie == true) {
                            btn_k_3_3_rot = rand.nextInt(rot) - robr;
                        } else {
                            btn_k_3_3_rot = rand.nextInt(rot) + 180 - robr;
                        }
                        btn_k_3_3.setRotation(btn_k_3_3_rot);
                    } else {
                        intent = new Intent(this, ShowOpisaniyaActivity.class);
                        intent.putExtra("cardName", Vubrano_3_3);
                        intent.putExtra("otkuda", "opisanieCart");
                        // Opens the description of the card shown in slot 3_3.
                        startActivity(intent);
                    }
                }
                break;
            // Resets every slot to its starting state. The flags are cleared so the next tap on
            // any slot draws again instead of opening a description.
            case R.id.btn_Ocistit:
                pres_1_1 = false;
                pres_1_2 = false;
                pres_1_3 = false;
                pres_2_1 = false;
                pres_2_2 = false;
                pres_2_3 = false;
                pres_3_1 = false;
                pres_3_2 = false;
                pres_3_3 = false;

                // Emptying the names frees every card, so uzheVubrano no longer blocks any of them
                // in the next spread.
                Vubrano_1_1 = "";
                Vubrano_1_2 = "";
                Vubrano_1_3 = "";
                Vubrano_2_1 = "";
                Vubrano_2_2 = "";
                Vubrano_2_3 = "";
                Vubrano_3_1 = "";
                Vubrano_3_2 = "";
                Vubrano_3_3 = "";

                // The stored image ids go back to the card back first, because the view updates
                // below read these fields rather than the constant.
                btn_k_1_1_int = R.drawable.back_dark;
                btn_k_1_2_int = R.drawable.back_dark;
                btn_k_1_3_int = R.drawable.back_dark;
                btn_k_2_1_int = R.drawable.back_dark;
                btn_k_2_2_int = R.drawable.back_dark;
                btn_k_2_3_int = R.drawable.back_dark;
                btn_k_3_1_int = R.drawable.back_dark;
                btn_k_3_2_int = R.drawable.back_dark;
                btn_k_3_3_int = R.drawable.back_dark;

                // Zero rotation so the card backs sit straight, matching the initial field values.
                btn_k_1_1_rot = 0f;
                btn_k_1_2_rot = 0f;
                btn_k_1_3_rot = 0f;
                btn_k_2_1_rot = 0f;
                btn_k_2_2_rot = 0f;
                btn_k_2_3_rot = 0f;
                btn_k_3_1_rot = 0f;
                btn_k_3_2_rot = 0f;
                btn_k_3_3_rot = 0f;

                // Pushes the reset images onto the views. This must follow the field resets, or
                // the old faces would be reapplied.
                btn_k_1_1.setImageResource(btn_k_1_1_int);
                btn_k_1_2.setImageResource(btn_k_1_2_int);
                btn_k_1_3.setImageResource(btn_k_1_3_int);
                btn_k_2_1.setImageResource(btn_k_2_1_int);
                btn_k_2_2.setImageResource(btn_k_2_2_int);
                btn_k_2_3.setImageResource(btn_k_2_3_int);
                btn_k_3_1.setImageResource(btn_k_3_1_int);
                btn_k_3_2.setImageResource(btn_k_3_2_int);
                btn_k_3_3.setImageResource(btn_k_3_3_int);

                // Straightens every slot view using the rotation fields just zeroed.
                btn_k_1_1.setRotation(btn_k_1_1_rot);
                btn_k_1_2.setRotation(btn_k_1_2_rot);
                btn_k_1_3.setRotation(btn_k_1_3_rot);
                btn_k_2_1.setRotation(btn_k_2_1_rot);
                btn_k_2_2.setRotation(btn_k_2_2_rot);
                btn_k_2_3.setRotation(btn_k_2_3_rot);
                btn_k_3_1.setRotation(btn_k_3_1_rot);
                btn_k_3_2.setRotation(btn_k_3_2_rot);
                btn_k_3_3.setRotation(btn_k_3_3_rot);
                break;
            // Opens the description of the spread itself rather than a card. It sends the spread
            // key "marselskiyKrest" and the otkuda marker "opisanieRasklada", which distinguishes
            // this request from per-card ones.
            case R.id.btn_OpisanieRasklad:
                intent = new Intent(this, ShowOpisaniyaActivity.class);
                intent.putExtra("gadanieName", "marselskiyKrest");
                intent.putExtra("otkuda", "opisanieRasklada");
                startActivity(intent);
                break;
            // Any other view id is ignored, so a listener attached elsewhere to this activity has
            // no effect here.
            default:break;
        }
    }

    /**
     * True when a slot already holds this card. Each slot's draw in onClick is repeated while it
     * is, so one spread never shows the same card twice.
     */
    private boolean uzheVubrano(String name) {
        // Builds a list of the nine current names on each call and checks it with equals. The
        // result reflects any slot just filled in onClick.
        return Arrays.asList(Vubrano_1_1, Vubrano_1_2, Vubrano_1_3, Vubrano_2_1, Vubrano_2_2,
                Vubrano_2_3, Vubrano_3_1, Vubrano_3_2, Vubrano_3_3).contains(name);
    }

    /**
     * Writes all nine slots' four values under keys equal to the field names.
     * onRestoreInstanceState reads the same keys, so a renamed key must change in both places.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Drawn flags are saved so that a slot keeps its tap behaviour, describe rather than draw,
        // after recreation.
        outState.putBoolean("pres_1_1", pres_1_1);
        outState.putBoolean("pres_1_2", pres_1_2);
        outState.putBoolean("pres_1_3", pres_1_3);
        outState.putBoolean("pres_2_1", pres_2_1);
        outState.putBoolean("pres_2_2", pres_2_2);
        outState.putBoolean("pres_2_3", pres_2_3);
        outState.putBoolean("pres_3_1", pres_3_1);
        outState.putBoolean("pres_3_2", pres_3_2);
        outState.putBoolean("pres_3_3", pres_3_3);

        // Card names are saved so that the uniqueness check and the description intents still work
        // on the restored spread.
        outState.putString("Vubrano_1_1", Vubrano_1_1);
        outState.putString("Vubrano_1_2", Vubrano_1_2);
        outState.putString("Vubrano_1_3", Vubrano_1_3);
        outState.putString("Vubrano_2_1", Vubrano_2_1);
        outState.putString("Vubrano_2_2", Vubrano_2_2);
        outState.putString("Vubrano_2_3", Vubrano_2_3);
        outState.putString("Vubrano_3_1", Vubrano_3_1);
        outState.putString("Vubrano_3_2", Vubrano_3_2);
        outState.putString("Vubrano_3_3", Vubrano_3_3);

        // Drawable ids are saved because the face shown cannot be rebuilt from the name here.
        outState.putInt("btn_k_1_1_int", btn_k_1_1_int);
        outState.putInt("btn_k_1_2_int", btn_k_1_2_int);
        outState.putInt("btn_k_1_3_int", btn_k_1_3_int);
        outState.putInt("btn_k_2_1_int", btn_k_2_1_int);
        outState.putInt("btn_k_2_2_int", btn_k_2_2_int);
        outState.putInt("btn_k_2_3_int", btn_k_2_3_int);
        outState.putInt("btn_k_3_1_int", btn_k_3_1_int);
        outState.putInt("btn_k_3_2_int", btn_k_3_2_int);
        outState.putInt("btn_k_3_3_int", btn_k_3_3_int);

        // Rotations are saved so that restored cards keep the exact tilt and orientation they were
        // drawn with.
        outState.putFloat("btn_k_1_1_rot", btn_k_1_1_rot);
        outState.putFloat("btn_k_1_2_rot", btn_k_1_2_rot);
        outState.putFloat("btn_k_1_3_rot", btn_k_1_3_rot);
        outState.putFloat("btn_k_2_1_rot", btn_k_2_1_rot);
        outState.putFloat("btn_k_2_2_rot", btn_k_2_2_rot);
        outState.putFloat("btn_k_2_3_rot", btn_k_2_3_rot);
        outState.putFloat("btn_k_3_1_rot", btn_k_3_1_rot);
        outState.putFloat("btn_k_3_2_rot", btn_k_3_2_rot);
        outState.putFloat("btn_k_3_3_rot", btn_k_3_3_rot);
    }

    /**
     * Restores the fields written by onSaveInstanceState and then reapplies them to the buttons.
     * Android calls this after onCreate, so the button fields are already bound when it runs.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Bundle.getBoolean returns false for a missing key, which would leave the slot drawable
        // again.
        pres_1_1 =savedInstanceState.getBoolean("pres_1_1");
        pres_1_2 = savedInstanceState.getBoolean("pres_1_2");
        pres_1_3 = savedInstanceState.getBoolean("pres_1_3");
        pres_2_1 = savedInstanceState.getBoolean("pres_2_1");
        pres_2_2 = savedInstanceState.getBoolean("pres_2_2");
        pres_2_3 = savedInstanceState.getBoolean("pres_2_3");
        pres_3_1 = savedInstanceState.getBoolean("pres_3_1");
        pres_3_2 = savedInstanceState.getBoolean("pres_3_2");
        pres_3_3 = savedInstanceState.getBoolean("pres_3_3");

        // Restored names bring back the set that uzheVubrano checks, so later draws still avoid
        // cards already on the table.
        Vubrano_1_1 = savedInstanceState.getString("Vubrano_1_1");
        Vubrano_1_2 = savedInstanceState.getString("Vubrano_1_2");
        Vubrano_1_3 = savedInstanceState.getString("Vubrano_1_3");
        Vubrano_2_1 = savedInstanceState.getString("Vubrano_2_1");
        Vubrano_2_2 = savedInstanceState.getString("Vubrano_2_2");
        Vubrano_2_3 = savedInstanceState.getString("Vubrano_2_3");
        Vubrano_3_1 = savedInstanceState.getString("Vubrano_3_1");
        Vubrano_3_2 = savedInstanceState.getString("Vubrano_3_2");
        Vubrano_3_3 = savedInstanceState.getString("Vubrano_3_3");

        // Bundle.getInt returns 0 for a missing key. Normally each key is present because
        // onSaveInstanceState writes all nine.
        btn_k_1_1_int = savedInstanceState.getInt("btn_k_1_1_int");
        btn_k_1_2_int = savedInstanceState.getInt("btn_k_1_2_int");
        btn_k_1_3_int = savedInstanceState.getInt("btn_k_1_3_int");
        btn_k_2_1_int = savedInstanceState.getInt("btn_k_2_1_int");
        btn_k_2_2_int = savedInstanceState.getInt("btn_k_2_2_int");
        btn_k_2_3_int = savedInstanceState.getInt("btn_k_2_3_int");
        btn_k_3_1_int = savedInstanceState.getInt("btn_k_3_1_int");
        btn_k_3_2_int = savedInstanceState.getInt("btn_k_3_2_int");
        btn_k_3_3_int = savedInstanceState.getInt("btn_k_3_3_int");

        // Bundle.getFloat returns 0 for a missing key, which is the same angle as an undrawn slot.
        btn_k_1_1_rot = savedInstanceState.getFloat("btn_k_1_1_rot");
        btn_k_1_2_rot = savedInstanceState.getFloat("btn_k_1_2_rot");
        btn_k_1_3_rot = savedInstanceState.getFloat("btn_k_1_3_rot");
        btn_k_2_1_rot = savedInstanceState.getFloat("btn_k_2_1_rot");
        btn_k_2_2_rot = savedInstanceState.getFloat("btn_k_2_2_rot");
        btn_k_2_3_rot = savedInstanceState.getFloat("btn_k_2_3_rot");
        btn_k_3_1_rot = savedInstanceState.getFloat("btn_k_3_1_rot");
        btn_k_3_2_rot = savedInstanceState.getFloat("btn_k_3_2_rot");
        btn_k_3_3_rot = savedInstanceState.getFloat("btn_k_3_3_rot");

        // The views are rebuilt from the layout on recreation, so the saved faces must be set
        // again here.
        btn_k_1_1.setImageResource(btn_k_1_1_int);
        btn_k_1_2.setImageResource(btn_k_1_2_int);
        btn_k_1_3.setImageResource(btn_k_1_3_int);
        btn_k_2_1.setImageResource(btn_k_2_1_int);
        btn_k_2_2.setImageResource(btn_k_2_2_int);
        btn_k_2_3.setImageResource(btn_k_2_3_int);
        btn_k_3_1.setImageResource(btn_k_3_1_int);
        btn_k_3_2.setImageResource(btn_k_3_2_int);
        btn_k_3_3.setImageResource(btn_k_3_3_int);

        // Reapplies the saved angles last, restoring each slot's tilt and whether its card is
        // reversed.
        btn_k_1_1.setRotation(btn_k_1_1_rot);
        btn_k_1_2.setRotation(btn_k_1_2_rot);
        btn_k_1_3.setRotation(btn_k_1_3_rot);
        btn_k_2_1.setRotation(btn_k_2_1_rot);
        btn_k_2_2.setRotation(btn_k_2_2_rot);
        btn_k_2_3.setRotation(btn_k_2_3_rot);
        btn_k_3_1.setRotation(btn_k_3_1_rot);
        btn_k_3_2.setRotation(btn_k_3_2_rot);
        btn_k_3_3.setRotation(btn_k_3_3_rot);
    }
}
