package com.pellavia.mfexam.image;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 用 Fresco 显示图片，支持 http:// 与 res://包名/资源id
 */
public class FrescoImageLoader {

    public void dispalyImage(String uri, SimpleDraweeView view) {
        view.setImageURI(uri);
    }
}
