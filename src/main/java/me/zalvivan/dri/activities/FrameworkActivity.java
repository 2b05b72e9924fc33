/*
 * Shows one framework section chosen by the "id" extra, titled with the EXTRA_TEXT extra. If the
 * id is missing, onCreate stops before any request is sent. Otherwise it fetches the section from
 * the server, and FrameworkLoadCallback receives the reply. showError, showWithoutDescription and
 * showWithDescription each make one of the web view, recycler view and error view visible and hide
 * the other two, so only one shows at a time.
 */
package me.zalvivan.dri.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;

import io.realm.Realm;

import java.util.ArrayList;

import me.zalvivan.dri.adapter.FrameworkAdapter;
import me.zalvivan.dri.model.Framework;
import me.zalvivan.dri.model.Framework2;
import me.zalvivan.dri.model.LawContent;
import me.zalvivan.dri.util.AppSettings;
import me.zalvivan.dri.util.WebLauncher;
import me.zalvivan.mdetect.MMTextView;
import me.zalvivan.mdetect.text.Converter;

import org.myanmarelectionlaws.dri.R;

public class FrameworkActivity extends AppCompatActivity {

    Realm realm;
    WebView webView;
    /**
     * showWithDescription reads this field, so it must be assigned before that method runs;
     * nothing in onCreate assigns it.
     */
    Framework2 framework;
    RecyclerView recyclerView;
    MMTextView errorView;

    ArrayList<Framework> contents = new ArrayList<>();
    ArrayList<LawContent> laws = new ArrayList<>();
    /**
     * Copied from the intent, and -1 when the extra is absent.
     */
    int frameworkId;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_framework);
        if (getSupportActionBar()!=null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        realm = Realm.getDefaultInstance();
        webView = findViewById(R.id.wv);
        recyclerView = findViewById(R.id.rv);
        errorView = findViewById(R.id.tvError);
        setTitle(Converter.convert(getIntent().getStringExtra(Intent.EXTRA_TEXT)));
        frameworkId = getIntent().getIntExtra("id", -1);
        // With a negative id nothing is requested, and the three views stay as the layout defines
        // them.
        if (frameworkId < 0){
            return;
        }
        loadFramework();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    final void showError(){
        webView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        // The error view gets a RetryClickListener that holds this activity.
        errorView.setOnClickListener(new RetryClickListener(this));
    }

    final void loadFramework() {
        ANRequest.GetRequestBuilder builder = AndroidNetworking.get("http://203.0.113.10//api/{path}");
        builder.addPathParameter("path", "framework");
        // The ""+ converts the int to text, so id 3 becomes the query id=3.
        builder.addQueryParameter("id", ""+ frameworkId);
        builder.build().getAsString(new FrameworkLoadCallback(this));
    }

    final void showWithoutDescription() {
        webView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // A fresh layout manager is set on every call.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The color comes from R.array.colors at index frameworkId-1, so id 1 uses the first
        // entry. The boolean is true from id 15 upward: false for 14, true for 15.
        recyclerView.setAdapter(new FrameworkAdapter(frameworkId, this,
                Color.parseColor(getResources().getStringArray(R.array.colors)[frameworkId-1]), (frameworkId >=15)));
    }

    final void showWithDescription(){
        recyclerView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        // English content is the default, and it is replaced only when the language setting is
        // exactly "myanmar".
        String content = framework.getEnglishContent();
        if (AppSettings.getLanguage().equals("myanmar"))
            content = framework.getMyanmarContent();
        WebLauncher.loadContent(webView, content);
    }

}
