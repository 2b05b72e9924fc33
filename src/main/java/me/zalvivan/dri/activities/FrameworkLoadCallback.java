/*
 * Handles the reply to a framework request for FrameworkActivity. On success it parses the
 * "framework" object and its "contents", each with a "law" array, writes them to Realm in one
 * transaction and appends them to the activity's laws and contents lists. On a request error it
 * reads the stored Framework2 with the activity's frameworkId instead and also sets the title.
 * Both paths end by picking the error, with-description or without-description layout from
 * activity.framework.
 */
package me.zalvivan.dri.activities;

import android.text.TextUtils;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import io.realm.RealmQuery;

import me.zalvivan.dri.model.Framework;
import me.zalvivan.dri.model.Framework2;
import me.zalvivan.dri.model.LawContent;
import me.zalvivan.dri.util.AppSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FrameworkLoadCallback implements StringRequestListener {

    final FrameworkActivity activity;

    FrameworkLoadCallback(FrameworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ANError anError) {
        // Request failed: fall back to the framework stored locally, if any
        RealmQuery<Framework2> rq = activity.realm.where(Framework2.class);

        rq.equalTo("id", activity.frameworkId);

        activity.framework = rq.findFirst();
        if (activity.framework == null) {
            activity.showError();
            return;
        } else {
            // With the language setting "myanmar" the title is getTitleMm passed through
            // FontDetector's convertText; any other setting uses the English title.
            activity.setTitle(AppSettings.getLanguage().equals("myanmar") ? me.zalvivan.mdetect.FontDetector.INSTANCE.convertText(activity.framework.getTitleMm()) : activity.framework.getTitle());
            if (!TextUtils.isEmpty(activity.framework.getDescription())) {
                activity.showWithDescription();
            } else {
                activity.showWithoutDescription();
            }
        }
    }

    @Override
    public void onResponse(String response) {
        try {

            // The transaction opens before parsing, so a JSONException midway must reach
            // cancelTransaction in the catch to undo the partial writes.
            activity.realm.beginTransaction();
            JSONObject json = new JSONObject(response);
            JSONObject main = json.getJSONObject("framework");
            // The framework is set on the activity before contents are parsed, so if a later field
            // is missing the finally block still sees it and shows a content layout even though
            // the transaction was cancelled.
            activity.framework = new Framework2(main.getInt("id"), main.getString("title"), main.getString("description"), main.getString("title_mm"), main.getString("description_mm"));

            activity.realm.insertOrUpdate(activity.framework);
            JSONArray contents = json.getJSONArray("contents");

            for (int i = 0; i < contents.length(); i++) {

                JSONObject content = contents.getJSONObject(i);

                // Each content row is tied to the activity's frameworkId rather than an id from
                // the reply, while its laws are tied to the content's own id through f.getId().
                Framework f = new Framework(content.getInt("id"), activity.frameworkId, content.getString("title"), content.getString("desc"), content.getString("title_mm"), content.getString("desc_mm"));

                JSONArray law = content.getJSONArray("law");

                for (int j = 0; j < law.length(); j++) {
                    JSONObject lc = law.getJSONObject(j);
                    LawContent lwc = new LawContent(lc.getInt("id"), f.getId(), lc.getString("name"), lc.getString("name_mm"), lc.getString("url"), lc.getString("url_mm"));
                    activity.laws.add(lwc);
                }

                activity.realm.insertOrUpdate(activity.laws);
                activity.contents.add(f);

            }

            activity.realm.insertOrUpdate(activity.contents);
            activity.realm.commitTransaction();
        } catch (JSONException e) {
            activity.realm.cancelTransaction();
        } finally {
            // The layout choice runs even after a JSON error, based on whatever activity.framework
            // holds at that point; with no framework, the error view is shown.
            if (activity.framework == null) {
                activity.showError();
            } else if (!TextUtils.isEmpty(activity.framework.getDescription())) {
                activity.showWithDescription();
            } else {
                activity.showWithoutDescription();
            }
        }
    }
}
