package torlanix;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards changes of the margin spinner to the panel's marginSpinner_stateChanged handler.
 */
class resizeOptionsPanel_marginSpinner_changeAdapter implements ChangeListener {
  resizeOptionsPanel adaptee;

  resizeOptionsPanel_marginSpinner_changeAdapter(resizeOptionsPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void stateChanged(ChangeEvent e) {
    adaptee.marginSpinner_stateChanged(e);
  }
}
