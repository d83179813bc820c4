/*
 * Shows a single face-down card that the user taps to draw a card of the day, then taps again to
 * open its description. The drawn state lives in four fields (pressed flag, card key, drawable id
 * and rotation). onClick sets them, the clear button resets them, and the saved-state callbacks
 * copy them to and from a Bundle so the card survives recreation. The card comes from a
 * CardGenerator created in onCreate.
 */
package com.taltanix.tarot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class CardOfDayActivity extends AppCompatActivity implements View.OnClickListener{

    Random rand = new Random();
    CardGenerator gener;
    /**
     * Tilt range: rand.nextInt(rot) - robr gives -2, -1, 0 or 1 degrees. A reversed card adds 180,
     * giving 178 to 181.
     */
    int rot = 4;
    int robr = 2;
    TextView tv_Vuberite;
    Button btn_Ocistit;
    Button btn_OpisanieRasklad;

    ImageButton btn_k_2_2; // 2 2
    Boolean  pres_2_2 = false;
    String  Vubrano_2_2 = "";
    /**
     * Face-down image shown before a draw and put back by the clear button.
     */
    int     btn_k_2_2_int = R.drawable.back_dark;
    float   btn_k_2_2_rot = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_of_day);

        gener = new CardGenerator();

        btn_k_2_2 = findViewById(R.id.btn_k_2_2);
        btn_k_2_2.setOnClickListener(this);

        //------------------------ Кнопки ------------------------------------------------------------+

        btn_Ocistit = findViewById(R.id.btn_Ocistit);
        btn_Ocistit.setOnClickListener(this);

        btn_OpisanieRasklad = findViewById(R.id.btn_OpisanieRasklad);
        btn_OpisanieRasklad.setOnClickListener(this);

        Button btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_Ocistit: {
                // Resets all four state fields and then the view, so the next tap draws anew and a
                // save records the empty state.
                pres_2_2 = false;
                Vubrano_2_2 = "";
                btn_k_2_2_int = R.drawable.back_dark;
                btn_k_2_2_rot = 0;
                btn_k_2_2.setImageResource(btn_k_2_2_int);
                btn_k_2_2.setRotation(btn_k_2_2_rot);
            } break;

            case R.id.btn_back: {
                super.onBackPressed();
            } break;

            case R.id.btn_OpisanieRasklad: {
                Intent intent = new Intent(this, ShowOpisaniyaActivity.class);
                // The description screen is told what to show by a text key and by the "otkuda"
                // mode value; the card branch below uses a different mode and a "cardName" extra
                // instead.
                intent.putExtra("gadanieName", "txt_kartaDnya");
                intent.putExtra("otkuda", "opisanieRasklada");
                startActivity(intent);
            } break;

            case R.id.btn_k_2_2: {

                if (btn_k_2_2.getVisibility() == View.VISIBLE) {
                    // The first tap draws. Once pres_2_2 is true, further taps open the
                    // description of the same card instead of drawing again.
                    if (!pres_2_2) {
                        // Если еще не выбран
                        gener.GenerateKarta(view.getContext());
                        if (gener.kartaName == Vubrano_2_2) gener.GenerateKarta(view.getContext());

                        pres_2_2 = true;
                        btn_k_2_2_int = gener.btnKartaDnyaImgInt;
                        Vubrano_2_2 = gener.kartaName;
                        btn_k_2_2.setImageResource(gener.btnKartaDnyaImgInt);
                        if (gener.kartaPolozenie) {
                            btn_k_2_2_rot = rand.nextInt(rot) - robr;

                        } else {
                            btn_k_2_2_rot = rand.nextInt(rot) + 180 - robr;
                        }
                        btn_k_2_2.setRotation(btn_k_2_2_rot);

                    } else {      // Если уже выбрана
                            Intent intent = new Intent(this, ShowOpisaniyaActivity.class);
                            intent.putExtra("cardName", Vubrano_2_2);
                            intent.putExtra("otkuda", "opisanieCart");
                            startActivity(intent);
                    }
                }
            } break;

            default:
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match those read in onRestoreInstanceState; a misspelt key would restore
        // defaults (false, null, 0, 0).
        outState.putBoolean("pres_2_2", pres_2_2);
        outState.putString("Vubrano_2_2", Vubrano_2_2);
        outState.putInt("btn_k_2_2_int", btn_k_2_2_int);
        outState.putFloat("btn_k_2_2_rot", btn_k_2_2_rot);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        pres_2_2 = savedInstanceState.getBoolean("pres_2_2");
        Vubrano_2_2 = savedInstanceState.getString("Vubrano_2_2");
        btn_k_2_2_int = savedInstanceState.getInt("btn_k_2_2_int");
        btn_k_2_2_rot = savedInstanceState.getFloat("btn_k_2_2_rot");
        // The fields alone do not change the screen, so image and rotation are pushed back onto
        // the recreated button here.
        btn_k_2_2.setImageResource(btn_k_2_2_int);
        btn_k_2_2.setRotation(btn_k_2_2_rot);
    }
    //----------------------------------------------------------------------------------------------+
}
