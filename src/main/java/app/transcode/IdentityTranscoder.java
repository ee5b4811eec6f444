package app.transcode;

import i3.TranscodeOptions;

import k3.Resource;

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
  public Resource<Z> transcode(Resource<Z> toTranscode, TranscodeOptions options) {
    // Returns the same object without copying or recycling it.
    return toTranscode;
  }
}
