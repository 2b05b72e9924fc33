/*
 * A screen with a single action: it shows its layout on create, and start opens the main menu
 * activity.
 */
package me.zalvivan.dri.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.myanmarelectionlaws.dri.R;

/**
 * Shown after the language choice; its one button leads to the main menu.
 */
public class IntroActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
    }

    public void start(View v) {
        // The View argument is not used; every call opens the same screen.
        startActivity(new Intent(getBaseContext(), MainMenuActivity.class));
    }
}
