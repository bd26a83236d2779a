/*
 * Stand-in for Java Advanced Imaging's ImageCodec: it hands out encoders backed by javax.imageio.
 */
package com.sun.media.jai.codec;

import java.io.OutputStream;

public final class ImageCodec {
  private ImageCodec() {
  }

  public static ImageEncoder createImageEncoder(String name, OutputStream dst, JPEGEncodeParam param) {
    return new ImageEncoder(name, dst);
  }
}
