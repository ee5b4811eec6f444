package app.transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

/**
 * Returns the given resource unchanged.
 *
 * @param <Z> The type of the unchanged resource.
 */
public class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {
  /**
   * This instance is shared because the transcoder has no state.
   */
  public static final IdentityTranscoder<?> IDENTITY = new IdentityTranscoder<>();

  @Override
  public Resource<Z> transcode(Resource<Z> toTranscode, Options options) {
    // Returns the same object without copying or recycling it.
    return toTranscode;
  }
}
