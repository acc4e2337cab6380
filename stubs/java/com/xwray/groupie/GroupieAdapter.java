// Stand-in for Groupie (com.github.lisawray.groupie:groupie): a RecyclerView adapter over groups of items;
// each item gives its layout (the view type), makes its view holder and binds itself.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GroupieAdapter extends RecyclerView.Adapter<GroupieViewHolder> implements Group.GroupDataObserver {
    private final List<Group> groups = new ArrayList<>();
    /** The item last asked for its view type: it makes the holder for that type. */
    private Item lastItemForViewType;

    public void add(Group group) {
        int start = getItemCount();
        groups.add(group);
        group.registerGroupDataObserver(this);
        notifyItemRangeInserted(start, group.getItemCount());
    }

    public void replaceAll(Collection<? extends Group> newGroups) {
        groups.clear();
        for (Group g : newGroups) {
            groups.add(g);
            g.registerGroupDataObserver(this);
        }
        notifyDataSetChanged();
    }

    /**
     * The cleared groups keep this adapter as their observer here, while Groupie unregisters each
     * one; their later inserts are dropped only because startOf returns -1 for them.
     */
    public void clear() {
        groups.clear();
        notifyDataSetChanged();
    }

    public Item getItem(int position) {
        int p = position;
        for (Group g : groups) {
            int n = g.getItemCount();
            if (p < n) return g.getItem(p);
            p -= n;
        }
        throw new IndexOutOfBoundsException("Adapter has " + getItemCount() + " rows, asked for " + position);
    }

    @Override
    public int getItemCount() {
        int n = 0;
        for (Group g : groups) n += g.getItemCount();
        return n;
    }

    @Override
    public int getItemViewType(int position) {
        lastItemForViewType = getItem(position);
        return lastItemForViewType.getViewType();
    }

    @NonNull
    @Override
    public GroupieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Item item = lastItemForViewType != null && lastItemForViewType.getViewType() == viewType
                ? lastItemForViewType : findItemOfViewType(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(item.getLayout(), parent, false);
        return item.createViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull GroupieViewHolder holder, int position) {
        getItem(position).bind(holder, position);
    }

    private Item findItemOfViewType(int viewType) {
        for (int i = 0; i < getItemCount(); i++) {
            Item item = getItem(i);
            if (item.getViewType() == viewType) return item;
        }
        throw new IllegalStateException("No item has view type " + viewType);
    }

    private int startOf(Group group) {
        int start = 0;
        for (Group g : groups) {
            if (g == group) return start;
            start += g.getItemCount();
        }
        return -1;
    }

    @Override
    public void onItemRangeInserted(Group group, int positionStart, int itemCount) {
        int start = startOf(group);
        if (start < 0) return;
        notifyItemRangeInserted(start + positionStart, itemCount);
    }
}
