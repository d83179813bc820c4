/*
 * Shows the fourteen pentacle cards as images, tilts each one by a small random angle when the
 * screen opens, and opens the description screen for whichever card is tapped. onCreate looks up
 * the back button and every card view, rotates the cards, and registers this activity as the click
 * listener for all of them. onClick turns the tapped view's id into a card-name extra and starts
 * ShowOpisaniyaActivity.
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
 * The activity is itself the click listener, so one onClick serves all fourteen cards and tells
 * them apart by view id.
 */
public class PentakliActivity extends AppCompatActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pentakli);
        // возврат назад
        Button btnBack = findViewById(R.id.btn_back);
        // PentakliActivity.super is needed because a plain super inside the anonymous listener
        // would refer to Object, not the activity; it runs the activity's default back handling
        // and skips any override in this class.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PentakliActivity.super.onBackPressed();
            }
        });
        // находим карты по id
        ImageView cardPentacle1 = findViewById(R.id.card_ace_of_pentacles);
        ImageView cardPentacle2 = findViewById(R.id.card_two_of_pentacles);
        ImageView cardPentacle3 = findViewById(R.id.card_three_of_pentacles);
        ImageView cardPentacle4 = findViewById(R.id.card_four_of_pentacles);
        ImageView cardPentacle5 = findViewById(R.id.card_five_of_pentacles);
        ImageView cardPentacle6 = findViewById(R.id.card_six_of_pentacles);
        ImageView cardPentacle7 = findViewById(R.id.card_seven_of_pentacles);
        ImageView cardPentacle8 = findViewById(R.id.card_eight_of_pentacles);
        ImageView cardPentacle9 = findViewById(R.id.card_nine_of_pentacles);
        ImageView cardPentacle10 = findViewById(R.id.card_ten_of_pentacles);

        // The four court cards are handled exactly like the numbered ones below, just kept in
        // their own group.
        ImageView cardPage = findViewById(R.id.card_page_of_pentacles);
        ImageView cardKnight = findViewById(R.id.card_knight_of_pentacles);
        ImageView cardQueen = findViewById(R.id.card_queen_of_pentacles);
        ImageView cardKing = findViewById(R.id.card_king_of_pentacles);

        // случайно поворачиваем карты
        Random r = new Random();
        // nextInt(6) returns 0 to 5, so subtracting 3 gives a tilt of -3 to 2 degrees; for
        // example, a draw of 0 gives -3 and a draw of 5 gives 2. Each card gets its own draw, so
        // tilts change every time onCreate runs.
        cardPentacle1.setRotation(r.nextInt(6)-3);
        cardPentacle2.setRotation(r.nextInt(6)-3);
        cardPentacle3.setRotation(r.nextInt(6)-3);
        cardPentacle4.setRotation(r.nextInt(6)-3);
        cardPentacle5.setRotation(r.nextInt(6)-3);
        cardPentacle6.setRotation(r.nextInt(6)-3);
        cardPentacle7.setRotation(r.nextInt(6)-3);
        cardPentacle8.setRotation(r.nextInt(6)-3);
        cardPentacle9.setRotation(r.nextInt(6)-3);
        cardPentacle10.setRotation(r.nextInt(6)-3);

        cardPage.setRotation(r.nextInt(6)-3);
        cardKnight.setRotation(r.nextInt(6)-3);
        cardQueen.setRotation(r.nextInt(6)-3);
        cardKing.setRotation(r.nextInt(6)-3);

        // вешаем на карты обработчики нажатий
        cardPentacle1.setOnClickListener(this);
        cardPentacle2.setOnClickListener(this);
        cardPentacle3.setOnClickListener(this);
        cardPentacle4.setOnClickListener(this);
        cardPentacle5.setOnClickListener(this);
        cardPentacle6.setOnClickListener(this);
        cardPentacle7.setOnClickListener(this);
        cardPentacle8.setOnClickListener(this);
        cardPentacle9.setOnClickListener(this);
        cardPentacle10.setOnClickListener(this);

        cardPage.setOnClickListener(this);
        cardKnight.setOnClickListener(this);
        cardQueen.setOnClickListener(this);
        cardKing.setOnClickListener(this);
    }

    // метод для переопределения обработчика нажатий
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this, ShowOpisaniyaActivity.class);
        // Only the fourteen ids registered in onCreate reach this switch, and each has a case. As
        // a result, every tap adds a "cardName" extra built from the card's id without the "card_"
        // prefix.
        switch (view.getId()){
            case R.id.card_ace_of_pentacles: intent.putExtra("cardName", "ace_of_pentacles"); break;
            case R.id.card_two_of_pentacles: intent.putExtra("cardName", "two_of_pentacles"); break;
            case R.id.card_three_of_pentacles: intent.putExtra("cardName", "three_of_pentacles"); break;
            case R.id.card_four_of_pentacles: intent.putExtra("cardName", "four_of_pentacles"); break;
            case R.id.card_five_of_pentacles: intent.putExtra("cardName", "five_of_pentacles"); break;
            case R.id.card_six_of_pentacles: intent.putExtra("cardName", "six_of_pentacles"); break;
            case R.id.card_seven_of_pentacles: intent.putExtra("cardName", "seven_of_pentacles"); break;
            case R.id.card_eight_of_pentacles: intent.putExtra("cardName", "eight_of_pentacles"); break;
            case R.id.card_nine_of_pentacles: intent.putExtra("cardName", "nine_of_pentacles"); break;
            case R.id.card_ten_of_pentacles: intent.putExtra("cardName", "ten_of_pentacles"); break;
            case R.id.card_page_of_pentacles: intent.putExtra("cardName", "page_of_pentacles"); break;
            case R.id.card_knight_of_pentacles: intent.putExtra("cardName", "knight_of_pentacles"); break;
            case R.id.card_queen_of_pentacles: intent.putExtra("cardName", "queen_of_pentacles"); break;
            case R.id.card_king_of_pentacles: intent.putExtra("cardName", "king_of_pentacles"); break;
        }
        // This extra is added after the switch with the same value for every card, so the
        // description screen always receives it alongside "cardName".
        intent.putExtra("otkuda", "opisanieCart");
        // A new description activity is started on every tap; this screen stays on the back stack
        // beneath it.
        startActivity(intent);
    }
}
