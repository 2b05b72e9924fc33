/*
 * Builds the top menu screen: eight titles and eight drawables, matched by index, feed a
 * CategoryAdapter in a vertical RecyclerView, and MainMenuItemClickListener turns taps into
 * screens by position. The up button finishes the activity, and web opens a fixed URL through
 * WebLauncher.
 */
package me.zalvivan.dri.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.zalvivan.dri.adapter.CategoryAdapter;
import me.zalvivan.dri.util.WebLauncher;

import org.myanmarelectionlaws.dri.R;

public class MainMenuActivity extends AppCompatActivity {

    /**
     * MainMenuItemClickListener reads this list by position for the title it passes on, so its
     * order must match the order built in onCreate.
     */
    List<String> menuTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainmenu);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));

        // The index order sets each entry's position: 0 to 3 open other screens, and 4 to 7 become
        // framework ids 15 to 18 in the click listener.
        String[] strings = new String[8];
        strings[0] = getString(R.string.legal_framework);
        strings[1] = getString(R.string.acronyms);
        strings[2] = getString(R.string.infographic);
        strings[3] = getString(R.string.forms);
        strings[4] = getString(R.string.candidate_information);
        strings[5] = getString(R.string.civic_education);
        strings[6] = getString(R.string.political_party_education);
        strings[7] = getString(R.string.voter_education);

        for (String s : strings) {
            menuTitles.add(s);
        }

        // Drawables pair with titles by index, so this array needs the same length and order as
        // strings.
        int[] imageRes = {R.drawable.legalframework, R.drawable.acronyms, R.drawable.infographic, R.drawable.form, R.drawable.candidacy, R.drawable.voting, R.drawable.parties, R.drawable.advance_voting};

        rv.setAdapter(new CategoryAdapter(this, menuTitles, new MainMenuItemClickListener(this), imageRes));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishing returns to the previous screen; the call still falls through to the superclass
        // so other items keep default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void web(View v) {
        WebLauncher.openUrl(this, "http://www.designstudio.example");
    }
}
