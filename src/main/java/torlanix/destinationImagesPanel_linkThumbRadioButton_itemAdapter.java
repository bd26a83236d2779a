package torlanix;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards item events from the link-thumbs radio button to the panel's linkThumbRadioButton_itemStateChanged handler.
 */
class destinationImagesPanel_linkThumbRadioButton_itemAdapter implements ItemListener {
  destinationImagesPanel adaptee;

  destinationImagesPanel_linkThumbRadioButton_itemAdapter(destinationImagesPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.linkThumbRadioButton_itemStateChanged(e);
  }
}
