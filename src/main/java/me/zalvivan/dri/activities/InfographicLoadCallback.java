/*
 * Turns an infographic JSON reply into a text list: each entry of "contents" gives a title and a
 * description in the current language, the titles fill the activity's ListView, and a click
 * listener gets both arrays so a tap opens the matching detail. Request errors do nothing.
 */
package me.zalvivan.dri.activities;

import android.widget.ArrayAdapter;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import me.zalvivan.dri.util.AppSettings;

import org.json.JSONArray;
import org.json.JSONObject;

class InfographicLoadCallback implements JSONObjectRequestListener {

    final InfographicActivity activity;

    InfographicLoadCallback(InfographicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ANError anError) {

    }

    @Override
    public void onResponse(JSONObject jsonObject) {

        JSONArray array = jsonObject.optJSONArray("contents");

        String[] titles = new String[array.length()];
        String[] descriptions = new String[array.length()];

        for (int i = 0; i < array.length(); i++) {
            JSONObject content = array.optJSONObject(i);
            // The setting "english" picks the "title" and "desc" keys; any other setting picks the
            // "_mm" keys, and optString yields an empty string for a missing key.
            titles[i] = content.optString(AppSettings.getLanguage().equals("english") ? "title" : "title_mm");
            descriptions[i] = content.optString(AppSettings.getLanguage().equals("english") ? "desc" : "desc_mm");
        }


        activity.listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, titles));

        activity.listView.setOnItemClickListener(new InfoItemClickListener(this, descriptions, titles));

    }
}
