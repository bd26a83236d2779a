/*
 * Drives each screen headless through its own widgets and listeners, then checks the static Utils
 * fields and widget states they leave behind. Each test first calls TestImages.newBatch, so the
 * shared static state starts as it does at launch. The preview test then makes the same Utils
 * calls the options screen relies on, loadAllFiles and previewImage. The progress test clicks
 * start and waits for the whole batch to finish.
 */
package torlanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Image;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.TransferHandler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The screens' rules that run headless, through their own listeners. */
public class PanelsTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void zipAndGalleryClearTheHierarchyAndTheHierarchyClearsBoth() throws Exception {
    // With no destination and no sources, this only resets the shared state before the panel reads
    // it.
    TestImages.newBatch(null);
    destinationImagesPanel panel = new destinationImagesPanel();
    panel.destinationTextField.setText(tmp.getRoot().toString());
    // Choosing ZIP sets Utils.isZipOutput and turns the folder hierarchy off, both in Utils and on
    // its check box.
    panel.zipCheckBox.setSelected(true);
    assertTrue(Utils.isZipOutput);
    assertFalse(Utils.hierarchy);
    assertFalse(panel.directoryCheckBox.isSelected());

    panel.galleryCheckBox.setSelected(true);
    // The spinner's listener copies the value into Utils.rows at once, with no separate apply
    // step.
    panel.rowsSpinner.setValue(3);
    assertTrue(Utils.isGallery);
    assertEquals(3, Utils.rows);
    assertTrue(panel.columnsSpinner.isEnabled());

    // Selecting the hierarchy works the other way: it clears ZIP and gallery and disables the
    // gallery's columns spinner.
    panel.directoryCheckBox.setSelected(true);
    assertTrue(Utils.hierarchy);
    assertFalse(Utils.isZipOutput);
    assertFalse(Utils.isGallery);
    assertFalse(panel.zipCheckBox.isSelected());
    assertFalse(panel.galleryCheckBox.isSelected());
    assertFalse(panel.columnsSpinner.isEnabled());
  }

  @Test
  public void optionsChosenOnTheScreenShapeThePreview() throws Exception {
    // Turned 90 degrees, the 200x100 GIF is 100x200, and scaling it to width 50 gives the 50x100
    // preview asserted below.
    File gif = TestImages.draw(tmp.newFile("a.gif"), 200, 100);
    TestImages.newBatch(null, gif);
    Utils.color = Color.RED;
    resizeOptionsPanel panel = new resizeOptionsPanel();
    panel.widthSpinner.setValue(50);
    panel.rotationComboBox.setSelectedItem(90);
    panel.textField.setText("Hi");
    panel.fontSizeSpinner.setValue(14);
    panel.positionComboBox.setSelectedIndex(0);
    // Index 0 of the position list maps to Utils.position 1.
    assertEquals(1, Utils.position);

    Utils.loadAllFiles();
    BufferedImage preview = (BufferedImage) Utils.previewImage((File) Utils.imagesVector.elementAt(0));
    assertEquals(50, preview.getWidth());
    assertEquals(100, preview.getHeight());
    // Red text pixels appear only in the top 30 rows, so position 1 places the 14-point text at
    // the top.
    assertTrue(TestImages.countRed(preview.getSubimage(0, 0, 50, 30)) > 10);
    assertEquals(0, TestImages.countRed(preview.getSubimage(0, 30, 50, 70)));
  }

  @Test
  public void copyPutsThePreviewedImageOnTheClipboard() throws Exception {
    Image image = new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB);
    JLabel label = new JLabel(new ImageIcon(image));
    // A private Clipboard receives the copy, which leaves the system clipboard untouched.
    label.setTransferHandler(new ImageSelection());
    Clipboard clipboard = new Clipboard("test");
    label.getTransferHandler().exportToClipboard(label, clipboard, TransferHandler.COPY);
    assertTrue(clipboard.isDataFlavorAvailable(DataFlavor.imageFlavor));
    // The exported data is the very Image object shown by the label, and it is offered only as an
    // image, never as text.
    assertEquals(image, clipboard.getData(DataFlavor.imageFlavor));
    assertFalse(clipboard.isDataFlavorAvailable(DataFlavor.stringFlavor));
  }

  @Test
  public void startRunsTheBatchAndTellsEachStep() throws Exception {
    File a = TestImages.draw(tmp.newFile("a.jpg"), 40, 20);
    File b = TestImages.draw(tmp.newFile("b.gif"), 40, 20);
    File out = tmp.newFolder("out");
    TestImages.newBatch(out, a, b);
    Utils.hierarchy = false;
    resizeProgressPanel panel = new resizeProgressPanel();
    // doClick runs the start listener. The loop then polls up to 200 times at 50 ms, ten seconds
    // in all, until newBatchButton is enabled, which marks the end of the run.
    panel.startButton.doClick();
    for(int i = 0; i < 200 && !panel.newBatchButton.isEnabled(); i++) Thread.sleep(50);
    assertTrue(panel.newBatchButton.isEnabled());
    assertFalse(panel.startButton.isEnabled());
    // The progress bar advances one step per image, so two images end at 2. The status log lists
    // the image count, each step in order, and then the finish.
    assertEquals(2, resizeProgressPanel.resizeProgressBar.getValue());
    assertEquals("Found 2 images\n"
                 + "Resizing Image: " + a + " To: " + new File(out, "a.jpg_scaled.jpg") + "...\nImage Resized\n"
                 + "Resizing Image: " + b + " To: " + new File(out, "b.gif_scaled.jpg") + "...\nImage Resized\n"
                 + "Batch finished\n", resizeProgressPanel.statusTextArea.getText());
  }

  @Test
  public void stopAlsoEndsAPause() {
    TestImages.newBatch(null);
    resizeProgressPanel panel = new resizeProgressPanel();
    // Pausing sets Utils.pause and relabels the button Resume; stopping afterwards sets Utils.stop
    // and clears the pause as well.
    panel.pauseButton_actionPerformed(null);
    assertTrue(Utils.pause);
    assertEquals("Resume", panel.pauseButton.getText());
    panel.stopButton_actionPerformed(null);
    assertTrue(Utils.stop);
    assertFalse(Utils.pause);
  }
}
