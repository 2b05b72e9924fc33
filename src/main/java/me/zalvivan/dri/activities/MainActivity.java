/*
 * Landing screen where the user picks a language or opens outside web pages. The two language
 * handlers store the choice in AppSettings, switch the app's resource locale and then start
 * IntroActivity. Every other handler passes one fixed address to WebLauncher.openUrl.
 */
package me.zalvivan.dri.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import me.zalvivan.dri.util.AppSettings;
import me.zalvivan.dri.util.WebLauncher;

import org.myanmarelectionlaws.dri.R;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }


    /**
     * Puts the given locale into the resource configuration, then starts a new MainActivity and
     * finishes this one, so the screen is rebuilt with resources for that locale.
     */
    public void setLocale(String language)
    {
        Locale myLocale = new Locale(language);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);

        Intent refresh = new Intent(this, MainActivity.class);
        startActivity(refresh);
        finish();
    }

    /**
     * The View parameter lets this serve as a click callback. The saved value "myanmar" is the
     * string other screens compare against, while "my" is the locale code given to setLocale.
     */
    public void burmese(View v){
        AppSettings.setLanguage("myanmar");
        setLocale("my");
        startActivity(new Intent(getBaseContext(), IntroActivity.class));
    }

    /**
     * Each link handler ignores its View argument and opens one fixed external address through
     * WebLauncher.
     */
    public void dri(View v){
        WebLauncher.openUrl(this, "http://partner-org.example/");
    }

    /**
     * Same sequence for English: the setting is saved as "english" and the locale code is "en".
     */
    public void eng(View v){
        AppSettings.setLanguage("english");
        setLocale("en");
        startActivity(new Intent(getBaseContext(), IntroActivity.class));
    }

    public void eu(View v){
        WebLauncher.openUrl(this, "http://europa.eu/");
    }

    public void facebook(View v){
        WebLauncher.openUrl(this, "https://www.facebook.com/example-page/");
    }

    public void step(View v){
        WebLauncher.openUrl(this, "http://www.partner-program.example/");
    }

    public void uec(View v){
        WebLauncher.openUrl(this, "https://www.uec.gov.mm/");
    }

    public void web(View v){
        WebLauncher.openUrl(this, "http://app-site.example/");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
