/*
 * Handles taps on a framework row's title in one of two modes set on the adapter. In web-view mode
 * it shows the item's title and content, English or font-converted Myanmar text according to the
 * language setting, in a dialog holding a new WebView. Otherwise it toggles the row's detail
 * section and expand icon, then flips the holder's expanded flag.
 */
package me.zalvivan.dri.adapter;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import me.zalvivan.dri.model.Framework;
import me.zalvivan.dri.util.AppSettings;
import me.zalvivan.dri.util.WebLauncher;
import me.zalvivan.mdetect.FontDetector;

import org.myanmarelectionlaws.dri.R;

class ExpandClickListener implements View.OnClickListener {
    final FrameworkAdapter.FrameworkViewHolder holder;
    final FrameworkAdapter adapter;
    final View view;

    ExpandClickListener(final FrameworkAdapter.FrameworkViewHolder holder, final FrameworkAdapter adapter, final View view) {
        this.holder = holder;
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onClick(View v) {

        if (adapter.useWebView) {
            final Framework item = adapter.items.get(holder.getAdapterPosition());

            String title, result;
            if (AppSettings.getLanguage().equals("english")) {
                title = item.getTitle();
                result = item.getContent();
            } else {
                title = FontDetector.INSTANCE.convertText(item.getTitleMm());
                result = FontDetector.INSTANCE.convertText(item.getContentMm());
            }

            WebView webView = new WebView(v.getContext());
            WebLauncher.loadContent(webView, result);

            AlertDialog.Builder alert = new AlertDialog.Builder(v.getContext());
            alert.setView(webView);
            alert.setTitle(title);
            alert.setPositiveButton("Ok", null);
            alert.show();

            // Returning here keeps the expand toggle below from running in web-view mode.
            return;
        }

        if (holder.expanded) {
            view.findViewById(R.id.layoutDetail).setVisibility(View.GONE);
            holder.expandIcon.setImageResource(R.drawable.ic_expand_more);
        } else {
            view.findViewById(R.id.layoutDetail).setVisibility(View.VISIBLE);
            holder.expandIcon.setImageResource(R.drawable.ic_expand_less);
        }
        // The flag is stored on the holder and flipped after the view change, so the next tap
        // takes the other branch.
        holder.expanded = !holder.expanded;
    }
}
