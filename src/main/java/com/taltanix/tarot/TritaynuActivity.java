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
 * Three-card layout. The first tap on a face-down card draws it, and a later tap on the same card
 * opens its description. "Clear" turns all three face down again.
 */
public class TritaynuActivity extends AppCompatActivity implements View.OnClickListener {

    TextView tv_Vuberite;
    Button btn_Ocistit;
    ImageButton btn_k_2_1;
    ImageButton btn_k_2_2;
    ImageButton btn_k_2_3;
    Button btn_OpisanieRasklad;
    CardGenerator gener;
    Random rand = new Random();
    /**
     * nextInt(rot) - robr gives -2..1. An upright card is tilted -2..1 degrees and a reversed one
     * 178..181.
     */
    int rot = 4;
    int robr = 2;


    /**
     * True once a card has been drawn. From then on, a tap opens the description instead of
     * drawing again.
     */
    Boolean pres_2_1 = false;
    Boolean pres_2_2 = false;
    Boolean pres_2_3 = false;

    /**
     * Names of the drawn cards. "" means not drawn yet. These are sent to ShowOpisaniyaActivity as
     * "cardName", so they must be names its switch knows.
     */
    String Vubrano_2_1 = "";
    String Vubrano_2_2 = "";
    String Vubrano_2_3 = "";

    /**
     * The face-down image. The three fields hold whatever image is shown now, so
     * onSaveInstanceState can store it.
     */
    int btn_k_2_1_int = R.drawable.back_dark;
    int btn_k_2_2_int = R.drawable.back_dark;
    int btn_k_2_3_int = R.drawable.back_dark;

    float btn_k_2_1_rot = 0;
    float btn_k_2_2_rot = 0;
    float btn_k_2_3_rot = 0;

    /**
     * Only wires up the views. Saved cards are put back later, in onRestoreInstanceState.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tritaynu);


        gener = new CardGenerator();
        btn_k_2_1 = findViewById(R.id.btn_k_2_1);
        btn_k_2_2 = findViewById(R.id.btn_k_2_2);
        btn_k_2_3 = findViewById(R.id.btn_k_2_3);
        btn_k_2_1.setOnClickListener(this);
        btn_k_2_2.setOnClickListener(this);
        btn_k_2_3.setOnClickListener(this);
        btn_Ocistit = findViewById(R.id.btn_Ocistit);
        btn_Ocistit.setOnClickListener(this);
        btn_OpisanieRasklad = findViewById(R.id.btn_OpisanieRasklad);
        btn_OpisanieRasklad.setOnClickListener(this);
        Button btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
    }

    /**
     * One handler serves every button, told apart by view id.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) { // v - это view, на которое нажали

            case R.id.btn_back:
                super.onBackPressed();
                break;

            case R.id.btn_Ocistit: // При нажатии на кнопку "Очистить"
                // Обновляем все значения:
                pres_2_1 = false;
                pres_2_2 = false;
                pres_2_3 = false;

                // Clearing the names means the next draws have nothing to compare against.
                Vubrano_2_1 = "";
                Vubrano_2_2 = "";
                Vubrano_2_3 = "";

                // These are the same values the fields start with, so the screen returns to its
                // first state.
                btn_k_2_1_int = R.drawable.back_dark;
                btn_k_2_2_int = R.drawable.back_dark;
                btn_k_2_3_int = R.drawable.back_dark;

                btn_k_2_1_rot = 0;
                btn_k_2_2_rot = 0;
                btn_k_2_3_rot = 0;

                // Заменяет кнопки на "закрытые карты" и ставит их в изначальное положение
                btn_k_2_1.setImageResource(btn_k_2_1_int);
                btn_k_2_2.setImageResource(btn_k_2_2_int);
                btn_k_2_3.setImageResource(btn_k_2_3_int);
                btn_k_2_1.setRotation(btn_k_2_1_rot);
                btn_k_2_2.setRotation(btn_k_2_2_rot);
                btn_k_2_3.setRotation(btn_k_2_3_rot);

                break;
            case R.id.btn_OpisanieRasklad:
                // Создаем новый Intent для отображения Активити
                intent = new Intent(this, ShowOpisaniyaActivity.class);

                // Заносим в Intent название расклада и то, что нужно показать описание расклада
                intent.putExtra("gadanieName", "triTaynu");
                // These two extras select the "triTaynu" case in ShowOpisaniyaActivity. Both keys
                // must be put, or that activity throws.
                intent.putExtra("otkuda", "opisanieRasklada");

                // запуск активити
                startActivity(intent);
                break;

            // A hidden card button ignores taps.
            case R.id.btn_k_2_1: // При нажатии на "кнопку Карты"
                // Если кнопка видимая то срабатываем
                if (btn_k_2_1.getVisibility() == View.VISIBLE) {
                    // Если не была нажата, - генерируем назначение
                    if (!pres_2_1) {

                        // The image, name and orientation are read from gener's fields after the
                        // last GenerateKarta call below.
                        gener.GenerateKarta(v.getContext());

                        // Далее проверяем чтобы сгенерированная карта не попалась второй раз
                        if (gener.kartaName.equals(Vubrano_2_1)) {
                            gener.GenerateKarta(v.getContext());
                        }

                        if (gener.kartaName.equals(Vubrano_2_2)) {
                            gener.GenerateKarta(v.getContext());
                        }

                        if (gener.kartaName.equals(Vubrano_2_3)) {
                            gener.GenerateKarta(v.getContext());
                        }
                        while (uzheVubrano(gener.kartaName)) { gener.GenerateKarta(v.getContext()); }

                        // State is stored before the view is updated, so that a save after this
                        // tap keeps the drawn card.
                        pres_2_1 = true;
                        btn_k_2_1_int = gener.btnKartaDnyaImgInt;
                        Vubrano_2_1 = gener.kartaName;
                        btn_k_2_1.setImageResource(gener.btnKartaDnyaImgInt);
                        // kartaPolozenie true means upright, near 0 degrees; false means reversed,
                        // near 180.
                        if (gener.kartaPolozenie) {
                            btn_k_2_1_rot = 0 + rand.nextInt(rot) - robr;

                        } else {
                            btn_k_2_1_rot = 180 + rand.nextInt(rot) - robr;
                        }
                        btn_k_2_1.setRotation(btn_k_2_1_rot);

                    } else { // Если уже была нажата и назначение есть, то запускаем активити с описанием
                        // Создаем новый Intent для отображения активити
                        intent = new Intent(this, ShowOpisaniyaActivity.class);
                        // Заносим в Intent имя карты и то, что нужно показать описание карты
                        intent.putExtra("cardName", Vubrano_2_1);
                        // "opisanieCart" selects the card branch in ShowOpisaniyaActivity, which
                        // looks up Vubrano_2_1 there.
                        intent.putExtra("otkuda", "opisanieCart");
                        // запуск активити
                        startActivity(intent);
                    }
                }
                break;


            // Same steps as the first card, storing into the _2_2 fields.
            case R.id.btn_k_2_2:
                if (btn_k_2_2.getVisibility() == View.VISIBLE) {
                    if (!pres_2_2) {

                        gener.GenerateKarta(v.getContext());

                        if (gener.kartaName.equals(Vubrano_2_1)) {
                            gener.GenerateKarta(v.getContext());
                        }

                        if (gener.kartaName.equals(Vubrano_2_2)) {
                            gener.GenerateKarta(v.getContext());
                        }

                        if (gener.kartaName.equals(Vubrano_2_3)) {
                            gener.GenerateKarta(v.getContext());
                        }
                        while (uzheVubrano(gener.kartaName)) { gener.GenerateKarta(v.getContext()); }

                        pres_2_2 = true;
                        btn_k_2_2_int = gener.btnKartaDnyaImgInt;
                        Vubrano_2_2 = gener.kartaName;
                        btn_k_2_2.setImageResource(gener.btnKartaDnyaImgInt);
                        if (gener.kartaPolozenie) {
                            btn_k_2_2_rot = 0 + rand.nextInt(rot) - robr;

                        } else {
                            btn_k_2_2_rot = 180 + rand.nextInt(rot) - robr;
                        }
                        btn_k_2_2.setRotation(btn_k_2_2_rot);

                    } else { // Подробнее  Vubrano_2_2

                        // Создаем новый Intent для отображения активити
                        intent = new Intent(this, ShowOpisaniyaActivity.class);
                        // Заносим в Intent имя карты и то, что нужно показать описание карты
                        intent.putExtra("cardName", Vubrano_2_2);
                        intent.putExtra("otkuda", "opisanieCart");
                        // запуск активити
                        startActivity(intent);
                    }
                }
                break;

            // Same steps as the first card, storing into the _2_3 fields.
            case R.id.btn_k_2_3:
                if (btn_k_2_3.getVisibility() == View.VISIBLE) {
                    if (!pres_2_3) {

                        gener.GenerateKarta(v.getContext());

                        if (gener.kartaName.equals(Vubrano_2_1)) {
                            gener.GenerateKarta(v.getContext());
                        }

                        if (gener.kartaName.equals(Vubrano_2_2)) {
                            gener.GenerateKarta(v.getContext());
                        }

                        if (gener.kartaName.equals(Vubrano_2_3)) {
                            gener.GenerateKarta(v.getContext());
                        }
                        while (uzheVubrano(gener.kartaName)) { gener.GenerateKarta(v.getContext()); }

                        pres_2_3 = true;
                        btn_k_2_3_int = gener.btnKartaDnyaImgInt;
                        Vubrano_2_3 = gener.kartaName;
                        btn_k_2_3.setImageResource(gener.btnKartaDnyaImgInt);
                        if (gener.kartaPolozenie) {
                            btn_k_2_3_rot = 0 + rand.nextInt(rot) - robr;

                        } else {
                            btn_k_2_3_rot = 180 + rand.nextInt(rot) - robr;
                        }
                        btn_k_2_3.setRotation(btn_k_2_3_rot);

                    } else { // Подробнее  Vubrano_2_3

                        // Создаем новый Intent для отображения активити
                        intent = new Intent(this, ShowOpisaniyaActivity.class);
                        // Заносим в Intent имя карты и то, что нужно показать описание карты
                        intent.putExtra("cardName", Vubrano_2_3);
                        intent.putExtra("otkuda", "opisanieCart");
                        // запуск активити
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
        return Arrays.asList(Vubrano_2_1, Vubrano_2_2, Vubrano_2_3).contains(name);
    }

    // Сохраняем выбранные карты, их изображения и повороты
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each key must match the one read in onRestoreInstanceState. A missing key there reads
        // back as false, null, 0 or 0.0.
        outState.putBoolean("pres_2_1", pres_2_1);
        outState.putBoolean("pres_2_2", pres_2_2);
        outState.putBoolean("pres_2_3", pres_2_3);
        outState.putString("Vubrano_2_1", Vubrano_2_1);
        outState.putString("Vubrano_2_2", Vubrano_2_2);
        outState.putString("Vubrano_2_3", Vubrano_2_3);
        outState.putInt("btn_k_2_1_int", btn_k_2_1_int);
        outState.putInt("btn_k_2_2_int", btn_k_2_2_int);
        outState.putInt("btn_k_2_3_int", btn_k_2_3_int);
        outState.putFloat("btn_k_2_1_rot", btn_k_2_1_rot);
        outState.putFloat("btn_k_2_2_rot", btn_k_2_2_rot);
        outState.putFloat("btn_k_2_3_rot", btn_k_2_3_rot);
    }

    // This method is called after onStart() when the activity is re-initialized from a previously
    // saved state, given here in savedInstanceState. Most implementations will simply use onCreate(Bundle)
    // to restore their state, but it is sometimes convenient to do it here after all of the
    // initialization has been done or to allow subclasses to decide whether to use your default implementation.
    // The default implementation of this method performs a restore of any view state that had previously been frozen by onSaveInstanceState(Bundle).
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Always call the superclass so it can restore the view hierarchy

        pres_2_1 = savedInstanceState.getBoolean("pres_2_1");
        pres_2_2 = savedInstanceState.getBoolean("pres_2_2");
        pres_2_3 = savedInstanceState.getBoolean("pres_2_3");
        Vubrano_2_1 = savedInstanceState.getString("Vubrano_2_1");
        Vubrano_2_2 = savedInstanceState.getString("Vubrano_2_2");
        Vubrano_2_3 = savedInstanceState.getString("Vubrano_2_3");
        btn_k_2_1_int = savedInstanceState.getInt("btn_k_2_1_int");
        btn_k_2_2_int = savedInstanceState.getInt("btn_k_2_2_int");
        btn_k_2_3_int = savedInstanceState.getInt("btn_k_2_3_int");
        btn_k_2_1_rot = savedInstanceState.getFloat("btn_k_2_1_rot");
        btn_k_2_2_rot = savedInstanceState.getFloat("btn_k_2_2_rot");
        btn_k_2_3_rot = savedInstanceState.getFloat("btn_k_2_3_rot");

        // onCreate has already found the buttons by the time this runs, so the restored images and
        // rotations can be applied directly.
        btn_k_2_1.setImageResource(btn_k_2_1_int);
        btn_k_2_2.setImageResource(btn_k_2_2_int);
        btn_k_2_3.setImageResource(btn_k_2_3_int);
        btn_k_2_1.setRotation(btn_k_2_1_rot);
        btn_k_2_2.setRotation(btn_k_2_2_rot);
        btn_k_2_3.setRotation(btn_k_2_3_rot);


    }
}
