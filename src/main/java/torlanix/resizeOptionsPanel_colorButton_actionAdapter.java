package torlanix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards clicks on the text colour button to the panel's colorButton_actionPerformed handler.
 */
class resizeOptionsPanel_colorButton_actionAdapter implements ActionListener {
  resizeOptionsPanel adaptee;

  resizeOptionsPanel_colorButton_actionAdapter(resizeOptionsPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.colorButton_actionPerformed(e);
  }
}
