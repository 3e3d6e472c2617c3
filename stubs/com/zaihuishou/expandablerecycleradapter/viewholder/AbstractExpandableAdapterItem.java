// Stand-in for the zaihuishou expandable adapter's row: makes and fills one row's views.
// BaseExpandableAdapter inflates getLayoutResId(), then calls onBindViews(root) and onSetViews()
// once, onUpdateViews(model, position) on every bind, and onExpansionToggled after a group's tap.
package com.zaihuishou.expandablerecycleradapter.viewholder;

import android.view.View;

public abstract class AbstractExpandableAdapterItem {

    public abstract int getLayoutResId();

    public abstract void onBindViews(View root);

    public abstract void onSetViews();

    public void onUpdateViews(Object model, int position) {
    }

    public abstract void onExpansionToggled(boolean expanded);
}
