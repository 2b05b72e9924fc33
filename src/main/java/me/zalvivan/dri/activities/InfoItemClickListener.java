/*
 * Opens InfoDetail for a tapped infographic row, sending that row's description as "data" and its
 * title as "title"; both arrays are read at the row position, so they must be parallel to the rows
 * shown.
 */
package me.zalvivan.dri.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class InfoItemClickListener implements AdapterView.OnItemClickListener {

    final InfographicLoadCallback owner;
    final String[] descriptions;
    final String[] titles;

    InfoItemClickListener(InfographicLoadCallback owner, String[] descriptions, String[] titles) {
        this.owner = owner;
        this.descriptions = descriptions;
        this.titles = titles;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent i = new Intent(owner.activity.getBaseContext(), InfoDetail.class)
                .putExtra( "data", descriptions[position])
                .putExtra("title", titles[position]);
        owner.activity.startActivity(i);

    }
}
