/*
 * Stand-in for Java Advanced Imaging's SeekableStream. The stand-in JAI decodes a stream from its
 * start to its end, so no seeking is needed.
 */
package com.sun.media.jai.codec;

import java.io.FilterInputStream;
import java.io.InputStream;

public class SeekableStream extends FilterInputStream {
  private SeekableStream(InputStream in) {
    super(in);
  }

  public static SeekableStream wrapInputStream(InputStream is, boolean canSeekBackwards) {
    return new SeekableStream(is);
  }
}
