/*
 * Routes a tap on the main list by position: rows 16, 17 and 18 open forms, infographics and
 * acronyms, and every other row opens FrameworkActivity for a framework id derived from the row.
 */
package me.zalvivan.dri.activities;

import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;

import me.zalvivan.dri.adapter.CategoryAdapter;

class MainListItemClickListener implements CategoryAdapter.OnItemClickListener {

    final MainListActivity activity;
    final ArrayList<String> items;

    MainListItemClickListener(MainListActivity activity, ArrayList<String> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(int position) {
        Log.d("position", position + "");

        Intent intent;
        // These positions are fixed numbers, so adding or reordering rows ahead of them changes
        // which screen each row opens.
        if (position == 16) {

            intent = new Intent(activity.getBaseContext(),
                    FormsActivity.class);
        } else if (position == 17) {
            intent = new Intent(activity.getBaseContext(), InfographicActivity.class);
        } else if (position == 18) {
            intent = new Intent(activity.getBaseContext(), Acronyms.class);
        } else {
            // Framework ids are one-based: row 0 requests id 1, row 15 id 16. The row's title goes
            // as EXTRA_TEXT, so items must be in row order.
            intent = new Intent(activity.getBaseContext(), FrameworkActivity.class)
                    .putExtra("id", position + 1)
                    .putExtra(Intent.EXTRA_TEXT, items.get(position));
        }

        // Starting new intent
        activity.startActivity(intent);

    }
}
