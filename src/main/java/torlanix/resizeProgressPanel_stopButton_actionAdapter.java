package torlanix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards clicks on the stop button to the panel's stopButton_actionPerformed handler.
 */
class resizeProgressPanel_stopButton_actionAdapter implements ActionListener {
  resizeProgressPanel adaptee;

  resizeProgressPanel_stopButton_actionAdapter(resizeProgressPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.stopButton_actionPerformed(e);
  }
}
