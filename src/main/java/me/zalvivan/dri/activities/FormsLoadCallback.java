/*
 * Parses a JSON reply holding a "forms" array into FormItem objects, swaps them in for every
 * FormItem stored in the activity's Realm, and then has the activity redraw its list from storage.
 * A request error does nothing here, and a JSON error leaves the stored forms as they were but
 * still redraws.
 */
package me.zalvivan.dri.activities;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.util.ArrayList;

import me.zalvivan.dri.model.FormItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FormsLoadCallback implements StringRequestListener {

    final FormsActivity activity;

    FormsLoadCallback(FormsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ANError anError) {

    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            JSONArray array = json.getJSONArray("forms");
            ArrayList<FormItem> forms = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject f = array.getJSONObject(i);
                FormItem formItem = new FormItem(f.getInt("id"), f.getString("name"), f.getString("url"), f.getString("name_mm"), f.getString("url_mm"));
                forms.add(formItem);
            }

            // All parsing ends before the transaction opens, so a bad field throws before any
            // write and never leaves a transaction open; delete followed by insert replaces the
            // whole table rather than merging with old rows.
            activity.realm.beginTransaction();
            activity.realm.delete(FormItem.class);
            activity.realm.insertOrUpdate(forms);
            activity.realm.commitTransaction();
        } catch (JSONException e) {

        } finally {
            activity.populateList();
        }
    }
}
