package torlanix;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards changes of the font size spinner to the panel's fontSizeSpinner_stateChanged handler.
 */
class resizeOptionsPanel_fontSizeSpinner_changeAdapter implements ChangeListener {
  resizeOptionsPanel adaptee;

  resizeOptionsPanel_fontSizeSpinner_changeAdapter(resizeOptionsPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void stateChanged(ChangeEvent e) {
    adaptee.fontSizeSpinner_stateChanged(e);
  }
}
