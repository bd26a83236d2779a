package torlanix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards choices in the rotation combo box to the panel's rotationComboBox_actionPerformed handler.
 */
class resizeOptionsPanel_rotationComboBox_actionAdapter implements ActionListener {
  resizeOptionsPanel adaptee;

  resizeOptionsPanel_rotationComboBox_actionAdapter(resizeOptionsPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.rotationComboBox_actionPerformed(e);
  }
}
