// Stand-in for Groupie (com.github.lisawray.groupie:groupie): a run of items, flattened into an adapter's rows.
package com.xwray.groupie;

public interface Group {
    int getItemCount();

    Item getItem(int position);

    /** The adapter (or parent) to tell when this group's rows change. */
    void registerGroupDataObserver(GroupDataObserver observer);

    interface GroupDataObserver {
        void onItemRangeInserted(Group group, int positionStart, int itemCount);
    }
}
