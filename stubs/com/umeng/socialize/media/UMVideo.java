// Stand-in for the Umeng share SDK's video: its link and title; the chooser shows no thumbnail.
package com.umeng.socialize.media;

public class UMVideo extends UMediaObject {

    public UMVideo(String url) {
        this.url = url;
    }

    public void setThumb(UMImage thumb) {
    }
}
