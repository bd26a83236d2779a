package torlanix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards clicks on the remove button to the panel's removeButton_actionPerformed handler.
 */
class sourceImagesPanel_removeButton_actionAdapter implements ActionListener {
  sourceImagesPanel adaptee;

  sourceImagesPanel_removeButton_actionAdapter(sourceImagesPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.removeButton_actionPerformed(e);
  }
}
