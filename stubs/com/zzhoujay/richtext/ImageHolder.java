// Stand-in for the rich-text library's image record: an <img>'s source and the size it is shown at
// (first the bitmap's own size in px, which an ImageFixCallback may change).
package com.zzhoujay.richtext;

public class ImageHolder {
    private final String src;
    private int width;
    private int height;

    ImageHolder(String src, int width, int height) {
        this.src = src;
        this.width = width;
        this.height = height;
    }

    public String getSrc() {
        return src;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
