package torlanix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards clicks on the start button to the panel's startButton_actionPerformed handler.
 */
class resizeProgressPanel_startButton_actionAdapter implements ActionListener {
  resizeProgressPanel adaptee;

  resizeProgressPanel_startButton_actionAdapter(resizeProgressPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.startButton_actionPerformed(e);
  }
}
