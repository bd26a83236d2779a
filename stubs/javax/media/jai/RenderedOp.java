/*
 * Stand-in for Java Advanced Imaging's RenderedOp: the already computed result of a JAI operation.
 */
package javax.media.jai;

import java.awt.image.BufferedImage;

public class RenderedOp extends BufferedImage {
  RenderedOp(BufferedImage image) {
    super(image.getColorModel(), image.getRaster(), image.isAlphaPremultiplied(), null);
  }

  public OpImage getRendering() {
    return new OpImage();
  }

  /** A copy in ARGB, so text of any colour can be drawn on it whatever the source's palette. */
  public BufferedImage getAsBufferedImage() {
    BufferedImage copy = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_ARGB);
    copy.createGraphics().drawImage(this, 0, 0, null);
    return copy;
  }

  public void dispose() {
    flush();
  }
}
