package torlanix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards clicks on the new batch button to the panel's newBatchButton_actionPerformed handler.
 */
class resizeProgressPanel_newBatchButton_actionAdapter implements ActionListener {
  resizeProgressPanel adaptee;

  resizeProgressPanel_newBatchButton_actionAdapter(resizeProgressPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.newBatchButton_actionPerformed(e);
  }
}
