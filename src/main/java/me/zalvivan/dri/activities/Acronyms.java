/*
 * Shows a fixed list of election documents, each with its short form. The data is an embedded JSON
 * array. onCreate parses it into two parallel lists, titles and descriptions, then attaches an
 * AcronymAdapter built from the activity itself. Nothing is fetched or stored, so the same entries
 * appear on every launch, and the action bar's home button closes the screen.
 */
package me.zalvivan.dri.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import me.zalvivan.mdetect.text.Converter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.myanmarelectionlaws.dri.R;

public class Acronyms extends AppCompatActivity {

    /**
     * Each object holds "title", the full name of a document, and "desc", the short form that goes
     * with it. The order of the array is the order in which the lists are filled.
     */
    private static String acronymsJson= "[{\"title\":\"Amyotha Hluttaw Election Law\",\"desc\":\"ELECT LAW A.H 1\"},{\"title\":\"Amyotha Hluttaw Election By Law\",\"desc\":\"BY.L A.H\"},{\"title\":\"Pyithu Hluttaw Election Law\",\"desc\":\"ELECT LAW P.H\"},{\"title\":\"Pyuthu Hluttaw Election By-Law\",\"desc\":\"BY L. P.H\"},{\"title\":\"Amyotha and Pyithu Hluttaw Election Laws\",\"desc\":\"ELECT LAWS\"},{\"title\":\"Amyotha and Pyithu Hluttaw Election By-Laws(including amendment through UEC Order (3/2014)\",\"desc\":\"ELECT BY-LAWS\"},{\"title\":\"State and Regions Election Law\",\"desc\":\"S/R ELEC LAW\"},{\"title\":\"Campaign Directive\",\"desc\":\"CD\"},{\"title\":\"Code of Conduct for Domestic Observers (UEC Notification 02/2015)\",\"desc\":\"DO COC\"},{\"title\":\"Code of Conduct for International Observers (UEC Notification 02/2015)\",\"desc\":\"IO COC\"},{\"title\":\"Procedures for Accreditation of International Election Observers (UEC Notification 04/2015)\",\"desc\":\"IO PROC\"},{\"title\":\"Procedures for Accreditation of Domestic Election Observers (UEC Notification 06/2015)\",\"desc\":\"DO PROC\"},{\"title\":\"Code of Conduct for Political Parties and Candidates\",\"desc\":\"PP COC\"},{\"title\":\"Constitution (2008)\",\"desc\":\"CONST.\"},{\"title\":\"Political Parties Registration Law\",\"desc\":\"PRES ELECT LAW\"},{\"title\":\"Political Parties Registration By Law\",\"desc\":\"PARTIES BY-LAWS\"},{\"title\":\"Presidential Election Law\",\"desc\":\"PRES ELECT LAW\"},{\"title\":\"Presidential Election By-Law\",\"desc\":\"PRES ELECT BY-LAW\"},{\"title\":\"Pyithu Hluttaw Election Law\",\"desc\":\"ELECT LAW P.H\"},{\"title\":\"Region/ State Hluttaw Election law\",\"desc\":\"ELECT LAW R/S\"},{\"title\":\"The Union Election Commission Law\",\"desc\":\"UEC LAW\"},{\"title\":\"UEC Announcement on the Right to Broadcast (52/2015)\",\"desc\":\"UEC (52/2015)\"},{\"title\":\"UEC Announcement on Issuing Voter Identification Slip\",\"desc\":\"UEC 22/10/2015\"},{\"title\":\"UEC Announcement Working Guidelines for Nay Pi Taw Sub-commission,\",\"desc\":\"UEC (4/165)\"},{\"title\":\"District Sub-commission, Self-administered Zone Sub-Commission\",\"desc\":\"WG District\"},{\"title\":\"UEC Notification on the Formation of Electoral Dispute Resolution Committees NO 34/SA MA See (1) (10)/ KA Ma Ya\",\"desc\":\"UEC EDR\"},{\"title\":\"Working Guidelines for State or Region Sub-Commission\",\"desc\":\"WG S/R\"},{\"title\":\"Working Guidelines for Township Sub-Commission\",\"desc\":\"WG TWSH\"},{\"title\":\"Working Guidelines for the Presiding Officer, Deputy Presiding Officer and Polling Station Members\",\"desc\":\"WG Polling Station Officer.\"},{\"title\":\"Working guidelines for Ward/Village Sub-Commission\",\"desc\":\"WG W/V\"},{\"title\":\"UN Convention on Elimination all forms of Discrimination\",\"desc\":\"CEDAW\"},{\"title\":\"UN Convention on the Rights of Person with Disabilities\",\"desc\":\"CRPD\"},{\"title\":\"UN Convention Against Corruption\",\"desc\":\"UNCAC\"}]";
    /**
     * Parallel to descriptions, because index i of both lists comes from the same JSON object. For
     * example, index 0 holds "Amyotha Hluttaw Election Law" here and "ELECT LAW A.H 1" in
     * descriptions.
     */
    List<String> titles = new ArrayList<>();
    /**
     * Both lists are instance fields that start empty for each new activity instance, and only
     * onCreate fills them.
     */
    List<String> descriptions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar can be absent, so the up arrow is enabled only when the bar exists.
        if (getSupportActionBar()!=null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_acronyms);
        // The resource string passes through Converter.convert before it becomes the title, as on
        // the other screens.
        setTitle(Converter.convert(getString(R.string.acronyms)));
        ListView listView = findViewById(R.id.list);
        try {
            JSONArray jsonArray = new JSONArray(acronymsJson);
            // Objects are read in array order and each one adds one title and one description, so
            // list position follows array position.
            for (int i=0; i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                titles.add(jsonObject.getString("title"));
                descriptions.add(jsonObject.getString("desc"));
            }
        } catch (JSONException e) {
            // the list shows the entries parsed so far
        } finally {
            // Setting the adapter in finally gives the ListView an adapter whether the loop
            // completed or stopped at a JSONException.
            listView.setAdapter(new AcronymAdapter(this));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
