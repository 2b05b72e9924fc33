/*
 * Maps a tap on the main menu to a screen: positions 0 to 3 open the framework list, acronyms,
 * infographics and forms, positions 4 to 7 open FrameworkActivity with a computed id and the row's
 * title, and any other position starts nothing.
 */
package me.zalvivan.dri.activities;

import android.content.Intent;

import me.zalvivan.dri.adapter.CategoryAdapter;

class MainMenuItemClickListener implements CategoryAdapter.OnItemClickListener {

    final MainMenuActivity activity;

    MainMenuItemClickListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent;
        switch (position) {
            case 0:
                intent = new Intent(activity.getBaseContext(), MainListActivity.class);
                break;
            case 1:
                intent = new Intent(activity.getBaseContext(), Acronyms.class);
                break;
            case 2:
                intent = new Intent(activity.getBaseContext(), InfographicActivity.class);
                break;
            case 3:
                intent = new Intent(activity.getBaseContext(), FormsActivity.class);
                break;
            case 4:
                // The id is position + 11, so position 4 asks for framework 15 and 7 for 18; 15
                // and 16 are also the ids main list rows 14 and 15 request.
                intent = new Intent(activity.getBaseContext(), FrameworkActivity.class)
                        .putExtra("id", position + 11)
                        .putExtra(Intent.EXTRA_TEXT, activity.menuTitles.get(position));
                // Starting new intent
                activity.startActivity(intent);
                return;
            case 5:
                intent = new Intent(activity.getBaseContext(), FrameworkActivity.class)
                        .putExtra("id", position + 11)
                        .putExtra(Intent.EXTRA_TEXT, activity.menuTitles.get(position));
                // Starting new intent
                activity.startActivity(intent);
                return;
            case 6:
                intent = new Intent(activity.getBaseContext(), FrameworkActivity.class)
                        .putExtra("id", position + 11)
                        .putExtra(Intent.EXTRA_TEXT, activity.menuTitles.get(position));
                // Starting new intent
                activity.startActivity(intent);
                return;
            case 7:
                intent = new Intent(activity.getBaseContext(), FrameworkActivity.class)
                        .putExtra("id", position + 11)
                        .putExtra(Intent.EXTRA_TEXT, activity.menuTitles.get(position));
                // Starting new intent
                activity.startActivity(intent);
                return;
            // Out-of-range positions return before the shared startActivity below, which only
            // cases 0 to 3 reach because 4 to 7 start and return on their own.
            default:
                return;
        }

        activity.startActivity(intent);

    }
}
