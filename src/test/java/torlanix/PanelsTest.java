package torlanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The screens' rules that run headless, through their own listeners. */
public class PanelsTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void zipAndGalleryClearTheHierarchyAndTheHierarchyClearsBoth() throws Exception {
    TestImages.newBatch(null);
    destinationImagesPanel panel = new destinationImagesPanel();
    panel.destinationTextField.setText(tmp.getRoot().toString());
    panel.zipCheckBox.setSelected(true);
    assertTrue(Utils.isZipOutput);
    assertFalse(Utils.hierarchy);
    assertFalse(panel.directoryCheckBox.isSelected());

    panel.galleryCheckBox.setSelected(true);
    panel.rowsSpinner.setValue(3);
    assertTrue(Utils.isGallery);
    assertEquals(3, Utils.rows);
    assertTrue(panel.columnsSpinner.isEnabled());

    panel.directoryCheckBox.setSelected(true);
    assertTrue(Utils.hierarchy);
    assertFalse(Utils.isZipOutput);
    assertFalse(Utils.isGallery);
    assertFalse(panel.zipCheckBox.isSelected());
    assertFalse(panel.galleryCheckBox.isSelected());
    assertFalse(panel.columnsSpinner.isEnabled());
  }
}
