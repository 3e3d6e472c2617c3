/*
 * Adds right and wrong counts and a nested child list to its base entity and serves the
 * expandable-list contract, whose getChildItemList returns child unchanged, null included.
 */
package com.pellavia.mfexam.entity;

import com.zaihuishou.expandablerecycleradapter.model.ExpandableListItem;

import java.util.List;

/**
 * 章节练习的一章（child 为其小节）或一节（child 为 null）
 */
public class ChapterEntity extends MineErrorChildEntity implements ExpandableListItem {
    public int right;
    public int wrong;
    public List<ChapterEntity> child;
    /**
     * Transient, so a copy rebuilt by Java serialization starts collapsed.
     */
    private transient boolean expanded;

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
