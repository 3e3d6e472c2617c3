// Stand-in for the Umeng share SDK's image: a link or file path (a resource or bitmap carries no
// link).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends UMediaObject {

    public UMImage(Context context, String urlOrPath) {
        url = urlOrPath;
    }

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}
