package torlanix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards clicks on the pause button to the panel's pauseButton_actionPerformed handler.
 */
class resizeProgressPanel_pauseButton_actionAdapter implements ActionListener {
  resizeProgressPanel adaptee;

  resizeProgressPanel_pauseButton_actionAdapter(resizeProgressPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.pauseButton_actionPerformed(e);
  }
}
