package torlanix;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards changes of the height percentage spinner to the panel's percentHeightSpinner_stateChanged handler.
 */
class resizeOptionsPanel_percentHeightSpinner_changeAdapter implements ChangeListener {
  resizeOptionsPanel adaptee;

  resizeOptionsPanel_percentHeightSpinner_changeAdapter(resizeOptionsPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void stateChanged(ChangeEvent e) {
    adaptee.percentHeightSpinner_stateChanged(e);
  }
}
