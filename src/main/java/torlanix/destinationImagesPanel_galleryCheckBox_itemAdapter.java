package torlanix;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards item events from the gallery check box to the panel's galleryCheckBox_itemStateChanged handler.
 */
class destinationImagesPanel_galleryCheckBox_itemAdapter implements ItemListener {
  destinationImagesPanel adaptee;

  destinationImagesPanel_galleryCheckBox_itemAdapter(destinationImagesPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.galleryCheckBox_itemStateChanged(e);
  }
}
