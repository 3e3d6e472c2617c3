// Stand-in for the zaihuishou expandable adapter: a RecyclerView adapter over models where each
// ExpandableListItem (group) shows its children below it while expanded; tapping a group's row
// expands or collapses it. Subclasses give a view type per model and a row item per view type.
package com.zaihuishou.expandablerecycleradapter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaihuishou.expandablerecycleradapter.model.ExpandableListItem;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseExpandableAdapter extends RecyclerView.Adapter<BaseExpandableAdapter.ItemHolder> {
    private final List<Object> mVisible = new ArrayList<>();

    public BaseExpandableAdapter(List<?> data) {
        setDataList(data);
    }

    public abstract int getViewType(Object model);

    public abstract AbstractExpandableAdapterItem getItemView(int viewType);

    /** Replaces the rows; groups already expanded show their children. */
    public void setDataList(List<?> data) {
        mVisible.clear();
        addVisible(data, mVisible);
        notifyDataSetChanged();
    }

    private static void addVisible(List<?> models, List<Object> out) {
        if (models == null) {
            return;
        }
        for (Object model : models) {
            out.add(model);
            if (model instanceof ExpandableListItem && ((ExpandableListItem) model).isExpanded()) {
                addVisible(((ExpandableListItem) model).getChildItemList(), out);
            }
        }
    }

    private void toggle(ItemHolder holder) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION || !(mVisible.get(position) instanceof ExpandableListItem)) {
            return;
        }
        ExpandableListItem group = (ExpandableListItem) mVisible.get(position);
        List<Object> rows = new ArrayList<>();
        if (group.isExpanded()) {
            addVisible(group.getChildItemList(), rows);
            group.setExpanded(false);
            mVisible.subList(position + 1, position + 1 + rows.size()).clear();
            notifyItemRangeRemoved(position + 1, rows.size());
        } else {
            group.setExpanded(true);
            addVisible(group.getChildItemList(), rows);
            mVisible.addAll(position + 1, rows);
            notifyItemRangeInserted(position + 1, rows.size());
        }
        notifyItemChanged(position);
        holder.item.onExpansionToggled(group.isExpanded());
    }

    @Override
    public int getItemCount() {
        return mVisible.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(mVisible.get(position));
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbstractExpandableAdapterItem item = getItemView(viewType);
        View root = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutResId(), parent, false);
        final ItemHolder holder = new ItemHolder(root, item);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(holder);
            }
        });
        item.onBindViews(root);
        item.onSetViews();
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        holder.item.onUpdateViews(mVisible.get(position), position);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        final AbstractExpandableAdapterItem item;

        ItemHolder(View itemView, AbstractExpandableAdapterItem item) {
            super(itemView);
            this.item = item;
        }
    }
}
