/*
 * Stand-in for Java Advanced Imaging's ImageEncoder. It writes through javax.imageio from an RGB
 * copy, so palette images (GIF) and images with transparency can be written as JPEG.
 */
package com.sun.media.jai.codec;

import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public class ImageEncoder {
  private final String format;
  private final OutputStream output;

  ImageEncoder(String format, OutputStream output) {
    this.format = format;
    this.output = output;
  }

  public void encode(RenderedImage image) throws IOException {
    BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
    rgb.createGraphics().drawRenderedImage(image, new AffineTransform());
    if(!ImageIO.write(rgb, format, output)) throw new IOException("No writer for " + format);
  }
}
