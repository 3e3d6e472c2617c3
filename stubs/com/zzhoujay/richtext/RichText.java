// Stand-in for the zzhoujay rich-text library: HTML through android.text.Html into a TextView;
// <img src="http..."> is loaded in the background and sized by autoFix (fit the TextView's width)
// and/or the ImageFixCallback.
package com.zzhoujay.richtext;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.ImageFixCallback;

import java.io.InputStream;
import java.net.URL;

public class RichText {
    private final String html;
    private boolean autoFix = true;
    private ImageFixCallback fix;

    private RichText(String html) {
        this.html = html;
    }

    public static RichText fromHtml(String html) {
        return new RichText(html);
    }

    /** Binds the text to a host's lifetime; images here load per TextView, so nothing is kept. */
    public RichText bind(Object tag) {
        return this;
    }

    public RichText autoFix(boolean autoFix) {
        this.autoFix = autoFix;
        return this;
    }

    public RichText fix(ImageFixCallback fix) {
        this.fix = fix;
        return this;
    }

    public void into(final TextView textView) {
        textView.setText(Html.fromHtml(html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                ImageDrawable drawable = new ImageDrawable();
                if (source != null && source.startsWith("http")) {
                    load(source, drawable, textView);
                }
                return drawable;
            }
        }, null));
    }

    private void load(final String src, final ImageDrawable drawable, final TextView textView) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap;
                try (InputStream in = new URL(src).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    return;
                }
                if (bitmap == null) {
                    return;
                }
                textView.post(new Runnable() {
                    @Override
                    public void run() {
                        ImageHolder holder = new ImageHolder(src, bitmap.getWidth(), bitmap.getHeight());
                        int max = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                        if (autoFix && max > 0 && holder.getWidth() > max) {
                            holder.setHeight(holder.getHeight() * max / holder.getWidth());
                            holder.setWidth(max);
                        }
                        if (fix != null) {
                            fix.onFix(holder);
                        }
                        drawable.image = new BitmapDrawable(textView.getResources(), bitmap);
                        drawable.image.setBounds(0, 0, holder.getWidth(), holder.getHeight());
                        drawable.setBounds(0, 0, holder.getWidth(), holder.getHeight());
                        textView.setText(textView.getText());
                    }
                });
            }
        }).start();
    }

    private static class ImageDrawable extends Drawable {
        Drawable image;

        @Override
        public void draw(Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
