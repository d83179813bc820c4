/*
 * Presents the 14 swords cards, each slightly rotated, and opens ShowOpisaniyaActivity with the
 * name of the card tapped. Setup in onCreate runs in a fixed order: inflate activity_meci, wire
 * the back button, find the card views, rotate them, then make this activity their click listener.
 * The shared onClick builds an intent, picks the "cardName" value from the view id, adds "otkuda"
 * as "opisanieCart" and starts it. Nothing is stored between calls.
 */
package com.taltanix.tarot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

/**
 * Acting as the listener lets one method handle all 14 card views by id.
 */
public class MeciActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede the lookups; before inflation, findViewById returns null for these ids.
        setContentView(R.layout.activity_meci);

        Button btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes straight to AppCompatActivity's onBackPressed; by default that finishes
                // this screen and reveals the one that launched it.
                MeciActivity.super.onBackPressed();
            }
        });

        // These 14 ids must match both the layout and the cases in onClick: a card missing from
        // the layout crashes at startup, and one missing from the switch gives a tap with no
        // "cardName".
        ImageView card_ace_of_swords = findViewById(R.id.card_ace_of_swords);
        ImageView card_two_of_swords = findViewById(R.id.card_two_of_swords);
        ImageView card_three_of_swords = findViewById(R.id.card_three_of_swords);
        ImageView card_four_of_swords = findViewById(R.id.card_four_of_swords);
        ImageView card_five_of_swords = findViewById(R.id.card_five_of_swords);
        ImageView card_six_of_swords = findViewById(R.id.card_six_of_swords);
        ImageView card_seven_of_swords = findViewById(R.id.card_seven_of_swords);
        ImageView card_eight_of_swords = findViewById(R.id.card_eight_of_swords);
        ImageView card_nine_of_swords = findViewById(R.id.card_nine_of_swords);
        ImageView card_ten_of_swords = findViewById(R.id.card_ten_of_swords);
        ImageView card_page_of_swords = findViewById(R.id.card_page_of_swords);
        ImageView card_knight_of_swords = findViewById(R.id.card_knight_of_swords);
        ImageView card_queen_of_swords = findViewById(R.id.card_queen_of_swords);
        ImageView card_king_of_swords = findViewById(R.id.card_king_of_swords);

        // Tilt each card slightly at random
        Random rnd = new Random();
        // Angles come from nextInt(6) minus 3, so only -3, -2, -1, 0, 1 and 2 degrees are
        // possible; a draw of 3 leaves the card upright.
        card_ace_of_swords.setRotation(rnd.nextInt(6)-3);
        card_two_of_swords.setRotation(rnd.nextInt(6)-3);
        card_three_of_swords.setRotation(rnd.nextInt(6)-3);
        card_four_of_swords.setRotation(rnd.nextInt(6)-3);
        card_five_of_swords.setRotation(rnd.nextInt(6)-3);
        card_six_of_swords.setRotation(rnd.nextInt(6)-3);
        card_seven_of_swords.setRotation(rnd.nextInt(6)-3);
        card_eight_of_swords.setRotation(rnd.nextInt(6)-3);
        card_nine_of_swords.setRotation(rnd.nextInt(6)-3);
        card_ten_of_swords.setRotation(rnd.nextInt(6)-3);
        card_page_of_swords.setRotation(rnd.nextInt(6)-3);
        card_knight_of_swords.setRotation(rnd.nextInt(6)-3);
        card_queen_of_swords.setRotation(rnd.nextInt(6)-3);
        card_king_of_swords.setRotation(rnd.nextInt(6)-3);

        // Each card hands its taps to onClick below through this shared listener.
        card_ace_of_swords.setOnClickListener(this);
        card_two_of_swords.setOnClickListener(this);
        card_three_of_swords.setOnClickListener(this);
        card_four_of_swords.setOnClickListener(this);
        card_five_of_swords.setOnClickListener(this);
        card_six_of_swords.setOnClickListener(this);
        card_seven_of_swords.setOnClickListener(this);
        card_eight_of_swords.setOnClickListener(this);
        card_nine_of_swords.setOnClickListener(this);
        card_ten_of_swords.setOnClickListener(this);
        card_page_of_swords.setOnClickListener(this);
        card_knight_of_swords.setOnClickListener(this);
        card_queen_of_swords.setOnClickListener(this);
        card_king_of_swords.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        // The intent is created before the id is known; if no case matched, it would still be
        // started, lacking "cardName".
        Intent intent = new Intent(this, ShowOpisaniyaActivity.class);

        // Each value is the id name minus "card_": card_page_of_swords gives "page_of_swords".
        switch (v.getId()){
            case R.id.card_ace_of_swords:
                intent.putExtra("cardName", "ace_of_swords");
                break;
            case R.id.card_two_of_swords:
                intent.putExtra("cardName", "two_of_swords");
                break;
            case R.id.card_three_of_swords:
                intent.putExtra("cardName", "three_of_swords");
                break;
            case R.id.card_four_of_swords:
                intent.putExtra("cardName", "four_of_swords");
                break;
            case R.id.card_five_of_swords:
                intent.putExtra("cardName", "five_of_swords");
                break;
            case R.id.card_six_of_swords:
                intent.putExtra("cardName", "six_of_swords");
                break;
            case R.id.card_seven_of_swords:
                intent.putExtra("cardName", "seven_of_swords");
                break;
            case R.id.card_eight_of_swords:
                intent.putExtra("cardName", "eight_of_swords");
                break;
            case R.id.card_nine_of_swords:
                intent.putExtra("cardName", "nine_of_swords");
                break;
            case R.id.card_ten_of_swords:
                intent.putExtra("cardName", "ten_of_swords");
                break;
            case R.id.card_page_of_swords:
                intent.putExtra("cardName", "page_of_swords");
                break;
            case R.id.card_knight_of_swords:
                intent.putExtra("cardName", "knight_of_swords");
                break;
            case R.id.card_queen_of_swords:
                intent.putExtra("cardName", "queen_of_swords");
                break;
            case R.id.card_king_of_swords:
                intent.putExtra("cardName", "king_of_swords");
                break;
        }
        // Always added after whichever case ran; it is the same value the other card list screens
        // send.
        intent.putExtra("otkuda", "opisanieCart");
        // The description screen opens above this list, which remains on the back stack.
        startActivity(intent);
    }
}
