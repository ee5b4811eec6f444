package app.transcode;

import i3.TranscodeOptions;

import k3.Resource;

/**
 * An interface for transforming the result of one resource type to another.
 */
public interface ResourceTranscoder<Z, R> {
  /**
   * The input may be recycled or returned unchanged, depending on the implementation.
   */
  Resource<R> transcode(Resource<Z> toTranscode, TranscodeOptions options);
}
