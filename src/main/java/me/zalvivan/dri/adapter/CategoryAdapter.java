/*
 * Binds a list of titles to cards in a RecyclerView, each with an icon and a background colour
 * chosen by position, and reports card taps to a caller-supplied listener through
 * CategoryClickListener. The titles list, the icons array and the R.array.colors resource are
 * indexed by the same position, so the icons and colours need at least as many entries as there
 * are titles.
 */
package me.zalvivan.dri.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.zalvivan.mdetect.MMTextView;

import org.myanmarelectionlaws.dri.R;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    private List<String> titles;
    private Context context;
    final OnItemClickListener listener;
    private int[] icons;

    public CategoryAdapter(Context context, List<String> titles, OnItemClickListener listener, int[] icons) {
        this.listener = listener;

        this.titles = titles;
        this.context = context;
        this.icons = icons;
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        holder.iconView.setImageResource(icons[position]);
        holder.titleView.setMMText(titles.get(position));
        // The colour array is looked up on every bind, and each entry must be a string
        // Color.parseColor accepts, such as "#RRGGBB", or it throws.
        holder.cardView.setCardBackgroundColor(Color.parseColor(context.getResources().getStringArray(R.array.colors)[position]));
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.list_item_main, parent, false);
        return new CategoryViewHolder(v);
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        MMTextView titleView;
        CardView cardView;
        ImageView iconView;

        CategoryViewHolder(View v) {
            super(v);

            titleView = v.findViewById(R.id.tv);
            cardView = v.findViewById(R.id.card_main);
            iconView = v.findViewById(R.id.iv);
            // One listener is made per holder; it reads the position at click time, so a recycled
            // holder reports the item it currently shows.
            cardView.setOnClickListener(new CategoryClickListener(this, CategoryAdapter.this));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
