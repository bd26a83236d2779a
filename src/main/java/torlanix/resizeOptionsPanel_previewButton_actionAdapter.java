package torlanix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards clicks on the preview button to the panel's previewButton_actionPerformed handler.
 */
class resizeOptionsPanel_previewButton_actionAdapter implements ActionListener {
  resizeOptionsPanel adaptee;

  resizeOptionsPanel_previewButton_actionAdapter(resizeOptionsPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.previewButton_actionPerformed(e);
  }
}
