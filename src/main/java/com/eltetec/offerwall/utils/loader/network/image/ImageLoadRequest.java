package com.eltetec.offerwall.utils.loader.network.image;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;

/**
 * The SDK's image loader: Volley's ImageLoader on the request queue of ApiRequest,
 * with a memory cache (BitmapLruCache).
 */
public class ImageLoadRequest extends ImageLoader {

    public ImageLoadRequest(RequestQueue queue, ImageCache imageCache) {
        super(queue, imageCache);
    }
}
