/*
 * Relays each kind of document change of the options panel's text field, whether an insert, a
 * removal or an attribute change, to one handler.
 */
package torlanix;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Forwards every edit of the text field to the panel's textField_textChanged handler.
 */
class resizeOptionsPanel_textField_documentAdapter implements DocumentListener {
  resizeOptionsPanel adaptee;

  resizeOptionsPanel_textField_documentAdapter(resizeOptionsPanel adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * All three callbacks call the same handler, which rereads the whole text.
   */
  public void insertUpdate(DocumentEvent e) {
    adaptee.textField_textChanged(e);
  }

  public void removeUpdate(DocumentEvent e) {
    adaptee.textField_textChanged(e);
  }

  public void changedUpdate(DocumentEvent e) {
    adaptee.textField_textChanged(e);
  }
}
