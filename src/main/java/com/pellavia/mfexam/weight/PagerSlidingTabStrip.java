/*
 * Tab strip whose tabs always stretch to share its full width equally, set in the constructor.
 */
package com.pellavia.mfexam.weight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 顶部分页选项卡，标题取自 ViewPager 适配器的 getPageTitle
 */
public class PagerSlidingTabStrip extends com.astuetz.PagerSlidingTabStrip {

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShouldExpand(true);
    }
}
