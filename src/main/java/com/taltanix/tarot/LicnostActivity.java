/*
 * Lays out a nine-cell card spread in which each cell starts face down. A first tap on a cell
 * reveals a card, and a second tap opens ShowOpisaniyaActivity with that card's name. Each cell
 * keeps four parallel fields: a drawn flag, the card name, the drawable id it shows and its
 * rotation in degrees. onClick draws through one shared CardGenerator, uses uzheVubrano to reject
 * names another cell already holds, and writes all four fields plus the button's image and
 * rotation. The clear button puts all nine cells back face down, and onSaveInstanceState and
 * onRestoreInstanceState carry the thirty-six fields through the Bundle and reapply images and
 * rotations to the rebuilt buttons.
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
 * One listener serves all twelve clickable buttons registered in onCreate: nine cells, clear,
 * spread description and back. Each cell's fields share the suffix of its button id, so btn_k_2_3
 * goes with pres_2_3, Vubrano_2_3, btn_k_2_3_int and btn_k_2_3_rot. A change to one cell has to
 * touch all four fields, its onClick case, the clear case, and both save and restore.
 */
public class LicnostActivity extends AppCompatActivity implements View.OnClickListener {



    /**
     * Created in onCreate and reused for every draw. After each GenerateKarta call, onClick reads
     * kartaName, btnKartaDnyaImgInt and kartaPolozenie from it, so those fields describe only the
     * most recent draw, whichever cell it was for.
     */
    CardGenerator gener;
    /**
     * Used only to pick the small tilt of a revealed card; which card comes up is decided by
     * gener.
     */
    Random rand = new Random();

    /**
     * false means the cell is still face down and a tap draws a card; true means a tap opens that
     * card's description instead. Clear resets all nine to false. They are boxed Booleans, so the
     * == false tests in onClick unbox them.
     */
    Boolean
            pres_1_1 = false, pres_1_2 = false, pres_1_3 = false,
            pres_2_1 = false, pres_2_2 = false, pres_2_3 = false,
            pres_3_1 = false, pres_3_2 = false, pres_3_3 = false;

    /**
     * Card name held by each cell, empty until the cell is drawn and again after clear.
     * uzheVubrano scans all nine, so a cell's name has to be stored as soon as it is drawn for
     * later draws in other cells to avoid it.
     */
    String Vubrano_1_1 = "", Vubrano_1_2 = "", Vubrano_1_3 = ""
            , Vubrano_2_1 = "", Vubrano_2_2 = "", Vubrano_2_3 = ""
            , Vubrano_3_1 = "", Vubrano_3_2 = "", Vubrano_3_3 = "";

    /**
     * The nine card cells, looked up once in onCreate; onClick, the clear case and
     * onRestoreInstanceState set their images and rotations directly.
     */
    ImageButton btn_k_1_1, btn_k_1_2, btn_k_1_3
            , btn_k_2_1, btn_k_2_2, btn_k_2_3
            , btn_k_3_1, btn_k_3_2, btn_k_3_3;
    Button btn_Ocistit, btn_OpisanieRasklad;

    /**
     * Drawable resource id each cell shows, with back_dark as the face-down image. The id is kept
     * in a field rather than read back from the button, so it can be put into the Bundle and
     * reapplied after the activity is recreated.
     */
    int btn_k_1_1_int = R.drawable.back_dark, btn_k_1_2_int = R.drawable.back_dark, btn_k_1_3_int = R.drawable.back_dark
            , btn_k_2_1_int = R.drawable.back_dark, btn_k_2_2_int = R.drawable.back_dark, btn_k_2_3_int = R.drawable.back_dark
            , btn_k_3_1_int = R.drawable.back_dark, btn_k_3_2_int = R.drawable.back_dark, btn_k_3_3_int = R.drawable.back_dark;

    /**
     * Rotation in degrees passed to setRotation. It is 0 for a face-down cell and near 0 or near
     * 180 for a revealed card, depending on kartaPolozenie at the time of the draw.
     */
    float btn_k_1_1_rot = 0.0f, btn_k_1_2_rot= 0.0f, btn_k_1_3_rot= 0.0f
            , btn_k_2_1_rot= 0.0f, btn_k_2_2_rot= 0.0f, btn_k_2_3_rot= 0.0f
            , btn_k_3_1_rot= 0.0f, btn_k_3_2_rot= 0.0f, btn_k_3_3_rot= 0.0f;

    /**
     * rot is the bound for rand.nextInt and robr the offset subtracted from the result. nextInt(4)
     * yields 0 to 3, so an upright card tilts by -2 to 1 degrees; a reversed card adds 180, giving
     * 178 to 181.
     */
    int rot = 4, robr = 2;
    TextView tv_Vuberite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls below, or they return null and
        // the setOnClickListener calls that follow throw.
        setContentView(R.layout.activity_licnost);

        // One generator per activity instance. A recreated activity gets a fresh one, while the
        // spread itself comes back from the Bundle in onRestoreInstanceState.
        gener = new CardGenerator();

        // Each of these ids must exist in activity_licnost, because every result is dereferenced
        // right after when the listener is registered.
        btn_k_1_1=findViewById(R.id.btn_k_1_1);
        btn_k_1_2=findViewById(R.id.btn_k_1_2);
        btn_k_1_3=findViewById(R.id.btn_k_1_3);
        btn_k_2_1=findViewById(R.id.btn_k_2_1);
        btn_k_2_2=findViewById(R.id.btn_k_2_2);
        btn_k_2_3=findViewById(R.id.btn_k_2_3);
        btn_k_3_1=findViewById(R.id.btn_k_3_1);
        btn_k_3_2=findViewById(R.id.btn_k_3_2);
        btn_k_3_3=findViewById(R.id.btn_k_3_3);


        // All nine cells share this activity as listener; onClick picks the right cell's fields
        // from the clicked view's id.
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

        // Opens the description of the whole spread rather than of a single card.
        btn_OpisanieRasklad = findViewById(R.id.btn_OpisanieRasklad);
        btn_OpisanieRasklad.setOnClickListener(this);



         // Kept as a local because nothing but its id is used later, in the back case of onClick.
         Button btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every case ends in break, and the switch has no default, so a click from a view with any
        // other id does nothing.
        switch (view.getId())
        {
            // Returns every cell to its face-down state, so the next tap on any cell draws again.
            case R.id.btn_Ocistit:

                // Flags go back to false, so a tap draws a new card instead of opening a
                // description.
                pres_1_1 = false; pres_1_2 = false; pres_1_3 = false;
                pres_2_1 = false; pres_2_2 = false; pres_2_3 = false;
                pres_3_1 = false; pres_3_2 = false; pres_3_3 = false;

                // Clearing the names matters as much as clearing the flags: a stale name would
                // keep that card out of every later draw through uzheVubrano.
                Vubrano_1_1 = ""; Vubrano_1_2 = ""; Vubrano_1_3 = "";
                Vubrano_2_1 = ""; Vubrano_2_2 = ""; Vubrano_2_3 = "";
                Vubrano_3_1 = ""; Vubrano_3_2 = ""; Vubrano_3_3 = "";


                // Each cell's stored image goes back to the face-down drawable, so a later save
                // writes back_dark instead of the old card.
                btn_k_1_1_int = R.drawable.back_dark; btn_k_1_2_int = R.drawable.back_dark; btn_k_1_3_int = R.drawable.back_dark;
                btn_k_2_1_int = R.drawable.back_dark; btn_k_2_2_int = R.drawable.back_dark; btn_k_2_3_int = R.drawable.back_dark;
                btn_k_3_1_int = R.drawable.back_dark; btn_k_3_2_int = R.drawable.back_dark; btn_k_3_3_int = R.drawable.back_dark;

                // Face-down cells sit straight, so any tilt or half turn from a reversed card is
                // removed.
                btn_k_1_1_rot = 0.0f;btn_k_1_2_rot = 0.0f; btn_k_1_3_rot = 0.0f;
                btn_k_2_1_rot= 0.0f; btn_k_2_2_rot = 0.0f; btn_k_2_3_rot= 0.0f;
                btn_k_3_1_rot= 0.0f; btn_k_3_2_rot = 0.0f; btn_k_3_3_rot= 0.0f;


                // Setting the fields alone does not change the screen, so the reset images and
                // rotations are pushed to the buttons here.
                btn_k_1_1.setImageResource(btn_k_1_1_int); btn_k_1_2.setImageResource(btn_k_1_2_int); btn_k_1_3.setImageResource(btn_k_1_3_int);
                btn_k_2_1.setImageResource(btn_k_2_1_int); btn_k_2_2.setImageResource(btn_k_2_2_int); btn_k_2_3.setImageResource(btn_k_2_3_int);
                btn_k_3_1.setImageResource(btn_k_3_1_int); btn_k_3_2.setImageResource(btn_k_3_2_int); btn_k_3_3.setImageResource(btn_k_3_3_int);

                btn_k_1_1.setRotation(btn_k_1_1_rot); btn_k_1_2.setRotation(btn_k_1_2_rot); btn_k_1_3.setRotation(btn_k_1_3_rot);
                btn_k_2_1.setRotation(btn_k_2_1_rot); btn_k_2_2.setRotation(btn_k_2_2_rot); btn_k_2_3.setRotation(btn_k_2_3_rot);
                btn_k_3_1.setRotation(btn_k_3_1_rot); btn_k_3_2.setRotation(btn_k_3_2_rot); btn_k_3_3.setRotation(btn_k_3_3_rot);

                break;


            // Asks ShowOpisaniyaActivity for the spread's description. gadanieName names the
            // spread and otkuda is "opisanieRasklada", while a tap on a revealed card sends
            // cardName with otkuda "opisanieCart".
            case R.id.btn_OpisanieRasklad:
                Intent intentShowOpisaniya = new Intent(LicnostActivity.this, ShowOpisaniyaActivity.class);
                intentShowOpisaniya.putExtra("gadanieName", "Licnost");
                intentShowOpisaniya.putExtra("otkuda", "opisanieRasklada");
                startActivity(intentShowOpisaniya);
                break;

            // Passes the tap to the superclass's back handling, so this button leaves the screen
            // the same way the system back key does.
            case R.id.btn_back:
                super.onBackPressed();
                break;




            // Cell 1_1. All nine cell cases that follow use the same pattern and differ only in
            // which button and which four fields they touch.
            case R.id.btn_k_1_1:
                // Only a visible cell reacts; for any other visibility the case falls through to
                // break without changing anything.
                if (btn_k_1_1.getVisibility() == View.VISIBLE) {

                    // The first tap on a face-down cell draws a card. Every later tap, until
                    // clear, opens the description of the card already stored.
                    if (pres_1_1 == false) {

                        // Draws a candidate card. The nine checks below run in order, and each
                        // match triggers one more draw. A card replaced by an early check is
                        // tested only by the checks after it, so the loop after them draws again
                        // until the card lies in no cell.
                        gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_1)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_1_2)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_1_3)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_2_1)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_2_2)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_2_3)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_3_1)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_3_2)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_3_3)) { gener.GenerateKarta(view.getContext());}
                        while (uzheVubrano(gener.kartaName)) { gener.GenerateKarta(view.getContext()); }
                        // Setting the flag and the name together stops this cell from drawing
                        // again and keeps its card out of every later draw in the other cells.
                        pres_1_1 = true;
                        // The drawable id is copied into the cell's own field so it outlives
                        // gener's next draw and can be saved and reapplied.
                        btn_k_1_1_int = gener.btnKartaDnyaImgInt;
                        Vubrano_1_1 = gener.kartaName;
                        btn_k_1_1.setImageResource(gener.btnKartaDnyaImgInt);
                        // When kartaPolozenie is true the card stays near upright; when it is
                        // false a half turn is added so the card shows upside down. For example,
                        // if nextInt(4) returns 3, upright gives 3 - 2 = 1 degree and reversed
                        // gives 3 + 180 - 2 = 181 degrees.
                        if (gener.kartaPolozenie == true)
                        {
                            btn_k_1_1_rot = rand.nextInt(rot) - robr;
                        }
                        else
                        {
                            btn_k_1_1_rot = rand.nextInt(rot) + 180 - robr;
                        }
                        btn_k_1_1.setRotation(btn_k_1_1_rot);
                    }
                    else
                    {
                        // Uses the stored name rather than gener.kartaName, since gener may have
                        // drawn for another cell after this one was revealed.
                        Intent intent = new Intent(this, ShowOpisaniyaActivity.class);
                        intent.putExtra("cardName", Vubrano_1_1);
                        intent.putExtra("otkuda", "opisanieCart");
                        startActivity(intent);
                    }
                }
                break;


            // Cell 1_2: the same draw-then-describe flow as cell 1_1, on the 1_2 button and
            // fields.
            case R.id.btn_k_1_2:
                if (btn_k_1_2.getVisibility() == View.VISIBLE) {

                    if (pres_1_2 == false) {

                        gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_1)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_1_2)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_1_3)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_2_1)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_2_2)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_2_3)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_3_1)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_3_2)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_3_3)) { gener.GenerateKarta(view.getContext());}
                        // The loop ends only once gener yields a name that no cell holds; each
                        // pass is a fresh GenerateKarta call that replaces all of gener's fields.
                        while (uzheVubrano(gener.kartaName)) { gener.GenerateKarta(view.getContext()); }
                        pres_1_2 = true;
                        btn_k_1_2_int = gener.btnKartaDnyaImgInt;
                        // From here on, draws in the other eight cells treat this name as taken.
                        Vubrano_1_2 = gener.kartaName;
                        // Uses gener's id directly, which equals the value just stored in
                        // btn_k_1_2_int.
                        btn_k_1_2.setImageResource(gener.btnKartaDnyaImgInt);
                        // Example: if nextInt(4) returns 0, upright gives -2 degrees and reversed
                        // gives 178.
                        if (gener.kartaPolozenie == true)
                        {
                            btn_k_1_2_rot = rand.nextInt(rot) - robr;
                        }
                        else
                        {
                            btn_k_1_2_rot = rand.nextInt(rot) + 180 - robr;
                        }
                        btn_k_1_2.setRotation(btn_k_1_2_rot);
                    }
                    else
                    {
                        // The second tap sends only this cell's stored name and the "opisanieCart"
                        // marker; the drawn flag stays true, so returning shows the same card.
                        Intent intent = new Intent(this, ShowOpisaniyaActivity.class);
                        intent.putExtra("cardName", Vubrano_1_2);
                        intent.putExtra("otkuda", "opisanieCart");
                        startActivity(intent);
                    }
                }
                break;


            // Cell 1_3, following the cell 1_1 pattern with its own fields.
            case R.id.btn_k_1_3:
                if (btn_k_1_3.getVisibility() == View.VISIBLE) {

                    if (pres_1_3 == false) {

                        gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_1)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_1_2)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_1_3)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_2_1)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_2_2)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_2_3)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_3_1)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_3_2)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_3_3)) { gener.GenerateKarta(view.getContext());}
                        while (uzheVubrano(gener.kartaName)) { gener.GenerateKarta(view.getContext()); }
                        // Set only after a card not held by any cell is found, so a true flag
                        // always comes with a non-empty name.
                        pres_1_3 = true;
                        btn_k_1_3_int = gener.btnKartaDnyaImgInt;
                        Vubrano_1_3 = gener.kartaName;
                        btn_k_1_3.setImageResource(gener.btnKartaDnyaImgInt);
                        if (gener.kartaPolozenie == true)
                        {
                            // Example: if nextInt(4) returns 1, upright gives -1 degree and
                            // reversed gives 179.
                            btn_k_1_3_rot = rand.nextInt(rot) - robr;
                        }
                        else
                        {
                            btn_k_1_3_rot = rand.nextInt(rot) + 180 - robr;
                        }
                        btn_k_1_3.setRotation(btn_k_1_3_rot);
                    }
                    else
                    {
                        // Opens the description of the card stored for cell 1_3.
                        Intent intent = new Intent(this, ShowOpisaniyaActivity.class);
                        intent.putExtra("cardName", Vubrano_1_3);
                        intent.putExtra("otkuda", "opisanieCart");
                        startActivity(intent);
                    }
                }
                break;


            // Cell 2_1, with the same flow as the other cells.
            case R.id.btn_k_2_1:
                if (btn_k_2_1.getVisibility() == View.VISIBLE) {

                    if (pres_2_1 == false) {

                        gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_1)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_1_2)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_1_3)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_2_1)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_2_2)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_2_3)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_3_1)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_3_2)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_3_3)) { gener.GenerateKarta(view.getContext());}
                        while (uzheVubrano(gener.kartaName)) { gener.GenerateKarta(view.getContext()); }
                        pres_2_1 = true;
                        btn_k_2_1_int = gener.btnKartaDnyaImgInt;
                        // The name is stored before the next tap anywhere, because uzheVubrano in
                        // the other cases reads these fields directly.
                        Vubrano_2_1 = gener.kartaName;
                        btn_k_2_1.setImageResource(gener.btnKartaDnyaImgInt);
                        if (gener.kartaPolozenie == true)
                        {
                            // The result is an int in -2 to 1, widened to float for the rotation
                            // field.
                            btn_k_2_1_rot = rand.nextInt(rot) - robr;
                        }
                        else
                        {
                            // Reversed card: 180 plus the same small tilt, so 178 to 181 degrees.
                            btn_k_2_1_rot = rand.nextInt(rot) + 180 - robr;
                        }
                        btn_k_2_1.setRotation(btn_k_2_1_rot);
                    }
                    else
                    {
                        Intent intent = new Intent(this, ShowOpisaniyaActivity.class);
                        intent.putExtra("cardName", Vubrano_2_1);
                        intent.putExtra("otkuda", "opisanieCart");
                        startActivity(intent);
                    }
                }
                break;


            // Cell 2_2, with the same flow as the other cells.
            case R.id.btn_k_2_2:
                if (btn_k_2_2.getVisibility() == View.VISIBLE) {

                    if (pres_2_2 == false) {

                        gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_1)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_1_2)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_1_3)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_2_1)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_2_2)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_2_3)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_3_1)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_3_2)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_3_3)) { gener.GenerateKarta(view.getContext());}
                        while (uzheVubrano(gener.kartaName)) { gener.GenerateKarta(view.getContext()); }
                        // After this the cell keeps its card until clear; later taps in this case
                        // take the description branch.
                        pres_2_2 = true;
                        btn_k_2_2_int = gener.btnKartaDnyaImgInt;
                        Vubrano_2_2 = gener.kartaName;
                        btn_k_2_2.setImageResource(gener.btnKartaDnyaImgInt);
                        if (gener.kartaPolozenie == true)
                        {
                            // Example: if nextInt(4) returns 2, the rotation is 0 degrees, an
                            // exactly upright card.
                            btn_k_2_2_rot = rand.nextInt(rot) - robr;
                        }
                        else
                        {
                            // With the same 2, a reversed card gets 180 degrees, exactly upside
                            // down.
                            btn_k_2_2_rot = rand.nextInt(rot) + 180 - robr;
                        }
                        btn_k_2_2.setRotation(btn_k_2_2_rot);
                    }
                    else
                    {
                        Intent intent = new Intent(this, ShowOpisaniyaActivity.class);
                        intent.putExtra("cardName", Vubrano_2_2);
                        intent.putExtra("otkuda", "opisanieCart");
                        startActivity(intent);
                    }
                }
                break;


            // Cell 2_3, with the same flow as the other cells.
            case R.id.btn_k_2_3:
                if (btn_k_2_3.getVisibility() == View.VISIBLE) {

                    if (pres_2_3 == false) {

                        gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_1)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_1_2)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_1_3)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_2_1)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_2_2)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_2_3)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_3_1)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_3_2)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_3_3)) { gener.GenerateKarta(view.getContext());}
                        while (uzheVubrano(gener.kartaName)) { gener.GenerateKarta(view.getContext()); }
                        pres_2_3 = true;
                        // Saved by onSaveInstanceState under the same key name, so the card's face
                        // survives recreation.
                        btn_k_2_3_int = gener.btnKartaDnyaImgInt;
                        Vubrano_2_3 = gener.kartaName;
                        btn_k_2_3.setImageResource(gener.btnKartaDnyaImgInt);
                        if (gener.kartaPolozenie == true)
                        {
                            btn_k_2_3_rot = rand.nextInt(rot) - robr;
                        }
                        else
                        {
                            btn_k_2_3_rot = rand.nextInt(rot) + 180 - robr;
                        }
                        // setRotation turns the button about its pivot, so the whole image is
                        // tilted or flipped.
                        btn_k_2_3.setRotation(btn_k_2_3_rot);
                    }
                    else
                    {
                        Intent intent = new Intent(this, ShowOpisaniyaActivity.class);
                        intent.putExtra("cardName", Vubrano_2_3);
                        intent.putExtra("otkuda", "opisanieCart");
                        startActivity(intent);
                    }
                }
                break;


            // Cell 3_1, with the same flow as the other cells.
            case R.id.btn_k_3_1:
                if (btn_k_3_1.getVisibility() == View.VISIBLE) {

                    if (pres_3_1 == false) {

                        gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_1)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_1_2)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_1_3)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_2_1)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_2_2)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_2_3)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_3_1)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_3_2)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_3_3)) { gener.GenerateKarta(view.getContext());}
                        // By the time this cell is tapped, up to eight other cells may hold cards,
                        // and all of them are excluded.
                        while (uzheVubrano(gener.kartaName)) { gener.GenerateKarta(view.getContext()); }
                        pres_3_1 = true;
                        btn_k_3_1_int = gener.btnKartaDnyaImgInt;
                        Vubrano_3_1 = gener.kartaName;
                        btn_k_3_1.setImageResource(gener.btnKartaDnyaImgInt);
                        if (gener.kartaPolozenie == true)
                        {
                            // Upright tilt in -2 to 1 degrees.
                            btn_k_3_1_rot = rand.nextInt(rot) - robr;
                        }
                        else
                        {
                            // Reversed tilt in 178 to 181 degrees.
                            btn_k_3_1_rot = rand.nextInt(rot) + 180 - robr;
                        }
                        btn_k_3_1.setRotation(btn_k_3_1_rot);
                    }
                    else
                    {
                        Intent intent = new Intent(this, ShowOpisaniyaActivity.class);
                        intent.putExtra("cardName", Vubrano_3_1);
                        intent.putExtra("otkuda", "opisanieCart");
                        startActivity(intent);
                    }
                }
                break;


            // Cell 3_2, with the same flow as the other cells.
            case R.id.btn_k_3_2:
                if (btn_k_3_2.getVisibility() == View.VISIBLE) {

                    if (pres_3_2 == false) {

                        gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_1)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_1_2)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_1_3)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_2_1)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_2_2)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_2_3)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_3_1)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_3_2)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_3_3)) { gener.GenerateKarta(view.getContext());}
                        while (uzheVubrano(gener.kartaName)) { gener.GenerateKarta(view.getContext()); }
                        // The flag, name, image id and rotation of this cell are written in this
                        // single handler, so they always match one draw.
                        pres_3_2 = true;
                        btn_k_3_2_int = gener.btnKartaDnyaImgInt;
                        Vubrano_3_2 = gener.kartaName;
                        btn_k_3_2.setImageResource(gener.btnKartaDnyaImgInt);
                        if (gener.kartaPolozenie == true)
                        {
                            btn_k_3_2_rot = rand.nextInt(rot) - robr;
                        }
                        else
                        {
                            btn_k_3_2_rot = rand.nextInt(rot) + 180 - robr;
                        }
                        btn_k_3_2.setRotation(btn_k_3_2_rot);
                    }
                    else
                    {
                        // Opens the description of the card stored for cell 3_2.
                        Intent intent = new Intent(this, ShowOpisaniyaActivity.class);
                        intent.putExtra("cardName", Vubrano_3_2);
                        intent.putExtra("otkuda", "opisanieCart");
                        startActivity(intent);
                    }
                }
                break;


            // Cell 3_3, the last cell; it follows the same flow as the others.
            case R.id.btn_k_3_3:
                if (btn_k_3_3.getVisibility() == View.VISIBLE) {

                    if (pres_3_3 == false) {

                        gener.GenerateKarta(view.getContext());
                        if (gener.kartaName.equals(Vubrano_1_1)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_1_2)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_1_3)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_2_1)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_2_2)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_2_3)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_3_1)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_3_2)) { gener.GenerateKarta(view.getContext());}
                        if (gener.kartaName.equals(Vubrano_3_3)) { gener.GenerateKarta(view.getContext());}
                        // Once eight cells are filled, this loop rejects all eight of their names.
                        while (uzheVubrano(gener.kartaName)) { gener.GenerateKarta(view.getContext()); }
                        pres_3_3 = true;
                        btn_k_3_3_int = gener.btnKartaDnyaImgInt;
                        Vubrano_3_3 = gener.kartaName;
                        btn_k_3_3.setImageResource(gener.btnKartaDnyaImgInt);
                        if (gener.kartaPolozenie == true)
                        {
                            btn_k_3_3_rot = rand.nextInt(rot) - robr;
                        }
                        else
                        {
                            btn_k_3_3_rot = rand.nextInt(rot) + 180 - robr;
                        }
                        // The rotation is applied after the image, and both are also kept in
                        // fields for saving.
                        btn_k_3_3.setRotation(btn_k_3_3_rot);
                    }
                    else
                    {
                        Intent intent = new Intent(this, ShowOpisaniyaActivity.class);
                        // Sends this cell's stored name with "opisanieCart" so the description
                        // screen shows that single card.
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
        // Builds a fixed-size list over the nine names on every call, so the answer reflects the
        // fields at that moment, including names stored by earlier taps. contains compares with
        // equals.
        return Arrays.asList(Vubrano_1_1, Vubrano_1_2, Vubrano_1_3, Vubrano_2_1, Vubrano_2_2,
                Vubrano_2_3, Vubrano_3_1, Vubrano_3_2, Vubrano_3_3).contains(name);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The keys equal the field names, and onRestoreInstanceState reads the same keys. Renaming
        // a key on only one side leaves that field at the Bundle's default (false, null, 0 or 0.0)
        // after recreation.
        super.onSaveInstanceState(outState);

        // сохранение переменных Boolean
        outState.putBoolean("pres_1_1", pres_1_1);
        // All nine flags are written, so a restored spread knows which cells open a description
        // instead of drawing.
        outState.putBoolean("pres_1_2", pres_1_2);
        outState.putBoolean("pres_1_3", pres_1_3);

        outState.putBoolean("pres_2_1", pres_2_1);
        outState.putBoolean("pres_2_2", pres_2_2);
        outState.putBoolean("pres_2_3", pres_2_3);

        outState.putBoolean("pres_3_1", pres_3_1);
        outState.putBoolean("pres_3_2", pres_3_2);
        outState.putBoolean("pres_3_3", pres_3_3);


        //сохранение переменных String
        outState.putString("Vubrano_1_1", Vubrano_1_1);
        // The names have to be saved along with the flags, or a restored cell would report drawn
        // with no card to describe and no name for uzheVubrano to exclude.
        outState.putString("Vubrano_1_2", Vubrano_1_2);
        outState.putString("Vubrano_1_3", Vubrano_1_3);

        outState.putString("Vubrano_2_1", Vubrano_2_1);
        outState.putString("Vubrano_2_2", Vubrano_2_2);
        outState.putString("Vubrano_2_3", Vubrano_2_3);

        outState.putString("Vubrano_3_1", Vubrano_3_1);
        outState.putString("Vubrano_3_2", Vubrano_3_2);
        outState.putString("Vubrano_3_3", Vubrano_3_3);



        //сохранение переменных btn_k_x_x_int
        outState.putInt("btn_k_1_1_int", btn_k_1_1_int);
        // The drawable ids let the restored buttons show the same card faces without drawing
        // again.
        outState.putInt("btn_k_1_2_int", btn_k_1_2_int);
        outState.putInt("btn_k_1_3_int", btn_k_1_3_int);

        outState.putInt("btn_k_2_1_int", btn_k_2_1_int);
        outState.putInt("btn_k_2_2_int", btn_k_2_2_int);
        outState.putInt("btn_k_2_3_int", btn_k_2_3_int);

        outState.putInt("btn_k_3_1_int", btn_k_3_1_int);
        outState.putInt("btn_k_3_2_int", btn_k_3_2_int);
        outState.putInt("btn_k_3_3_int", btn_k_3_3_int);



        //сохранение переменных btn_k_x_x_rot
        outState.putFloat("btn_k_1_1_rot", btn_k_1_1_rot);
        // Rotations are saved as floats, so the exact tilt, including a reversed card's half turn,
        // comes back unchanged.
        outState.putFloat("btn_k_1_2_rot", btn_k_1_2_rot);
        outState.putFloat("btn_k_1_3_rot", btn_k_1_3_rot);

        outState.putFloat("btn_k_2_1_rot", btn_k_2_1_rot);
        outState.putFloat("btn_k_2_2_rot", btn_k_2_2_rot);
        outState.putFloat("btn_k_2_3_rot", btn_k_2_3_rot);

        outState.putFloat("btn_k_3_1_rot", btn_k_3_1_rot);
        outState.putFloat("btn_k_3_2_rot", btn_k_3_2_rot);
        outState.putFloat("btn_k_3_3_rot", btn_k_3_3_rot);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // This runs after onCreate, so the buttons are already found and the values read here
        // overwrite the field initialisers.
        super.onRestoreInstanceState(savedInstanceState);

        //восстановление переменных Boolean
        pres_1_1 = savedInstanceState.getBoolean("pres_1_1");
        // A true flag restored here makes the next tap on that cell open its description instead
        // of drawing.
        pres_1_2 = savedInstanceState.getBoolean("pres_1_2");
        pres_1_3 = savedInstanceState.getBoolean("pres_1_3");

        pres_2_1 = savedInstanceState.getBoolean("pres_2_1");
        pres_2_2 = savedInstanceState.getBoolean("pres_2_2");
        pres_2_3 = savedInstanceState.getBoolean("pres_2_3");

        pres_3_1 = savedInstanceState.getBoolean("pres_3_1");
        pres_3_2 = savedInstanceState.getBoolean("pres_3_2");
        pres_3_3 = savedInstanceState.getBoolean("pres_3_3");

        //восстановление переменных String
        Vubrano_1_1 = savedInstanceState.getString("Vubrano_1_1");
        // The restored names rejoin uzheVubrano's checks, so cards already in the spread stay
        // excluded from new draws.
        Vubrano_1_2 = savedInstanceState.getString("Vubrano_1_2");
        Vubrano_1_3 = savedInstanceState.getString("Vubrano_1_3");

        Vubrano_2_1 = savedInstanceState.getString("Vubrano_2_1");
        Vubrano_2_2 = savedInstanceState.getString("Vubrano_2_2");
        Vubrano_2_3 = savedInstanceState.getString("Vubrano_2_3");

        Vubrano_3_1 = savedInstanceState.getString("Vubrano_3_1");
        Vubrano_3_2 = savedInstanceState.getString("Vubrano_3_2");
        Vubrano_3_3 = savedInstanceState.getString("Vubrano_3_3");



        //восстановление переменных btn_k_x_x_int
        btn_k_1_1_int = savedInstanceState.getInt("btn_k_1_1_int");
        // These ids are only stored here; the buttons are updated further down.
        btn_k_1_2_int = savedInstanceState.getInt("btn_k_1_2_int");
        btn_k_1_3_int = savedInstanceState.getInt("btn_k_1_3_int");

        btn_k_2_1_int = savedInstanceState.getInt("btn_k_2_1_int");
        btn_k_2_2_int = savedInstanceState.getInt("btn_k_2_2_int");
        btn_k_2_3_int = savedInstanceState.getInt("btn_k_2_3_int");

        btn_k_3_1_int = savedInstanceState.getInt("btn_k_3_1_int");
        btn_k_3_2_int = savedInstanceState.getInt("btn_k_3_2_int");
        btn_k_3_3_int = savedInstanceState.getInt("btn_k_3_3_int");



        //восстановление переменных btn_k_x_x_rot
        btn_k_1_1_rot = savedInstanceState.getFloat("btn_k_1_1_rot");
        // Rotations are likewise only stored here and applied after the images below.
        btn_k_1_2_rot = savedInstanceState.getFloat("btn_k_1_2_rot");
        btn_k_1_3_rot = savedInstanceState.getFloat("btn_k_1_3_rot");

        btn_k_2_1_rot = savedInstanceState.getFloat("btn_k_2_1_rot");
        btn_k_2_2_rot = savedInstanceState.getFloat("btn_k_2_2_rot");
        btn_k_2_3_rot = savedInstanceState.getFloat("btn_k_2_3_rot");

        btn_k_3_1_rot = savedInstanceState.getFloat("btn_k_3_1_rot");
        btn_k_3_2_rot = savedInstanceState.getFloat("btn_k_3_2_rot");
        btn_k_3_3_rot = savedInstanceState.getFloat("btn_k_3_3_rot");



        // Buttons recreated from the layout carry none of the drawn images or rotations, so the
        // restored values are pushed to them. Without this the screen would show whatever the
        // layout sets while the flags say cards are drawn.
        btn_k_1_1.setImageResource(btn_k_1_1_int); btn_k_1_2.setImageResource(btn_k_1_2_int); btn_k_1_3.setImageResource(btn_k_1_3_int);
        btn_k_2_1.setImageResource(btn_k_2_1_int); btn_k_2_2.setImageResource(btn_k_2_2_int); btn_k_2_3.setImageResource(btn_k_2_3_int);
        btn_k_3_1.setImageResource(btn_k_3_1_int); btn_k_3_2.setImageResource(btn_k_3_2_int); btn_k_3_3.setImageResource(btn_k_3_3_int);

        // setRotation takes degrees, so a reversed card's 178 to 181 is reapplied exactly as
        // drawn.
        btn_k_1_1.setRotation(btn_k_1_1_rot); btn_k_1_2.setRotation(btn_k_1_2_rot); btn_k_1_3.setRotation(btn_k_1_3_rot);
        btn_k_2_1.setRotation(btn_k_2_1_rot); btn_k_2_2.setRotation(btn_k_2_2_rot); btn_k_2_3.setRotation(btn_k_2_3_rot);
        btn_k_3_1.setRotation(btn_k_3_1_rot); btn_k_3_2.setRotation(btn_k_3_2_rot); btn_k_3_3.setRotation(btn_k_3_3_rot);


    }

}
