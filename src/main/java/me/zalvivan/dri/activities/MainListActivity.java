/*
 * Shows the main menu of election topics as a RecyclerView of categories. Titles come from an
 * embedded JSON array in the language chosen in AppSettings. They are handed to a CategoryAdapter
 * together with a fixed array of drawable ids and a MainListItemClickListener. If parsing fails,
 * no adapter is attached and the list stays empty.
 */
package me.zalvivan.dri.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import me.zalvivan.dri.adapter.CategoryAdapter;
import me.zalvivan.dri.util.AppSettings;
import me.zalvivan.mdetect.text.Converter;

import org.json.JSONArray;
import org.json.JSONException;
import org.myanmarelectionlaws.dri.R;

public class MainListActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    /**
     * Each object carries an English "title" and a Myanmar "title_mm". The array order fixes the
     * order of the titles list, from "Legal Framework" first to "Infographics" last.
     */
    String itemsJson = "[{\"title\":\"Legal Framework\",\"title_mm\":\"\u1025\u1015\u1012\u1031\u1019\u1030\u1018\u1031\u102c\u1004\u103a\u101c\u1019\u103a\u1038\u100a\u103d\u103e\u1014\u103a\"},{\"title\":\"Formation of the Hluttaws\",\"title_mm\":\"\u101c\u103d\u103e\u1010\u103a\u1010\u1031\u102c\u103a\u1019\u103b\u102c\u1038 \u1016\u103d\u1032\u1037\u1005\u100a\u103a\u1038\u1019\u103e\u102f\"},{\"title\":\"The President Election or The Presidential Electoral College\",\"title_mm\":\"\u101e\u1019\u1039\u1019\u1010\u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1001\u103c\u1004\u103a\u1038\"},{\"title\":\"Election System\",\"title_mm\":\"\u101b\u103d\u1031\u1038\u1000\u1031\u102c\u1000\u103a\u1015\u103d\u1032 \u1005\u1014\u1005\u103a\"},{\"title\":\"Delineation of constituencies\",\"title_mm\":\"\u1019\u1032\u1006\u1014\u1039\u1012\u1014\u101a\u103a\u1019\u103b\u102c\u1038 \u101e\u1010\u103a\u1019\u103e\u1010\u103a\u1001\u103c\u1004\u103a\u1038\"},{\"title\":\"Candidate Information\",\"title_mm\":\"\u101c\u103d\u103e\u1010\u103a\u1010\u1031\u102c\u103a \u1000\u102d\u102f\u101a\u103a\u1005\u102c\u1038\u101c\u103e\u101a\u103a\u101c\u1031\u102c\u1004\u103a\u1038\u1019\u103b\u102c\u1038\"},{\"title\":\"Holding Elections\",\"title_mm\":\"\u101b\u103d\u1031\u1038\u1000\u1031\u102c\u1000\u103a\u1015\u103d\u1032\u1019\u103b\u102c\u1038 \u1000\u103b\u1004\u103a\u1038\u1015\u1001\u103c\u1004\u103a\u1038\"},{\"title\":\"Voter Registration\",\"title_mm\":\"\u1019\u1032\u1006\u1014\u1039\u1012\u101b\u103e\u1004\u103a\u1005\u102c\u101b\u1004\u103a\u1038 \u1015\u103c\u102f\u1005\u102f\u1001\u103c\u1004\u103a\u1038\"},{\"title\":\"Campaigning\",\"title_mm\":\"\u1019\u1032\u1006\u103d\u101a\u103a\u1005\u100a\u103a\u1038\u101b\u102f\u1036\u1038\u1001\u103c\u1004\u103a\u1038\"},{\"title\":\"Advance Voting\",\"title_mm\":\"\u1000\u103c\u102d\u102f\u1010\u1004\u103a\u1019\u1032\u1015\u1031\u1038\u1001\u103c\u1004\u103a\u1038\"},{\"title\":\"Counting and Announcement of Results\",\"title_mm\":\"\u1019\u1032\u101b\u1031\u1010\u103d\u1000\u103a\u1001\u103c\u1004\u103a\u1038\u1014\u103e\u1004\u1037\u103a \u101b\u101c\u1012\u103a\u1021\u1010\u100a\u103a\u1015\u103c\u102f \u1000\u103c\u1031\u100a\u102c\u1001\u103c\u1004\u103a\"},{\"title\":\"Election Observation\",\"title_mm\":\"\u101b\u103d\u1031\u1038\u1000\u1031\u102c\u1000\u103a\u1015\u103d\u1032 \u1005\u1031\u102c\u1004\u1037\u103a\u1000\u103c\u100a\u1037\u103a\u101c\u1031\u1037\u101c\u102c\u1001\u103c\u1004\u103a\u1038\"},{\"title\":\"Election Dispute Resolution\",\"title_mm\":\"\u101b\u103d\u1031\u1038\u1000\u1031\u102c\u1000\u103a\u1015\u103d\u1032\u1021\u1004\u103c\u1004\u103a\u1038\u1015\u103d\u102c\u1038\u1019\u103e\u102f\u1019\u103b\u102c\u1038 \u1016\u103c\u1031\u101b\u103e\u1004\u103a\u1038\u1001\u103c\u1004\u103a\u1038\"},{\"title\":\"Political Party Information\",\"title_mm\":\"\u1014\u102d\u102f\u1004\u103a\u1004\u1036\u101b\u1031\u1038\u1015\u102b\u1010\u102e\u1006\u102d\u102f\u1004\u103a\u101b\u102c\"},{\"title\":\"Civic Education\",\"title_mm\":\"\u101b\u103d\u1031\u1038\u1000\u1031\u102c\u1000\u103a\u1015\u103d\u1032\u1006\u102d\u102f\u1004\u103a\u101b\u102c \u1015\u103c\u100a\u103a\u101e\u1030\u1037\u1021\u101e\u102d\u1015\u100a\u102c\u1015\u1031\u1038\"},{\"title\":\"Voter Education\",\"title_mm\":\"\u1019\u1032\u1006\u1014\u1039\u1012\u101b\u103e\u1004\u103a \u1021\u101e\u102d\u1015\u100a\u102c\u1015\u1031\u1038\"},{\"title\":\"Administrative Forms\",\"title_mm\":\"\u101b\u103d\u1031\u1038\u1000\u1031\u102c\u1000\u103a\u1015\u103d\u1032\u1006\u102d\u102f\u1004\u103a\u101b\u102c \u1015\u102f\u1036\u1005\u1036\u1019\u103b\u102c\u1038\"},{\"title\":\"Infographics\",\"title_mm\":\"\u101b\u102f\u1015\u103a\u1015\u102f\u1036\u1015\u103c\u1005\u102c\u100a\u103d\u103e\u1014\u103a\u1038\"}]";
    /**
     * Assigned only once the JSON has parsed and the titles list is complete.
     */
    CategoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_list);
        if (getSupportActionBar()!=null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.rv);
        // The layout manager is set before the try block, so it is in place even when no adapter
        // follows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The screen title comes from the legal_framework string resource and passes through
        // Converter.convert like the other titles.
        setTitle(Converter.convert(getString(R.string.legal_framework)));
        // Any JSONException jumps to the empty catch, which skips adapter creation without
        // reporting anything, so the screen shows an empty list.
        try {
            // Only the exact value "english" selects "title"; any other value, such as "myanmar",
            // selects "title_mm".
            String titleKey = AppSettings.getLanguage().equals("english") ? "title" : "title_mm";
            JSONArray jsonArray = new JSONArray(itemsJson);
            ArrayList<String> titles = new ArrayList<>();
            // Objects are read in array order, so with "english" entry 0 adds "Legal Framework" as
            // titles[0].
            for (int i=0; i<jsonArray.length();i++)
                titles.add(jsonArray.getJSONObject(i).getString(titleKey));
            // Drawable resource ids are passed to the adapter in exactly this order.
            int[] icons = {
                    R.drawable.one, R.drawable.two, R.drawable.three, R.drawable.four,
                    R.drawable.five, R.drawable.six, R.drawable.seven, R.drawable.eight,
                    R.drawable.nine, R.drawable.ten, R.drawable.eleven, R.drawable.twelve,
                    R.drawable.thirteen, R.drawable.fourteen, R.drawable.fourteen, R.drawable.voting,
                    R.drawable.advance_voting, R.drawable.infographic, R.drawable.acronyms};
            // The click listener and the adapter receive the same titles list instance, not
            // separate copies.
            adapter = new CategoryAdapter(this, titles, new MainListItemClickListener(this, titles), icons);
            recyclerView.setAdapter(adapter);
        } catch (JSONException e) {}
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
