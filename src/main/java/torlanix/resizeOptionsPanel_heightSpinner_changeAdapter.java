package torlanix;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards changes of the height spinner to the panel's heightSpinner_stateChanged handler.
 */
class resizeOptionsPanel_heightSpinner_changeAdapter implements ChangeListener {
  resizeOptionsPanel adaptee;

  resizeOptionsPanel_heightSpinner_changeAdapter(resizeOptionsPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void stateChanged(ChangeEvent e) {
    adaptee.heightSpinner_stateChanged(e);
  }
}
