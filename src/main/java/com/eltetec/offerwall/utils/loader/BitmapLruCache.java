/*
 * Caches bitmaps for Volley's ImageLoader in an LruCache whose size is counted in kilobytes. By
 * default it uses one eighth of the heap limit, so a 256 MB limit (262144 KB) gives 32768 KB.
 */
package com.eltetec.offerwall.utils.loader;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader.ImageCache;

public class BitmapLruCache extends LruCache<String, Bitmap> implements ImageCache {

    public BitmapLruCache() {
        this(defaultCacheSize());
    }

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    public static int defaultCacheSize() {
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        return maxMemory / 8;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // Rounds down to whole kilobytes. A 10×10 ARGB_8888 bitmap has 40 row bytes, and 400 /
        // 1024 = 0, so it costs nothing against the limit.
        return value.getRowBytes() * value.getHeight() / 1024;
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }

}
