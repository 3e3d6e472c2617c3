/*
 * Carries share content from a caller to ShareDialogActivity inside an Intent. All values are set
 * once in the constructor and only read back through getters. Being Serializable is what lets
 * openShareDialog put it into an Intent extra.
 */
package com.torletor;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * 分享内容。picMode 取 ShareConstants.SHARE_PICMODE_*，mediaMode 取 ShareConstants.TYPE_*（0 不带内容）
 */
public class ShareBean implements Serializable {
    private String title;
    private String url;
    private String content;
    private int picMode;
    private int mediaMode;
    private String picLink;
    private int picPath;
    // Bitmap 不能序列化，经 Intent 传递后为 null
    private transient Bitmap picBitmap;

    /**
     * Argument order matters: ShareActivity, for example, passes 0 as picMode and
     * ShareConstants.TYPE_TEXT as mediaMode.
     */
    public ShareBean(String title, String url, String content, int picMode, int mediaMode,
                     String picLink, int picPath, Bitmap picBitmap) {
        this.title = title;
        this.url = url;
        this.content = content;
        this.picMode = picMode;
        this.mediaMode = mediaMode;
        this.picLink = picLink;
        this.picPath = picPath;
        this.picBitmap = picBitmap;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public int getPicMode() {
        return picMode;
    }

    public int getMediaMode() {
        return mediaMode;
    }

    public String getPicLink() {
        return picLink;
    }

    public int getPicPath() {
        return picPath;
    }

    public Bitmap getPicBitmap() {
        return picBitmap;
    }
}
