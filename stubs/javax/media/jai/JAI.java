/*
 * Stand-in for Java Advanced Imaging's JAI class, which no registry here serves. It runs only the
 * operations this program calls, eagerly, through javax.imageio and java.awt.image.
 */
package javax.media.jai;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.awt.image.renderable.ParameterBlock;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public final class JAI {
  private JAI() {
  }

  /** "stream" decodes the JPEG or GIF in a SeekableStream; a ParameterBlock goes to the other operations. */
  public static RenderedOp create(String operation, Object parameter) {
    if(parameter instanceof ParameterBlock) return create(operation, (ParameterBlock) parameter, null);
    try {
      // As in JAI, the stream is left open: its owner closes it.
      BufferedImage image = ImageIO.read((InputStream) parameter);
      if(image == null) throw new IllegalArgumentException("Cannot decode the image stream");
      return new RenderedOp(image);
    } catch(IOException e) {
      throw new IllegalArgumentException(e);
    }
  }

  /**
   * "AWTImage" wraps the image in the block; "scale" takes x and y factors, x and y translation;
   * "rotate" takes the x and y origin and the angle in radians, and keeps the whole rotated image,
   * moved to start at 0,0. Interpolation is always nearest neighbour.
   */
  public static RenderedOp create(String operation, ParameterBlock pb, RenderingHints hints) {
    if(operation.equalsIgnoreCase("AWTImage")) return new RenderedOp((BufferedImage) pb.getObjectParameter(0));
    BufferedImage source = (BufferedImage) pb.getRenderedSource(0);
    AffineTransform transform;
    if(operation.equalsIgnoreCase("scale")) {
      transform = new AffineTransform(pb.getFloatParameter(0), 0, 0, pb.getFloatParameter(1),
                                      pb.getFloatParameter(2), pb.getFloatParameter(3));
    } else if(operation.equalsIgnoreCase("rotate")) {
      transform = AffineTransform.getRotateInstance(pb.getFloatParameter(2), pb.getFloatParameter(0), pb.getFloatParameter(1));
      Rectangle2D bounds = transform.createTransformedShape(new Rectangle(source.getWidth(), source.getHeight())).getBounds2D();
      transform.preConcatenate(AffineTransform.getTranslateInstance(-bounds.getX(), -bounds.getY()));
    } else {
      throw new IllegalArgumentException("Operation not in this stand-in: " + operation);
    }
    Rectangle2D bounds = transform.createTransformedShape(new Rectangle(source.getWidth(), source.getHeight())).getBounds2D();
    BufferedImage destination = new BufferedImage(Math.max(1, (int) Math.round(bounds.getMaxX())),
                                                  Math.max(1, (int) Math.round(bounds.getMaxY())), BufferedImage.TYPE_INT_ARGB);
    return new RenderedOp(new AffineTransformOp(transform, AffineTransformOp.TYPE_NEAREST_NEIGHBOR).filter(source, destination));
  }
}
