/*
 * Shows the laws linked to one content id as coloured, tappable labels. The constructor queries
 * Realm for LawContent with that content_id and a non-empty name in the current language. Binding
 * then sets either the English or the Myanmar name and link, storing the link as the item view's
 * tag, which LawClickListener reads to open it.
 */
package me.zalvivan.dri.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import me.zalvivan.dri.model.LawContent;
import me.zalvivan.dri.util.AppSettings;
import me.zalvivan.mdetect.MMTextView;

import org.myanmarelectionlaws.dri.R;

public class LawAdapter  extends RecyclerView.Adapter<LawAdapter.LawViewHolder> {
    private List<LawContent> laws = new ArrayList<>();
    private int contentId;
    Context context;
    private Realm realm;
    private int color;

    public LawAdapter(Context context, int contentId, final int color) {
        this.context = context;
        this.contentId = contentId;
        this.color=color;
        realm = Realm.getDefaultInstance();
        RealmQuery<LawContent> query;
        // Only "english" uses the name filter and every other setting uses name_mm, matching the
        // branch in onBindViewHolder so each shown row has a name.
        if (AppSettings.getLanguage().equals("english")) {
            query = realm.where(LawContent.class);
            query.equalTo("content_id", contentId);
            query.isNotEmpty("name");
        } else {
            query = realm.where(LawContent.class);
            query.equalTo("content_id", contentId);
            query.isNotEmpty("name_mm");
        }
        laws = query.findAll();
    }

    @Override
    public int getItemCount() {
        return laws.size();
    }

    @Override
    public void onBindViewHolder(LawViewHolder holder, int position) {
        LawContent law = laws.get(position);

        if (AppSettings.getLanguage().equals("english")) {
            holder.textView.setText(law.getName());
            // The click handler opens this tag, so it is set again on each bind as holders are
            // recycled.
            holder.itemView.setTag(law.getLink());
        } else {
            holder.textView.setMMText(law.getNameMm());
            holder.itemView.setTag(law.getLinkMm());
        }
        holder.textView.setBackgroundColor(color);
    }

    @Override
    public LawViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_law, parent, false);
        return new LawViewHolder(view);
    }

    class LawViewHolder extends RecyclerView.ViewHolder {
        MMTextView textView;

        public LawViewHolder(View v) {
            super(v);
            textView = v.findViewById(R.id.tvLaw);
            textView.setOnClickListener(new LawClickListener(this, LawAdapter.this, v));
        }
    }
}
