package me.zalvivan.dri.adapter;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {
    final CategoryAdapter.CategoryViewHolder holder;
    final CategoryAdapter adapter;

    CategoryClickListener(CategoryAdapter.CategoryViewHolder holder, CategoryAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Passes the holder's adapter position to the listener. The value is read at each click
        // rather than stored.
        adapter.listener.onItemClick(holder.getAdapterPosition());
    }
}
