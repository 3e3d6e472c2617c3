// Stand-in base of the Umeng share SDK's media: the link and title a share carries.
package com.umeng.socialize.media;

public abstract class UMediaObject {
    String url;
    String title;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
