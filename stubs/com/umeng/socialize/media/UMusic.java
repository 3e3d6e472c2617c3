// Stand-in for the Umeng share SDK's music: its link and title; the chooser shows no thumbnail.
package com.umeng.socialize.media;

public class UMusic extends UMediaObject {

    public UMusic(String url) {
        this.url = url;
    }

    public void setThumb(UMImage thumb) {
    }
}
