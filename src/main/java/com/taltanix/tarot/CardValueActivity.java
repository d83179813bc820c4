/*
 * Shows a screen of 22 card images, gives each a small random tilt, and turns a tap on any of them
 * into a launch of ShowOpisaniyaActivity. onCreate inflates the layout, wires a back button, looks
 * up each card view, rotates it and registers the activity itself as its click listener. onClick
 * then maps the tapped view's id to a card name string. The intent always carries two extras:
 * "cardName", which is the view id without its "card_" prefix, and "otkuda", fixed to
 * "opisanieCart". No state is kept in fields, so each tap builds a fresh intent.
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
 * Implements View.OnClickListener so that one onClick method can serve all card views; the back
 * button has its own anonymous listener and never reaches it.
 */
public class CardValueActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below; otherwise the lookups return
        // null and the first setRotation or setOnClickListener call throws a NullPointerException.
        setContentView(R.layout.activity_card_value);

        Button btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls AppCompatActivity's onBackPressed directly, so the button acts like the
                // system back key: by default it finishes this activity and the previous screen
                // shows again.
                CardValueActivity.super.onBackPressed();
            }
        });

        // The 22 ids looked up here are the same set the switch in onClick handles; adding a card
        // means adding it to the layout, here, to the rotation and listener blocks, and as a new
        // case.
        ImageView card_the_fool = findViewById(R.id.card_the_fool);
        ImageView card_the_magician = findViewById(R.id.card_the_magician);
        ImageView card_the_high_priestess = findViewById(R.id.card_the_high_priestess);
        ImageView card_the_empress = findViewById(R.id.card_the_empress);
        ImageView card_the_emperor = findViewById(R.id.card_the_emperor);
        ImageView card_the_hierophant = findViewById(R.id.card_the_hierophant);
        ImageView card_the_lovers = findViewById(R.id.card_the_lovers);
        ImageView card_the_chariot = findViewById(R.id.card_the_chariot);
        ImageView card_strength = findViewById(R.id.card_strength);
        ImageView card_the_hermit = findViewById(R.id.card_the_hermit);
        ImageView card_wheel_of_fortune = findViewById(R.id.card_wheel_of_fortune);
        ImageView card_justice = findViewById(R.id.card_justice);
        ImageView card_the_hanged_man = findViewById(R.id.card_the_hanged_man);
        ImageView card_death = findViewById(R.id.card_death);
        ImageView card_temperance = findViewById(R.id.card_temperance);
        ImageView card_the_devil = findViewById(R.id.card_the_devil);
        ImageView card_the_tower = findViewById(R.id.card_the_tower);
        ImageView card_the_star = findViewById(R.id.card_the_star);
        ImageView card_the_moon = findViewById(R.id.card_the_moon);
        ImageView card_the_sun = findViewById(R.id.card_the_sun);
        ImageView card_judgement = findViewById(R.id.card_judgement);
        ImageView card_the_world = findViewById(R.id.card_the_world);

        // Tilt each card slightly at random
        Random rnd = new Random();

        // nextInt(6) returns 0 to 5, so the angle is -3 to 2 degrees: a draw of 0 gives -3 and a
        // draw of 5 gives 2. Every onCreate draws new angles, since nothing stores them.
        card_the_fool.setRotation(rnd.nextInt(6)-3);
        card_the_magician.setRotation(rnd.nextInt(6)-3);
        card_the_high_priestess.setRotation(rnd.nextInt(6)-3);
        card_the_empress.setRotation(rnd.nextInt(6)-3);
        card_the_emperor.setRotation(rnd.nextInt(6)-3);
        card_the_hierophant.setRotation(rnd.nextInt(6)-3);
        card_the_lovers.setRotation(rnd.nextInt(6)-3);
        card_the_chariot.setRotation(rnd.nextInt(6)-3);
        card_strength.setRotation(rnd.nextInt(6)-3);
        card_the_hermit.setRotation(rnd.nextInt(6)-3);
        card_wheel_of_fortune.setRotation(rnd.nextInt(6)-3);
        card_justice.setRotation(rnd.nextInt(6)-3);
        card_the_hanged_man.setRotation(rnd.nextInt(6)-3);
        card_death.setRotation(rnd.nextInt(6)-3);
        card_temperance.setRotation(rnd.nextInt(6)-3);
        card_the_devil.setRotation(rnd.nextInt(6)-3);
        card_the_tower.setRotation(rnd.nextInt(6)-3);
        card_the_star.setRotation(rnd.nextInt(6)-3);
        card_the_moon.setRotation(rnd.nextInt(6)-3);
        card_the_sun.setRotation(rnd.nextInt(6)-3);
        card_judgement.setRotation(rnd.nextInt(6)-3);
        card_the_world.setRotation(rnd.nextInt(6)-3);

        // Passing this routes every card tap to the onClick below; setting a different listener on
        // one card would take it out of that mapping.
        card_the_fool.setOnClickListener(this);
        card_the_magician.setOnClickListener(this);
        card_the_high_priestess.setOnClickListener(this);
        card_the_empress.setOnClickListener(this);
        card_the_emperor.setOnClickListener(this);
        card_the_hierophant.setOnClickListener(this);
        card_the_lovers.setOnClickListener(this);
        card_the_chariot.setOnClickListener(this);
        card_strength.setOnClickListener(this);
        card_the_hermit.setOnClickListener(this);
        card_wheel_of_fortune.setOnClickListener(this);
        card_justice.setOnClickListener(this);
        card_the_hanged_man.setOnClickListener(this);
        card_death.setOnClickListener(this);
        card_temperance.setOnClickListener(this);
        card_the_devil.setOnClickListener(this);
        card_the_tower.setOnClickListener(this);
        card_the_star.setOnClickListener(this);
        card_the_moon.setOnClickListener(this);
        card_the_sun.setOnClickListener(this);
        card_judgement.setOnClickListener(this);
        card_the_world.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        // The target and both extras go on one intent object; the switch only adds "cardName", so
        // a view id without a case would still start ShowOpisaniyaActivity, just without that
        // extra.
        Intent intent = new Intent(this, ShowOpisaniyaActivity.class);

        // In this file only the 22 card views register this listener, so every click matches a
        // case. Each value drops the "card_" prefix from the id: card_the_fool gives "the_fool",
        // and card_strength gives "strength".
        switch (v.getId()){
            case R.id.card_the_fool:
                intent.putExtra("cardName", "the_fool");
                break;
            case R.id.card_the_magician:
                intent.putExtra("cardName", "the_magician");
                break;
            case R.id.card_the_high_priestess:
                intent.putExtra("cardName", "the_high_priestess");
                break;
            case R.id.card_the_empress:
                intent.putExtra("cardName", "the_empress");
                break;
            case R.id.card_the_emperor:
                intent.putExtra("cardName", "the_emperor");
                break;
            case R.id.card_the_hierophant:
                intent.putExtra("cardName", "the_hierophant");
                break;
            case R.id.card_the_lovers:
                intent.putExtra("cardName", "the_lovers");
                break;
            case R.id.card_the_chariot:
                intent.putExtra("cardName", "the_chariot");
                break;
            case R.id.card_strength:
                intent.putExtra("cardName", "strength");
                break;
            case R.id.card_the_hermit:
                intent.putExtra("cardName", "the_hermit");
                break;
            case R.id.card_wheel_of_fortune:
                intent.putExtra("cardName", "wheel_of_fortune");
                break;
            case R.id.card_justice:
                intent.putExtra("cardName", "justice");
                break;
            case R.id.card_the_hanged_man:
                intent.putExtra("cardName", "the_hanged_man");
                break;
            case R.id.card_death:
                intent.putExtra("cardName", "death");
                break;
            case R.id.card_temperance:
                intent.putExtra("cardName", "temperance");
                break;
            case R.id.card_the_devil:
                intent.putExtra("cardName", "the_devil");
                break;
            case R.id.card_the_tower:
                intent.putExtra("cardName", "the_tower");
                break;
            case R.id.card_the_star:
                intent.putExtra("cardName", "the_star");
                break;
            case R.id.card_the_moon:
                intent.putExtra("cardName", "the_moon");
                break;
            case R.id.card_the_sun:
                intent.putExtra("cardName", "the_sun");
                break;
            case R.id.card_judgement:
                intent.putExtra("cardName", "judgement");
                break;
            case R.id.card_the_world:
                intent.putExtra("cardName", "the_world");
                break;
        }
        // Added after the switch so it is present whichever card was tapped; the cups and swords
        // screens send the same value.
        intent.putExtra("otkuda", "opisanieCart");
        // Starts the description screen on top of this one; this activity stays on the back stack
        // beneath it.
        startActivity(intent);
    }
}
