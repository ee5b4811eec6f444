/*
 * Holds the collaborators for reading images: a content resolver, header parsers, a bitmap pool
 * and an ImageProvider, all fixed at construction.
 */
package app.imagemeta;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import pool.ArrayPool;

public class ImageReader {
    public final ContentResolver resolver;
    public final List<ImageHeaderParser> parsers;
    public final BitmapPool bitmapPool;

    /**
     * Static, so every ImageReader instance shares this same ArrayPool.
     */
    public static final ArrayPool DEFAULT_POOL = new ArrayPool(1);
    public final ArrayPool pool = DEFAULT_POOL;

    public final ImageProvider provider;

    public ImageReader(List<ImageHeaderParser> parsers, ImageProvider imageProvider,
                       BitmapPool bitmapPool, ContentResolver contentResolver) {
        this.provider = imageProvider;
        this.bitmapPool = bitmapPool;
        this.resolver = contentResolver;
        this.parsers = parsers;
    }
}
