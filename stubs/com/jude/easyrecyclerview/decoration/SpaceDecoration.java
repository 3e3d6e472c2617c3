// Stand-in for the jude EasyRecyclerView spacing: equal gaps (px) between the cells of a list or
// grid; optionally also on the left/right edges (edge side) and above the first row (start).
// The footer of a RecyclerArrayAdapter gets side gaps only with setPaddingHeaderFooter(true).
package com.jude.easyrecyclerview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class SpaceDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private boolean paddingEdgeSide = true;
    private boolean paddingStart = true;
    private boolean paddingHeaderFooter = false;

    public SpaceDecoration(int space) {
        this.space = space;
    }

    public void setPaddingEdgeSide(boolean paddingEdgeSide) {
        this.paddingEdgeSide = paddingEdgeSide;
    }

    public void setPaddingStart(boolean paddingStart) {
        this.paddingStart = paddingStart;
    }

    public void setPaddingHeaderFooter(boolean paddingHeaderFooter) {
        this.paddingHeaderFooter = paddingHeaderFooter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        int count = adapter instanceof RecyclerArrayAdapter ? ((RecyclerArrayAdapter) adapter).getCount() : adapter.getItemCount();
        if (position >= count) {
            int side = paddingHeaderFooter && paddingEdgeSide ? space : 0;
            outRect.set(side, 0, side, 0);
            return;
        }
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int column = position % spanCount;
        int left;
        int right;
        if (paddingEdgeSide) {
            left = space - column * space / spanCount;
            right = (column + 1) * space / spanCount;
        } else {
            left = column * space / spanCount;
            right = space - (column + 1) * space / spanCount;
        }
        int top = position < spanCount ? (paddingStart ? space : 0) : 0;
        outRect.set(left, top, right, space);
    }
}
