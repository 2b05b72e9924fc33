/*
 * Displays an HTML string from the "data" extra in a WebView, titled with the "title" extra, with
 * an up arrow that closes the screen.
 */
package me.zalvivan.dri.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import me.zalvivan.dri.util.WebLauncher;
import me.zalvivan.mdetect.text.Converter;

import org.myanmarelectionlaws.dri.R;

public class InfoDetail extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infodetail);
        WebView webView = findViewById(R.id.wv);
        if (getSupportActionBar()!=null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String html = getIntent().getStringExtra("data");
        setTitle(Converter.convert(getIntent().getStringExtra("title")));
        // WebLauncher renders whatever the caller put in "data", and this screen makes no network
        // request of its own.
        WebLauncher.loadContent(webView, html);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
