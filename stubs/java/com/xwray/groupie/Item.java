// Stand-in for Groupie (com.github.lisawray.groupie:groupie): one row: its layout, its view holder and how it
// binds its data; a group of one.
package com.xwray.groupie;

import android.view.View;

public abstract class Item<VH extends GroupieViewHolder> implements Group {
    public abstract int getLayout();

    public abstract VH createViewHolder(View itemView);

    public abstract void bind(VH viewHolder, int position);

    /** Spans this row takes in a grid of spanCount columns: the whole row by default. */
    public int getSpanSize(int spanCount, int position) {
        return spanCount;
    }

    public int getViewType() {
        return getLayout();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public Item getItem(int position) {
        if (position != 0) throw new IndexOutOfBoundsException("Item has one row, asked for " + position);
        return this;
    }

    @Override
    public void registerGroupDataObserver(GroupDataObserver observer) {
        // a single item never changes its row count
    }
}
