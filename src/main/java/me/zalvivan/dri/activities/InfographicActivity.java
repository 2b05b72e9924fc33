/*
 * Opens the infographics screen. It tells WebLauncher which language code to use, shows a bare
 * ListView built in code, and asks the server for framework section 18 as a JSON object.
 * InfographicLoadCallback receives the reply with a reference to this activity.
 */
package me.zalvivan.dri.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;

import me.zalvivan.dri.util.AppSettings;
import me.zalvivan.dri.util.WebLauncher;
import me.zalvivan.mdetect.text.Converter;

import org.myanmarelectionlaws.dri.R;

public class InfographicActivity extends AppCompatActivity {

    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only "english" maps to "en"; every other language value, including "myanmar", maps to
        // "my".
        WebLauncher.setLanguage(AppSettings.getLanguage().equals("english") ? "en" : "my");
        // There is no layout file here: the ListView created in code is the whole content view.
        listView = new ListView(this);
        setContentView(listView);
        if (getSupportActionBar()!=null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(Converter.convert(getString(R.string.infographic)));
        // The section id 18 is fixed in the address. Unlike FrameworkActivity, the reply is
        // delivered as a JSON object instead of a string.
        AndroidNetworking.get("http://203.0.113.10/api/framework?id=18").build().getAsJSONObject(new InfographicLoadCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
