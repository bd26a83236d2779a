package torlanix;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards changes of the rows spinner to the panel's rowsSpinner_stateChanged handler.
 */
class destinationImagesPanel_rowsSpinner_changeAdapter implements ChangeListener {
  destinationImagesPanel adaptee;

  destinationImagesPanel_rowsSpinner_changeAdapter(destinationImagesPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void stateChanged(ChangeEvent e) {
    adaptee.rowsSpinner_stateChanged(e);
  }
}
