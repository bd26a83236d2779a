package torlanix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards choices in the text position combo box to the panel's positionComboBox_actionPerformed handler.
 */
class resizeOptionsPanel_positionComboBox_actionAdapter implements ActionListener {
  resizeOptionsPanel adaptee;

  resizeOptionsPanel_positionComboBox_actionAdapter(resizeOptionsPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.positionComboBox_actionPerformed(e);
  }
}
