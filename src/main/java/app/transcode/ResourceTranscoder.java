package app.transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for transforming the result of one resource type to another.
 */
public interface ResourceTranscoder<Z, R> {
  /**
   * The input may be recycled or returned unchanged, depending on the implementation.
   */
  Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
