package torlanix;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards item events from the copy-originals radio button to the panel's copyImagesRadioButton_itemStateChanged handler.
 */
class destinationImagesPanel_copyImagesRadioButton_itemAdapter implements ItemListener {
  destinationImagesPanel adaptee;

  destinationImagesPanel_copyImagesRadioButton_itemAdapter(destinationImagesPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.copyImagesRadioButton_itemStateChanged(e);
  }
}
