/*
 * Lists downloadable election forms. onCreate opens the default Realm and draws the list at once
 * from stored FormItem records. It then requests the forms list from the server, and
 * FormsLoadCallback receives the reply together with a reference to this activity. populateList
 * rebuilds the adapter and the click listener from whatever FormItem records are stored when it
 * runs.
 */
package me.zalvivan.dri.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import me.zalvivan.dri.model.FormItem;
import me.zalvivan.dri.util.AppSettings;
import me.zalvivan.mdetect.text.Converter;

import org.myanmarelectionlaws.dri.R;

public class FormsActivity extends AppCompatActivity {

    ListView listView;
    Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forms);
        // Unlike the other screens, this title text is written into the source instead of being
        // read from resources.
        setTitle(Converter.convert("\u101b\u103d\u1031\u1038\u1000\u1031\u102c\u1000\u103a\u1015\u103d\u1032\u1006\u102d\u102f\u1004\u103a\u101b\u102c \u1015\u102f\u1036\u1005\u1036\u1019\u103b\u102c\u1038"));
        listView = findViewById(R.id.list);
        // The Realm must be open before populateList runs, because populateList queries it.
        realm = Realm.getDefaultInstance();
        // The stored rows are drawn before the request is sent, so anything already stored is
        // visible while the request is in flight.
        populateList();
        loadForms();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (getSupportActionBar()!=null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadForms() {
        ANRequest.GetRequestBuilder builder = AndroidNetworking.get("http://203.0.113.10//api/{path}");
        // The "forms" value fills the {path} placeholder in the address.
        builder.addPathParameter("path", "forms");
        builder.build().getAsString(new FormsLoadCallback(this));
    }

    final void populateList() {
        List<FormItem> items = realm.where(FormItem.class).findAll();
        ArrayList<String> title = new ArrayList<>(), links = new ArrayList<>();
        for (int i=0; i<items.size();i++){
            // For English, an item is kept only if its English title is non-empty, and it then
            // contributes its English link. For Myanmar, the same test uses titleMm and linkMm.
            // Any other language value adds no rows.
            if (AppSettings.getLanguage().equals("english") && !TextUtils.isEmpty(items.get(i).getTitle())) {
                title.add(items.get(i).getTitle());
                links.add(items.get(i).getLink());
            }
            else if (AppSettings.getLanguage().equals("myanmar") && !TextUtils.isEmpty(items.get(i).getTitleMm())) {
                title.add(items.get(i).getTitleMm());
                links.add(items.get(i).getLinkMm());
            }
        }
        // Titles and links are filled together, so adapter row n matches links.get(n). A skipped
        // item shifts later rows: if item 0 has no English title, item 1 becomes row 0.
        String[] array = title.toArray(new String[title.size()]);
        array = Converter.convert(array);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, array);
        listView.setAdapter(adapter);
        // The listener gets the links list that lines up with the adapter's rows.
        listView.setOnItemClickListener(new FormItemClickListener(this, links));
    }


}
