/*
 * Runs whole batches the way the progress screen does, loadAllFiles followed by resizeAllImages,
 * on small images drawn into a temporary folder. It checks the resulting files, sizes, pixels and
 * status messages. Every test starts from TestImages.newBatch and then sets only the Utils fields
 * it varies. Within a test, later steps keep the fields set by earlier ones, so their order
 * matters.
 */
package torlanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import com.sun.management.UnixOperatingSystemMXBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Batches run as the progress screen runs them: loadAllFiles, then resizeAllImages. */
public class ResizeTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * The progress screen's shared status log, where the batch writes its messages.
   */
  private static String status() {
    return resizeProgressPanel.statusTextArea.getText();
  }

  /**
   * The loading step fills Utils.imagesVector, which the resize step works through, so the two
   * calls must run in this order.
   */
  private void run() {
    Utils.loadAllFiles();
    Utils.resizeAllImages();
  }

  /** A 200x100 a.jpg chosen for a flat batch into a new folder; returns where its output goes. */
  private File flatBatch() throws Exception {
    File jpg = TestImages.draw(tmp.newFile("a.jpg"), 200, 100);
    File out = tmp.newFolder("out");
    TestImages.newBatch(out, jpg);
    // Hierarchy off writes the result straight into out rather than under the source's path.
    Utils.hierarchy = false;
    return new File(out, "a.jpg_scaled.jpg");
  }

  @Test
  public void resizesToWidthKeepingTheHierarchyFlatOrBesideTheSource() throws Exception {
    File jpg = TestImages.draw(tmp.newFile("a.jpg"), 200, 100);
    File gif = TestImages.draw(new File(tmp.getRoot(), "sub/b.gif"), 100, 50);
    File out = tmp.newFolder("out");

    // With the hierarchy as newBatch leaves it, each result goes under out followed by the source
    // folder's full path, as the two reads below build it.
    TestImages.newBatch(out, jpg, gif);
    Utils.imageWidth = 50;
    run();
    BufferedImage a = TestImages.read(new File(out.getPath() + File.separator + jpg.getParent(), "a.jpg_scaled.jpg"));
    BufferedImage b = TestImages.read(new File(out.getPath() + File.separator + gif.getParent(), "b.gif_scaled.jpg"));
    assertEquals(50, a.getWidth());
    // Proportions are kept: 100 * 50 / 200 = 25.
    assertEquals(25, a.getHeight());
    assertEquals(50, b.getWidth());
    // The GIF's blue left half survives the conversion to JPEG.
    assertTrue(TestImages.isBlue(b.getRGB(5, 12)));

    // Flat, an image named like an earlier one from another folder keeps apart from it.
    File otherA = TestImages.draw(new File(tmp.getRoot(), "sub/a.jpg"), 100, 100);
    TestImages.newBatch(out, jpg, otherA);
    Utils.hierarchy = false;
    Utils.imageWidth = 40;
    run();
    // The first a.jpg keeps its plain name and is 100 * 40 / 200 = 20 high. The clashing 100x100
    // image gets a 1_ prefix and stays square at 40.
    assertEquals(20, TestImages.read(new File(out, "a.jpg_scaled.jpg")).getHeight());
    assertEquals(40, TestImages.read(new File(out, "1_a.jpg_scaled.jpg")).getHeight());

    // With no destination, each scaled file is written next to its source.
    TestImages.newBatch(null, gif);
    Utils.imageWidth = 20;
    run();
    assertEquals(20, TestImages.read(new File(gif.getParentFile(), "b.gif_scaled.jpg")).getWidth());
  }

  @Test
  public void percentModeAndNonProportionalSizes() throws Exception {
    File result = flatBatch();

    // No width: the percentages are the amounts to reduce by.
    Utils.imagePercentWidth = 50;
    Utils.imagePercentHeight = 25;
    run();
    BufferedImage image = TestImages.read(result);
    assertEquals(100, image.getWidth());
    assertEquals(75, image.getHeight());

    // A width without a height and without proportions falls back to the percentages.
    Utils.imageWidth = 80;
    Utils.isProportionate = false;
    run();
    // The width of 80 is not used; the 50 percent reduction still gives 100.
    assertEquals(100, TestImages.read(result).getWidth());

    // Width and height without proportions scale each side on its own.
    Utils.imageHeight = 30;
    run();
    image = TestImages.read(result);
    // Both sides are used exactly, so the 2:1 source comes out 80x30.
    assertEquals(80, image.getWidth());
    assertEquals(30, image.getHeight());
  }

  @Test
  public void rotatesBeforeScaling() throws Exception {
    File result = flatBatch();
    // Turned 90 degrees, the 200x100 image is 100x200, and scaling it to width 50 gives 50x100.
    // Scaling first would have given 25x50 instead.
    Utils.degrees = 90;
    Utils.imageWidth = 50;
    run();
    BufferedImage image = TestImages.read(result);
    assertEquals(50, image.getWidth());
    assertEquals(100, image.getHeight());
    // Turned clockwise, the blue left half is now the top half.
    assertTrue(TestImages.isBlue(image.getRGB(25, 20)));
    assertFalse(TestImages.isBlue(image.getRGB(25, 80)));
  }

  @Test
  public void drawsTheTextWhereItFitsAndReportsWhereItDoesNot() throws Exception {
    File result = flatBatch();
    Utils.text = "MMMM";
    Utils.color = Color.RED;
    Utils.font = new Font(Font.DIALOG, Font.BOLD, 20);
    Utils.position = 4;
    run();
    BufferedImage image = TestImages.read(result);
    // Position 4 puts the text in the bottom-right quarter, so red shows there and nowhere in the
    // top-left quarter.
    assertTrue(TestImages.countRed(image.getSubimage(100, 50, 100, 50)) > 50);
    assertEquals(0, TestImages.countRed(image.getSubimage(0, 0, 100, 50)));

    // Forty bold 20-point letters are far wider than 200 pixels. The text is not drawn, the status
    // reports the error, and the image has no red at all.
    Utils.text = "MMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMM";
    run();
    assertTrue(status().contains("ERROR: Cannot add text to image."));
    assertEquals(0, TestImages.countRed(TestImages.read(result)));
  }

  @Test
  public void demoVersionStopsAfterTenImagesAndSkipsTheArchive() throws Exception {
    File source = tmp.newFolder("src");
    // Eleven images in one folder, one more than the demo limit of ten.
    for(int i = 0; i < 11; i++) TestImages.draw(new File(source, "p" + i + ".jpg"), 20, 10);
    File out = tmp.newFolder("out");
    TestImages.newBatch(out, source);
    Utils.hierarchy = false;
    Utils.isZipOutput = true;
    run();
    // Only the first ten images are written and the limit is logged. Even though ZIP output was
    // asked for, no archive is made.
    assertEquals(10, Utils.outputFilesVector.size());
    assertEquals(10, out.list().length);
    assertTrue(status().contains("This demo version is limited to 10 image batch at one time."));
    assertFalse(new File(out, Utils.zipFileName).exists());
  }

  @Test
  public void zipOutputMovesTheImagesIntoTheArchive() throws Exception {
    File jpg = TestImages.draw(tmp.newFile("a.jpg"), 40, 20);
    File gif = TestImages.draw(tmp.newFile("b.gif"), 40, 20);
    File out = tmp.newFolder("out");
    TestImages.newBatch(out, jpg, gif);
    Utils.hierarchy = false;
    Utils.isZipOutput = true;
    run();
    List<String> names = new ArrayList<String>();
    try(ZipInputStream zip = new ZipInputStream(new FileInputStream(new File(out, Utils.zipFileName)))) {
      for(ZipEntry entry; (entry = zip.getNextEntry()) != null; ) names.add(entry.getName());
    }
    // This fixes both the Images/ folder inside the archive and the order of the entries, which
    // follows the order the images were chosen.
    assertEquals(List.of("Images/a.jpg_scaled.jpg", "Images/b.gif_scaled.jpg"), names);
    // The scaled files are moved into the archive, not left beside it.
    assertFalse(new File(out, "a.jpg_scaled.jpg").exists());
    assertTrue(status().contains("ZIP Archive Ready"));

    // Without a destination there is nowhere to put the archive.
    Utils.destinationFolder = null;
    // With no destinationFolder, addFilesToZip returns false and logs the error.
    assertFalse(Utils.addFilesToZip());
    assertTrue(status().contains("ERROR Building Archive"));
  }

  @Test
  public void loadsImagesFromFoldersAndSkipsOtherFiles() throws Exception {
    File source = tmp.newFolder("src");
    // An upper-case extension, a nested folder and .jpeg are all taken. The text files, the file
    // named only .jpg and the one ending in a dot are all skipped.
    File a = TestImages.draw(new File(source, "A.JPG"), 10, 10);
    File b = TestImages.draw(new File(source, "deep/er/b.gif"), 10, 10);
    File c = TestImages.draw(new File(source, "c.jpeg"), 10, 10);
    new File(source, "notes.txt").createNewFile();
    new File(source, ".jpg").createNewFile();
    new File(source, "dot.").createNewFile();
    File text = tmp.newFile("single.txt");
    File single = TestImages.draw(tmp.newFile("single.jpg"), 10, 10);
    TestImages.newBatch(null, source, text, single);
    Utils.loadAllFiles();
    assertEquals(4, Utils.imagesVector.size());
    assertTrue(Utils.imagesVector.containsAll(List.of(a, b, c, single)));
    // The folder's three images come first, and single.jpg comes last because it was chosen after
    // the folder.
    assertEquals(single, Utils.imagesVector.lastElement());
    // A folder that cannot be listed, here one that is gone, adds nothing.
    Utils.loadDirectory(new File(source, "gone"), Utils.imagesVector);
    assertEquals(4, Utils.imagesVector.size());
  }

  @Test
  public void closesEachImageItReads() throws Exception {
    File source = tmp.newFolder("src");
    for(int i = 0; i < 5; i++) TestImages.draw(new File(source, "p" + i + ".jpg"), 20, 10);
    TestImages.newBatch(tmp.newFolder("out"), source);
    // The first run is not measured, so only what the second run leaves open is counted.
    run();
    // The cast needs a JVM on a Unix-like system.
    UnixOperatingSystemMXBean os = (UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
    long open = os.getOpenFileDescriptorCount();
    run();
    // An unchanged count after five more images shows each input was closed.
    assertEquals(open, os.getOpenFileDescriptorCount());
  }

  @Test
  public void stopEndsTheRunBeforeTheNextImage() throws Exception {
    File jpg = TestImages.draw(tmp.newFile("a.jpg"), 40, 20);
    File out = tmp.newFolder("out");
    TestImages.newBatch(out, jpg);
    // With stop set before the run starts, no image is written and no output is recorded.
    Utils.stop = true;
    run();
    assertEquals(0, Utils.outputFilesVector.size());
    assertEquals(0, out.list().length);
  }
}
