/*
 * Tests gallery output the way the progress screen builds it. Each test draws small images in a
 * temporary folder and readies a new batch with TestImages.newBatch. It then sets the gallery
 * options on the static Utils fields and runs loadAllFiles and generateImageGalleries. The
 * assertions read Gallery1.html, the thumbnails in the Images folder beside it, and which
 * originals were copied there.
 */
package torlanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Galleries built as the progress screen builds them: loadAllFiles, then generateImageGalleries. */
public class GalleryTest {
  /**
   * TemporaryFolder gives each test a fresh root that JUnit deletes afterwards, so images and
   * outputs never carry over between tests.
   */
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  private File a;
  private File b;
  private File out;

  /**
   * Returns the text of the first gallery page, or null when no Gallery1.html was written. The out
   * field keeps the destination so callers can inspect its Images folder. Width 30 makes the sizes
   * easy to check: a 60x40 source becomes a 30x20 thumbnail.
   */
  private String build(boolean copyOriginals, int rows, int columns, File... sources) throws Exception {
    out = tmp.newFolder();
    TestImages.newBatch(out, sources);
    // Set after newBatch, which resets Utils through resetProgramVars, so that reset cannot
    // overwrite them.
    Utils.isGallery = true;
    Utils.copyOriginalImages = copyOriginals;
    Utils.rows = rows;
    Utils.columns = columns;
    Utils.imageWidth = 30;
    Utils.loadAllFiles();
    Utils.generateImageGalleries();
    File page = new File(out, "Gallery1.html");
    return page.exists() ? new String(Files.readAllBytes(page.toPath())) : null;
  }

  /**
   * Two sources of different formats, so the page shows a JPEG and a GIF each turned into a .jpg
   * thumbnail.
   */
  private void drawTwo() throws Exception {
    a = TestImages.draw(tmp.newFile("a.jpg"), 60, 40);
    b = TestImages.draw(tmp.newFile("b.gif"), 60, 40);
  }

  @Test
  public void pageLinksThumbnailsToTheOriginals() throws Exception {
    drawTwo();
    String page = build(false, 5, 5, a, b);
    // Without copying, each link holds the source file's own path and each thumbnail is the source
    // name plus _scaled.jpg; both cells fill the first row before the table ends.
    assertTrue(page.contains("<tr><td><a href='" + a + "'><img src='Images/a.jpg_scaled.jpg' border='0'></a></td>"
                             + "<td><a href='" + b + "'><img src='Images/b.gif_scaled.jpg' border='0'></a></td></table>"));
    assertEquals(30, TestImages.read(new File(out, "Images/a.jpg_scaled.jpg")).getWidth());
    assertEquals(30, TestImages.read(new File(out, "Images/b.gif_scaled.jpg")).getWidth());
    // Without copying, Images holds only the thumbnails.
    assertFalse(new File(out, "Images/a.jpg").exists());
  }

  @Test
  public void pageLinksThumbnailsToCopiedOriginals() throws Exception {
    drawTwo();
    // Shares a.jpg's name but lives in sub, so its copy has to be told apart from the first one.
    File otherA = TestImages.draw(new File(tmp.getRoot(), "sub/a.jpg"), 30, 60);
    String page = build(true, 5, 5, a, b, otherA);
    assertTrue(page.contains("<a href='Images/a.jpg'><img src='Images/a.jpg_scaled.jpg'"));
    assertTrue(page.contains("<a href='Images/b.gif'><img src='Images/b.gif_scaled.jpg'"));
    // Equal lengths show the original was copied byte for byte rather than re-encoded.
    assertEquals(a.length(), new File(out, "Images/a.jpg").length());
    // An image named like an earlier one from another folder keeps apart from it.
    assertTrue(page.contains("<a href='Images/2_a.jpg'><img src='Images/2_a.jpg_scaled.jpg'"));
    assertEquals(otherA.length(), new File(out, "Images/2_a.jpg").length());
    // Proportions are kept: 40 * 30 / 60 = 20.
    assertEquals(20, TestImages.read(new File(out, "Images/a.jpg_scaled.jpg")).getHeight());
  }

  @Test
  public void demoVersionBuildsNoGalleryOfMoreThanOnePage() throws Exception {
    drawTwo();
    File c = TestImages.draw(tmp.newFile("c.jpg"), 60, 40);
    // Three images on a 1x2 grid would need two pages, so the expected result is no page at all
    // and a message about the limit in the status log.
    assertEquals(null, build(false, 1, 2, a, b, c));
    assertTrue(resizeProgressPanel.statusTextArea.getText().contains("limited to one gallery or 10 image batch"));
  }
}
