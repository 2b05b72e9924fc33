/*
 * Binds two-line list rows for the Acronyms activity. ArrayAdapter fills the first line from
 * titles, and getView fills the second from descriptions at the same position.
 */
package me.zalvivan.dri.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Row i shows the activity's titles[i] over its descriptions[i].
 */
class AcronymAdapter extends ArrayAdapter<String> {

    final Acronyms activity;

    AcronymAdapter(Acronyms activity) {
        super(activity, android.R.layout.simple_list_item_2, android.R.id.text1, activity.titles);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // text2 is set on every call so a recycled convertView never keeps an earlier row's
        // description. descriptions needs at least as many entries as titles.
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(android.R.id.text2)).setText(activity.descriptions.get(position));
        return view;
    }
}
