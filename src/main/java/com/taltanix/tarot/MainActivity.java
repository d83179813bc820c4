/*
 * Acts as the home screen: it starts the Mobile Ads SDK, makes links in the privacy policy text
 * tappable, and routes button taps either to other screens or to two collapsible button groups.
 * All 13 buttons share the single onClick, which switches on the view id. Two buttons only toggle
 * the LL_gadaniya and LL_grupOpisanie groups, and showing either group first hides the other.
 * Every other button starts one activity; among them, CardValueActivity, KubkiActivity and
 * MeciActivity are the card list screens.
 */
package com.taltanix.tarot;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Runs on each onCreate before any ad is requested; the second argument is the application
        // id string the SDK takes.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        TextView pp = findViewById(R.id.privacy_policy);
        // Without a movement method, link spans in this TextView are drawn but do not react to
        // taps.
        pp.setMovementMethod(LinkMovementMethod.getInstance());

        // Each button registers the activity itself; a button left out of this list never reaches
        // onClick.
        findViewById(R.id.btn_Divinations).setOnClickListener(this);
        findViewById(R.id.btn_TriTaynuGadanie).setOnClickListener(this);
        findViewById(R.id.btn_MarselskiyKrest).setOnClickListener(this);
        findViewById(R.id.btn_Licnost).setOnClickListener(this);
        findViewById(R.id.btn_Piramida).setOnClickListener(this);
        findViewById(R.id.btn_Vzaimnost).setOnClickListener(this);

        findViewById(R.id.btn_CardOfDay).setOnClickListener(this);

        findViewById(R.id.btn_OpisanieCart).setOnClickListener(this);
        findViewById(R.id.btn_StarsieArcanu).setOnClickListener(this);
        findViewById(R.id.btn_Zhezlu).setOnClickListener(this);
        findViewById(R.id.btn_Kubki).setOnClickListener(this);
        findViewById(R.id.btn_Meci).setOnClickListener(this);
        findViewById(R.id.btn_Pentakli).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both groups are looked up on each click rather than cached in fields; only the two
        // toggle cases below use them.
        LinearLayout grupOpisanie = findViewById(R.id.LL_grupOpisanie);
        LinearLayout gadaniya = findViewById(R.id.LL_gadaniya);

        Intent intent;
        switch (v.getId())
        {
            case R.id.btn_CardOfDay:
                intent = new Intent(this, CardOfDayActivity.class);
                startActivity(intent);
                break;


            case R.id.btn_Divinations:
                // Toggle the divinations group, hiding the card descriptions group
                switch (gadaniya.getVisibility()){

                    case View.VISIBLE:
                        gadaniya.setVisibility(View.GONE);
                        break;
                    case View.GONE:
                        grupOpisanie.setVisibility(View.GONE);
                        gadaniya.setVisibility(View.VISIBLE);
                        break;
                }

                break;

            case R.id.btn_TriTaynuGadanie:
                intent = new Intent(this, TritaynuActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_MarselskiyKrest:
                intent = new Intent(this, MarselskiyKrestActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_Licnost:
                intent = new Intent(this, LicnostActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_Piramida:
                intent = new Intent(this, PiramidaActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_Vzaimnost:
                intent = new Intent(this, VzaimnostActivity.class);
                startActivity(intent);
                break;

            case R.id.btn_OpisanieCart:
                // Toggle the card descriptions group, hiding the divinations group
                switch (grupOpisanie.getVisibility()){

                    case View.GONE:
                        gadaniya.setVisibility(View.GONE);
                        grupOpisanie.setVisibility(View.VISIBLE);
                        break;
                    case View.VISIBLE:
                        grupOpisanie.setVisibility(View.GONE);
                        break;
                }
                break;
            case R.id.btn_StarsieArcanu:
                // Opens the 22-card list; btn_Kubki and btn_Meci below open KubkiActivity and
                // MeciActivity, the 14-card cups and swords lists.
                intent = new Intent(this, CardValueActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_Zhezlu:
                intent = new Intent(this, ZhezluActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_Kubki:
                intent = new Intent(this, KubkiActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_Meci:
                intent = new Intent(this, MeciActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_Pentakli:
                intent = new Intent(this, PentakliActivity.class);
                startActivity(intent);
                break;

        }
    }

}
