package torlanix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards choices in the font combo box to the panel's fontComboBox_actionPerformed handler.
 */
class resizeOptionsPanel_fontComboBox_actionAdapter implements ActionListener {
  resizeOptionsPanel adaptee;

  resizeOptionsPanel_fontComboBox_actionAdapter(resizeOptionsPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.fontComboBox_actionPerformed(e);
  }
}
