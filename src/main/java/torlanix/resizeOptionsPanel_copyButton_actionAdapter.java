package torlanix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards clicks on the preview dialog's copy button to the panel's copyButton_actionPerformed handler.
 */
class resizeOptionsPanel_copyButton_actionAdapter implements ActionListener {
  resizeOptionsPanel adaptee;

  resizeOptionsPanel_copyButton_actionAdapter(resizeOptionsPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.copyButton_actionPerformed(e);
  }
}
