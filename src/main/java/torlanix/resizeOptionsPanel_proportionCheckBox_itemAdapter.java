package torlanix;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards item events from the keep-proportions check box to the panel's proportionCheckBox_itemStateChanged handler.
 */
class resizeOptionsPanel_proportionCheckBox_itemAdapter implements ItemListener {
  resizeOptionsPanel adaptee;

  resizeOptionsPanel_proportionCheckBox_itemAdapter(resizeOptionsPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.proportionCheckBox_itemStateChanged(e);
  }
}
