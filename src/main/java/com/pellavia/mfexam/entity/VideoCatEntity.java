/*
 * A video category for the expandable adapter: child holds the sub-categories that
 * getChildItemList returns. The transient expanded flag is skipped by Gson, so every category
 * starts collapsed. Child items are plain pairs of id and catname.
 */
package com.pellavia.mfexam.entity;

import com.zaihuishou.expandablerecycleradapter.model.ExpandableListItem;

import java.util.List;

public class VideoCatEntity implements ExpandableListItem {
    public String id;
    public String catname;
    public List<Child> child;
    private transient boolean expanded;

    public static class Child {
        public String id;
        public String catname;
    }

    @Override
    public List<?> getChildItemList() {
        return child;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
