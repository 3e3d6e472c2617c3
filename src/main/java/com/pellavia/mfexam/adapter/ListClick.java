/*
 * Callback through which a list hands the tapped MineErrorChildEntity back to its owner.
 */
package com.pellavia.mfexam.adapter;

import com.pellavia.mfexam.entity.MineErrorChildEntity;

public interface ListClick {
    void clickedChild(MineErrorChildEntity entity);
}
