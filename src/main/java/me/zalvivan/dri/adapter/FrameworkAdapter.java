/*
 * Lists the framework entries from Realm for one framework id, each row with a title, HTML detail
 * text and a horizontal list of related laws. The constructor runs the query once, keeping only
 * entries whose title in the current language is non-empty, and the results become items. Binding
 * picks English or font-converted Myanmar strings, renders the detail as HTML with remote images
 * unless web-view mode is on, and gives each row a new LawAdapter keyed by the entry's id. Taps on
 * the title go to ExpandClickListener, which reads items, useWebView and the holder's expanded
 * flag.
 */
package me.zalvivan.dri.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import me.zalvivan.dri.model.Framework;
import me.zalvivan.dri.util.AppSettings;
import me.zalvivan.mdetect.FontDetector;
import me.zalvivan.mdetect.MMTextView;

import org.myanmarelectionlaws.dri.R;

public class FrameworkAdapter extends RecyclerView.Adapter<FrameworkAdapter.FrameworkViewHolder> {
    private Context context;
    private int frameworkId;
    private int color;

    private Realm realm;
    /**
     * Package-private so ExpandClickListener can fetch the item at a tapped position; replaced by
     * the Realm query result in the constructor.
     */
    List<Framework> items = new ArrayList<>();
    /**
     * When true, the detail HTML is not rendered into the row and a title tap opens a dialog
     * instead.
     */
    boolean useWebView=false;

    public FrameworkAdapter(final int frameworkId, final Context context, final int color, boolean useWebView) {
        this.frameworkId = frameworkId;
        this.context = context;
        this.color = color;
        this.useWebView = useWebView;

        realm = Realm.getDefaultInstance();
        RealmQuery<Framework> query;
        // Only the exact value "myanmar" selects the title_mm filter; any other setting filters on
        // the English title.
        if (AppSettings.getLanguage().equals("myanmar")) {
            query = realm.where(Framework.class);
            query.equalTo("framework_id", frameworkId);
            query.isNotEmpty("title_mm");
        } else {
            query = realm.where(Framework.class);
            query.equalTo("framework_id", frameworkId);
            query.isNotEmpty("title");
        }

        items = query.findAll();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final FrameworkViewHolder holder, int position) {
        Framework item = items.get(position);

        String title, result;
        if (AppSettings.getLanguage().equals("english")) {
            title = item.getTitle();
            result = item.getContent();
        } else {
            title = FontDetector.INSTANCE.convertText(item.getTitleMm());
            result = FontDetector.INSTANCE.convertText(item.getContentMm());
        }


        holder.titleView.setText(Html.fromHtml(title));

        if(!useWebView){
            HtmlImageGetter htmlImageGetter = new HtmlImageGetter(holder.detailView);
            Spannable s;
            // The flags overload exists from Android N; FROM_HTML_MODE_LEGACY keeps the older
            // two-argument behaviour, and the cast relies on fromHtml returning spannable text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                s = (Spannable) Html.fromHtml(result, Html.FROM_HTML_MODE_LEGACY, htmlImageGetter, null);
            } else {
                s = (Spannable) Html.fromHtml(result, htmlImageGetter, null);
            }

            holder.detailView.setText(s);
            // LinkMovementMethod makes links inside the detail text respond to taps.
            holder.detailView.setMovementMethod(LinkMovementMethod.getInstance());
        }


        // A new LawAdapter, and so a new Realm query, is created on every bind.
        holder.lawsList.setAdapter(new LawAdapter(context, item.getId(), color));
        holder.mainLayout.setBackgroundColor(color);
    }

    @Override
    public FrameworkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_border, parent, false);
        return new FrameworkViewHolder(view);
    }


    class FrameworkViewHolder extends RecyclerView.ViewHolder {
        MMTextView titleView;
        MMTextView detailView;
        RecyclerView lawsList;
        ImageView expandIcon;
        boolean expanded = false;
        View mainLayout;

        public FrameworkViewHolder(View v) {
            super(v);
            v.findViewById(R.id.layoutTitle).setOnClickListener(new ExpandClickListener(this, FrameworkAdapter.this, v));
            titleView = v.findViewById(R.id.tvContentTitle);
            detailView = v.findViewById(R.id.tvContentDetail);
            lawsList = v.findViewById(R.id.rvLaws);
            lawsList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            expandIcon = v.findViewById(R.id.iv);
            mainLayout = v.findViewById(R.id.mainLayout);
        }
    }
}
