package app.transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;

/**
 * Transcodes {@link android.graphics.Bitmap}s to byte arrays by compressing them as JPEG at
 * quality 100 using {@link Bitmap#compress(Bitmap.CompressFormat, int, java.io.OutputStream)}.
 */
public class BitmapTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
  public final Bitmap.CompressFormat format;
  public final int quality;

  public BitmapTranscoder() {
    this.format = Bitmap.CompressFormat.JPEG;
    this.quality = 100;
  }

  @Override
  public Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options options) {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    // Compress must come before recycle, because recycle releases the bitmap.
    toTranscode.get().compress(format, quality, os);
    // The input resource is consumed, so callers must not use toTranscode afterwards.
    toTranscode.recycle();
    return new BytesResource(os.toByteArray());
  }
}
