// Stand-in for Groupie (com.github.lisawray.groupie:groupie): a group of groups that grows; new rows are
// announced to the adapter holding it.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Section implements Group {
    private final List<Group> children = new ArrayList<>();
    private GroupDataObserver observer;

    public Section() {}

    public void add(Group group) {
        addAll(java.util.Collections.singletonList(group));
    }

    public void addAll(Collection<? extends Group> groups) {
        int start = getItemCount();
        int count = 0;
        for (Group g : groups) {
            children.add(g);
            count += g.getItemCount();
        }
        if (observer != null && count > 0) observer.onItemRangeInserted(this, start, count);
    }

    @Override
    public int getItemCount() {
        int n = 0;
        for (Group g : children) n += g.getItemCount();
        return n;
    }

    @Override
    public Item getItem(int position) {
        int p = position;
        for (Group g : children) {
            int n = g.getItemCount();
            if (p < n) return g.getItem(p);
            p -= n;
        }
        throw new IndexOutOfBoundsException("Section has " + getItemCount() + " rows, asked for " + position);
    }

    @Override
    public void registerGroupDataObserver(GroupDataObserver observer) {
        // Keeps only the latest observer and does not observe children, so a child's later rows go
        // unannounced; Groupie's Section does both.
        this.observer = observer;
    }
}
