package torlanix;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/** Draws the small images the tests resize, and readies the program's state for a new batch. */
class TestImages {
  /** A white image whose left half is blue. */
  static File draw(File file, int width, int height) throws IOException {
    file.getParentFile().mkdirs();
    BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, width, height);
    g.setColor(Color.BLUE);
    g.fillRect(0, 0, width / 2, height);
    ImageIO.write(image, Utils.getExtension(file).equals(Utils.gif) ? "gif" : "jpeg", file);
    return file;
  }

  /** Utils as the program starts, with these files chosen on the first screen. */
  static void newBatch(File destination, File... sources) {
    Utils.resetProgramVars();
    // resetProgramVars leaves these as the last batch had them.
    Utils.text = "";
    Utils.color = Color.BLACK;
    Utils.font = null;
    Utils.position = 2;
    Utils.margin = 5;
    Utils.isProportionate = true;
    Utils.isZipOutput = false;
    Utils.destinationFolder = destination;
    sourceImagesPanel.filesListModel.clear();
    for(File source : sources) sourceImagesPanel.filesListModel.addElement(source);
    resizeProgressPanel.statusTextArea.setText("");
  }

  static BufferedImage read(File file) throws IOException {
    BufferedImage image = ImageIO.read(file);
    if(image == null) throw new IOException("not an image: " + file);
    return image;
  }

  static boolean isBlue(int rgb) {
    Color c = new Color(rgb);
    return c.getBlue() > 180 && c.getRed() < 80 && c.getGreen() < 80;
  }

  static int countRed(BufferedImage image) {
    int red = 0;
    for(int x = 0; x < image.getWidth(); x++)
      for(int y = 0; y < image.getHeight(); y++) {
        Color c = new Color(image.getRGB(x, y));
        if(c.getRed() > 150 && c.getGreen() < 100 && c.getBlue() < 100) red++;
      }
    return red;
  }
}
