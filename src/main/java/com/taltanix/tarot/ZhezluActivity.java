/*
 * Shows the wands suit as fourteen card images, ace through king, each tilted by a small random
 * angle when the screen is created. A tap on any card opens the description screen with that
 * card's file name and the same "otkuda" marker the widget sends, and the back button leaves this
 * screen. The activity itself is the single click listener for all cards, so onClick tells them
 * apart by view id.
 */
package com.taltanix.tarot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class ZhezluActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhezlu);

        // The back button forwards to the activity's own back handling, which by default finishes
        // this screen and returns to whichever one opened it.
        Button btn_back=findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhezluActivity.super.onBackPressed();
            }
        });


        ImageView img1 = findViewById(R.id.card_ace_of_wands);
        ImageView img2 = findViewById(R.id.card_two_of_wands);
        ImageView img3 = findViewById(R.id.card_three_of_wands);
        ImageView img4 = findViewById(R.id.card_four_of_wands);
        ImageView img5 = findViewById(R.id.card_five_of_wands);
        ImageView img6 = findViewById(R.id.card_six_of_wands);
        ImageView img7 = findViewById(R.id.card_seven_of_wands);
        ImageView img8 = findViewById(R.id.card_eight_of_wands);
        ImageView img9 = findViewById(R.id.card_nine_of_wands);
        ImageView img10 = findViewById(R.id.card_ten_of_wands);
        ImageView img11 = findViewById(R.id.card_page_of_wands);
        ImageView img12 = findViewById(R.id.card_knight_of_wands);
        ImageView img13 = findViewById(R.id.card_queen_of_wands);
        ImageView img14 = findViewById(R.id.card_king_of_wands);
        // One Random instance serves all fourteen draws, so each card gets its own angle.
        Random rand = new Random();
        // nextInt(6) gives 0 to 5, so after subtracting 3 the tilt is a whole number of degrees
        // from -3 to 2; a draw of 0 tilts -3 degrees, a draw of 5 tilts 2. New angles are drawn on
        // every onCreate, including when a configuration change recreates the activity.
        img1.setRotation(rand.nextInt(6)-3);
        img2.setRotation(rand.nextInt(6)-3);
        img3.setRotation(rand.nextInt(6)-3);
        img4.setRotation(rand.nextInt(6)-3);
        img5.setRotation(rand.nextInt(6)-3);
        img6.setRotation(rand.nextInt(6)-3);
        img7.setRotation(rand.nextInt(6)-3);
        img8.setRotation(rand.nextInt(6)-3);
        img9.setRotation(rand.nextInt(6)-3);
        img10.setRotation(rand.nextInt(6)-3);
        img11.setRotation(rand.nextInt(6)-3);
        img12.setRotation(rand.nextInt(6)-3);
        img13.setRotation(rand.nextInt(6)-3);
        img14.setRotation(rand.nextInt(6)-3);

        // Registering the activity itself avoids one listener object per card; onClick below
        // dispatches on the view id.
        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        img3.setOnClickListener(this);
        img4.setOnClickListener(this);
        img5.setOnClickListener(this);
        img6.setOnClickListener(this);
        img7.setOnClickListener(this);
        img8.setOnClickListener(this);
        img9.setOnClickListener(this);
        img10.setOnClickListener(this);
        img11.setOnClickListener(this);
        img12.setOnClickListener(this);
        img13.setOnClickListener(this);
        img14.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // A new intent is built for each tap; the cardName set in the switch uses the same
        // lowercase underscore style as the names the widget stores.
        Intent intentShowOpisaniya = new Intent(ZhezluActivity.this, ShowOpisaniyaActivity.class);
        // Only the fourteen card views registered in onCreate reach this switch, so one case
        // matches each tap.
        switch (v.getId()) {
            case R.id.card_ace_of_wands:
                intentShowOpisaniya.putExtra("cardName", "ace_of_wands");
                break;
            case R.id.card_two_of_wands:
                intentShowOpisaniya.putExtra("cardName", "two_of_wands");
                break;
            case R.id.card_three_of_wands:
                intentShowOpisaniya.putExtra("cardName", "three_of_wands");
                break;
            case R.id.card_four_of_wands:
                intentShowOpisaniya.putExtra("cardName", "four_of_wands");
                break;
            case R.id.card_five_of_wands:
                intentShowOpisaniya.putExtra("cardName", "five_of_wands");
                break;
            case R.id.card_six_of_wands:
                intentShowOpisaniya.putExtra("cardName", "six_of_wands");
                break;
            case R.id.card_seven_of_wands:
                intentShowOpisaniya.putExtra("cardName", "seven_of_wands");
                break;
            case R.id.card_eight_of_wands:
                intentShowOpisaniya.putExtra("cardName", "eight_of_wands");
                break;
            case R.id.card_nine_of_wands:
                intentShowOpisaniya.putExtra("cardName", "nine_of_wands");
                break;
            case R.id.card_ten_of_wands:
                intentShowOpisaniya.putExtra("cardName", "ten_of_wands");
                break;
            case R.id.card_page_of_wands:
                intentShowOpisaniya.putExtra("cardName", "page_of_wands");
                break;
            case R.id.card_knight_of_wands:
                intentShowOpisaniya.putExtra("cardName", "knight_of_wands");
                break;
            case R.id.card_queen_of_wands:
                intentShowOpisaniya.putExtra("cardName", "queen_of_wands");
                break;
            case R.id.card_king_of_wands:
                intentShowOpisaniya.putExtra("cardName", "king_of_wands");
                break;
        }
        intentShowOpisaniya.putExtra("otkuda", "opisanieCart");//По какой кнопке попали в описание карты, тип из всех карт или из раскладов
        // Starts on top of this activity, so back from the description returns here, whereas the
        // widget path rebuilds the stack with the main screen underneath.
        startActivity(intentShowOpisaniya);
    }
}
