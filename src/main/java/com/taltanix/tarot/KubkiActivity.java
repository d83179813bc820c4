/*
 * Lists the 14 cards of the cups suit as tilted images and opens ShowOpisaniyaActivity for the one
 * tapped. onCreate inflates activity_kubki, makes the back button return to the previous screen,
 * looks up each card view, sets a random rotation and registers the activity as its click
 * listener. onClick turns the tapped view's id into a "cardName" string such as "ace_of_cups" and
 * always adds "otkuda" set to "opisanieCart" before starting the intent.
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
 * One onClick serves all 14 cards; the back button uses its own anonymous listener, so it is not
 * part of the id switch.
 */
public class KubkiActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kubki);

        Button btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Qualified super call to AppCompatActivity's onBackPressed, which by default
                // finishes this activity.
                KubkiActivity.super.onBackPressed();
            }
        });

        // Ids run ace, two through ten, then page, knight, queen, king. The same 14 ids appear in
        // the switch in onClick, and the layout must define every one, or findViewById returns
        // null and the next call on it throws.
        ImageView card_ace_of_cups = findViewById(R.id.card_ace_of_cups);
        ImageView card_two_of_cups = findViewById(R.id.card_two_of_cups);
        ImageView card_three_of_cups = findViewById(R.id.card_three_of_cups);
        ImageView card_four_of_cups = findViewById(R.id.card_four_of_cups);
        ImageView card_five_of_cups = findViewById(R.id.card_five_of_cups);
        ImageView card_six_of_cups = findViewById(R.id.card_six_of_cups);
        ImageView card_seven_of_cups = findViewById(R.id.card_seven_of_cups);
        ImageView card_eight_of_cups = findViewById(R.id.card_eight_of_cups);
        ImageView card_nine_of_cups = findViewById(R.id.card_nine_of_cups);
        ImageView card_ten_of_cups = findViewById(R.id.card_ten_of_cups);
        ImageView card_page_of_cups = findViewById(R.id.card_page_of_cups);
        ImageView card_knight_of_cups = findViewById(R.id.card_knight_of_cups);
        ImageView card_queen_of_cups = findViewById(R.id.card_queen_of_cups);
        ImageView card_king_of_cups = findViewById(R.id.card_king_of_cups);


        // Tilt each card slightly at random
        Random rnd = new Random();
        // rnd.nextInt(6) is 0 to 5, so each angle lands between -3 and 2 degrees; for example, a
        // draw of 4 rotates the card 1 degree clockwise.
        card_ace_of_cups.setRotation(rnd.nextInt(6)-3);
        card_two_of_cups.setRotation(rnd.nextInt(6)-3);
        card_three_of_cups.setRotation(rnd.nextInt(6)-3);
        card_four_of_cups.setRotation(rnd.nextInt(6)-3);
        card_five_of_cups.setRotation(rnd.nextInt(6)-3);
        card_six_of_cups.setRotation(rnd.nextInt(6)-3);
        card_seven_of_cups.setRotation(rnd.nextInt(6)-3);
        card_eight_of_cups.setRotation(rnd.nextInt(6)-3);
        card_nine_of_cups.setRotation(rnd.nextInt(6)-3);
        card_ten_of_cups.setRotation(rnd.nextInt(6)-3);
        card_page_of_cups.setRotation(rnd.nextInt(6)-3);
        card_knight_of_cups.setRotation(rnd.nextInt(6)-3);
        card_queen_of_cups.setRotation(rnd.nextInt(6)-3);
        card_king_of_cups.setRotation(rnd.nextInt(6)-3);

        // Registering this sends every card tap to the shared onClick below.
        card_ace_of_cups.setOnClickListener(this);
        card_two_of_cups.setOnClickListener(this);
        card_three_of_cups.setOnClickListener(this);
        card_four_of_cups.setOnClickListener(this);
        card_five_of_cups.setOnClickListener(this);
        card_six_of_cups.setOnClickListener(this);
        card_seven_of_cups.setOnClickListener(this);
        card_eight_of_cups.setOnClickListener(this);
        card_nine_of_cups.setOnClickListener(this);
        card_ten_of_cups.setOnClickListener(this);
        card_page_of_cups.setOnClickListener(this);
        card_knight_of_cups.setOnClickListener(this);
        card_queen_of_cups.setOnClickListener(this);
        card_king_of_cups.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        // Built before the switch so the extras can be added step by step; an id with no case
        // still starts the screen, only without "cardName".
        Intent intent = new Intent(this, ShowOpisaniyaActivity.class);

        // Each case strips the "card_" prefix from the id name: card_king_of_cups becomes
        // "king_of_cups".
        switch (v.getId()){
            case R.id.card_ace_of_cups:
                intent.putExtra("cardName", "ace_of_cups");
                break;
            case R.id.card_two_of_cups:
                intent.putExtra("cardName", "two_of_cups");
                break;
            case R.id.card_three_of_cups:
                intent.putExtra("cardName", "three_of_cups");
                break;
            case R.id.card_four_of_cups:
                intent.putExtra("cardName", "four_of_cups");
                break;
            case R.id.card_five_of_cups:
                intent.putExtra("cardName", "five_of_cups");
                break;
            case R.id.card_six_of_cups:
                intent.putExtra("cardName", "six_of_cups");
                break;
            case R.id.card_seven_of_cups:
                intent.putExtra("cardName", "seven_of_cups");
                break;
            case R.id.card_eight_of_cups:
                intent.putExtra("cardName", "eight_of_cups");
                break;
            case R.id.card_nine_of_cups:
                intent.putExtra("cardName", "nine_of_cups");
                break;
            case R.id.card_ten_of_cups:
                intent.putExtra("cardName", "ten_of_cups");
                break;
            case R.id.card_page_of_cups:
                intent.putExtra("cardName", "page_of_cups");
                break;
            case R.id.card_knight_of_cups:
                intent.putExtra("cardName", "knight_of_cups");
                break;
            case R.id.card_queen_of_cups:
                intent.putExtra("cardName", "queen_of_cups");
                break;
            case R.id.card_king_of_cups:
                intent.putExtra("cardName", "king_of_cups");
                break;
        }
        // Set for every tap after the switch, with the same value the other card list screens
        // send.
        intent.putExtra("otkuda", "opisanieCart");
        // Pushes the description screen over this list, which stays on the back stack beneath it.
        startActivity(intent);
    }
}
