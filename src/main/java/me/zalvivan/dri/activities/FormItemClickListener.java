package me.zalvivan.dri.activities;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import me.zalvivan.dri.util.WebLauncher;

class FormItemClickListener implements AdapterView.OnItemClickListener {

    final FormsActivity activity;
    final ArrayList<String> links;

    FormItemClickListener(FormsActivity activity, ArrayList<String> links) {
        this.activity = activity;
        this.links = links;
    }

    /**
     * Each row position indexes links directly, so links must be in displayed row order.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WebLauncher.openUrl(activity, links.get(position));
    }
}
