package com.pellavia.mfexam.image;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.callback.ImageFixCallback;

/**
 * 题目中的图片按屏幕密度放大，宽度不超过屏幕（左右各留 16dp），保持比例
 */
public class FixImage implements ImageFixCallback {

    @Override
    public void onFix(ImageHolder holder) {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float width = holder.getWidth() * dm.density;
        float height = holder.getHeight() * dm.density;
        // For example, a 400x300 image at density 3 becomes 1200x900; on a 1080px-wide screen max
        // is 984, so it ends at 984x738. The width > 0 check keeps a zero width out of the
        // division.
        float max = dm.widthPixels - 32 * dm.density;
        if (width > max && width > 0) {
            height = height * max / width;
            width = max;
        }
        holder.setWidth((int) width);
        holder.setHeight((int) height);
    }
}
