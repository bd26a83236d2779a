package torlanix;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards changes of the width percentage spinner to the panel's percentWidthSpinner_stateChanged handler.
 */
class resizeOptionsPanel_percentWidthSpinner_changeAdapter implements ChangeListener {
  resizeOptionsPanel adaptee;

  resizeOptionsPanel_percentWidthSpinner_changeAdapter(resizeOptionsPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void stateChanged(ChangeEvent e) {
    adaptee.percentWidthSpinner_stateChanged(e);
  }
}
