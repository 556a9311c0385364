/*
 * Serves as the launcher screen. Its three public View handlers each start the first set of one
 * word kind, and the activity keeps no state of its own.
 */
package com.calbera.flashcards1am;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher's main menu: one button for each kind of word, each opening that kind's first set.
 */
public class MainMenuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
    }

    //Function for Action Words button click
    public void actionwords(View view) {
        // The handler's public void (View) signature is what a layout click binding needs.
        // Renaming the method or changing its parameters breaks the button.
        startActivity(new Intent(MainMenuActivity.this, ActionWords1Activity.class));
    }

    //Function for Sports Words button click
    public void sportswords(View view) {
        startActivity(new Intent(MainMenuActivity.this, SportsWords1Activity.class));
    }

    //Function for Vehicle Words button click
    public void vehiclewords(View view) {
        startActivity(new Intent(MainMenuActivity.this, VehicleWords1Activity.class));
    }
}
