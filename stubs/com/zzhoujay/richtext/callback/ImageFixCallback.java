// Stand-in for the rich-text library's image-fix hook: sets the shown size of a loaded <img>.
package com.zzhoujay.richtext.callback;

import com.zzhoujay.richtext.ImageHolder;

public interface ImageFixCallback {
    void onFix(ImageHolder holder);
}
