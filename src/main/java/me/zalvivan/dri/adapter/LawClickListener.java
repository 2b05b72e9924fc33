/*
 * Opens the law link stored as the row view's tag through WebLauncher when the label is tapped;
 * LawAdapter sets that tag on bind.
 */
package me.zalvivan.dri.adapter;

import android.view.View;

import me.zalvivan.dri.util.WebLauncher;

class LawClickListener implements View.OnClickListener {
    final LawAdapter.LawViewHolder holder;
    final LawAdapter adapter;
    final View view;

    LawClickListener(final LawAdapter.LawViewHolder holder, final LawAdapter adapter, final View view) {
        this.holder = holder;
        this.adapter = adapter;
        this.view = view;

    }

    @Override
    public void onClick(View v) {
        WebLauncher.openUrl(adapter.context, view.getTag().toString());
    }
}
