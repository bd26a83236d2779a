/*
 * Gives the batch resizer its resize options: size in pixels or as a percentage to reduce by, the
 * keep-proportions flag, rotation, and a text with its colour, font, size, position and margin.
 * The constructor builds every control with a value taken from Utils, then jbInit places each
 * control at fixed pixel bounds and attaches one adapter per control, and each adapter calls the
 * matching handler here. Utils is the only state the handlers share with the rest of the program.
 * The preview path runs previewButton_actionPerformed, then Utils.previewImage, then previewLabel
 * with an ImageSelection, and copyButton_actionPerformed reads whichever previewLabel was created
 * last.
 */
package torlanix;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.DocumentEvent;

/**
 * Resize-options panel: size, rotation and text. Every control starts from its Utils field and its
 * handler writes that field as soon as it changes. The preview shows the first image of the batch
 * as these options make it, and its Copy button puts that image on the clipboard.
 */
public class resizeOptionsPanel extends JPanel {
  Border border1;
  BorderLayout borderLayout1;
  JPanel centerPanel;
  JButton colorButton;
  JComboBox fontComboBox;
  JSpinner fontSizeSpinner;
  FlowLayout flowLayout1;
  JSpinner heightSpinner;
  JSpinner marginSpinner;
  JLabel messageLabel;
  JSpinner percentHeightSpinner;
  JSpinner percentWidthSpinner;
  JComboBox positionComboBox;
  JButton previewButton;
  JLabel previewLabel;
  JCheckBox proportionCheckBox;
  JComboBox rotationComboBox;
  JTextField textField;
  JPanel topCenterPanel;
  JSpinner widthSpinner;

  /**
   * Percentages stop at 99, since they are the amount to reduce by and 100 would leave nothing.
   * Without a font chosen yet, the font controls show Dialog at 12 points.
   */
  public resizeOptionsPanel() {
    this.borderLayout1 = new BorderLayout();
    this.centerPanel = new JPanel();
    this.colorButton = new JButton();
    // The list holds every font family installed on this machine, so what can be chosen varies
    // from one computer to another.
    this.fontComboBox = new JComboBox(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
    this.fontSizeSpinner = new JSpinner(new SpinnerNumberModel(Utils.font == null ? 12 : Utils.font.getSize(), 1, 500, 1));
    this.flowLayout1 = new FlowLayout();
    // The spinner works in whole pixels, so a float such as 640.7 in Utils.imageHeight is shown as
    // 640; heightSpinner_stateChanged turns it back into a float only after the user changes it.
    this.heightSpinner = new JSpinner(new SpinnerNumberModel((int) Utils.imageHeight, 0, 100000, 1));
    this.marginSpinner = new JSpinner(new SpinnerNumberModel(Utils.margin, 0, 10000, 1));
    this.messageLabel = new JLabel();
    this.percentHeightSpinner = new JSpinner(new SpinnerNumberModel((int) Utils.imagePercentHeight, 0, 99, 1));
    this.percentWidthSpinner = new JSpinner(new SpinnerNumberModel((int) Utils.imagePercentWidth, 0, 99, 1));
    // An item's index plus one is its Utils.position value, so the leading digit of each label
    // matches the number stored.
    this.positionComboBox = new JComboBox(new String[] {"1 Top Left", "2 Bottom Left", "3 Top Right", "4 Bottom Right", "5 Middle"});
    this.previewButton = new JButton();
    this.proportionCheckBox = new JCheckBox();
    // The items are Integer objects, so rotationComboBox_actionPerformed can cast its selection
    // straight to Integer.
    this.rotationComboBox = new JComboBox(new Integer[] {0, 90, 180, 270});
    this.textField = new JTextField(Utils.text);
    this.topCenterPanel = new JPanel();
    this.widthSpinner = new JSpinner(new SpinnerNumberModel((int) Utils.imageWidth, 0, 100000, 1));
    // An exception from jbInit is only printed, which leaves the panel built up to the step that
    // failed.
    try {
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  /** Cancelling the chooser keeps the colour. */
  void colorButton_actionPerformed(ActionEvent e) {
    Color chosen = JColorChooser.showDialog(this, "Text Color", Utils.color);
    if(chosen != null) {
      Utils.color = chosen;
      colorButton.setForeground(chosen);
    }
  }

  void copyButton_actionPerformed(ActionEvent e) {
    // The field previewLabel is replaced by every preview, so Copy in an older preview dialog
    // still copies the image of the newest one.
    previewLabel.getTransferHandler().exportToClipboard(previewLabel, Toolkit.getDefaultToolkit().getSystemClipboard(), TransferHandler.COPY);
  }

  void fontComboBox_actionPerformed(ActionEvent e) {
    // Both font handlers build the font from both controls, so changing either keeps the other's
    // current value; the style is always plain. Until one of them fires, Utils.font keeps whatever
    // it held, even null, although the controls show Dialog at 12.
    Utils.font = new Font((String) fontComboBox.getSelectedItem(), Font.PLAIN, ((Number) fontSizeSpinner.getValue()).intValue());
  }

  void fontSizeSpinner_stateChanged(ChangeEvent e) {
    Utils.font = new Font((String) fontComboBox.getSelectedItem(), Font.PLAIN, ((Number) fontSizeSpinner.getValue()).intValue());
  }

  void heightSpinner_stateChanged(ChangeEvent e) {
    Utils.imageHeight = ((Number) heightSpinner.getValue()).floatValue();
  }

  /**
   * Values are set before the listeners are added, so no handler runs at startup. centerPanel has
   * no layout manager, so every child is placed by the pixel bounds below.
   */
  private void jbInit() throws Exception {
    // One grey two-pixel line is shared as the frame of every titled border on this panel.
    this.border1 = BorderFactory.createLineBorder(new Color(165, 172, 178), 2);
    this.messageLabel.setText("Please select the size, rotation and text of the new images");
    this.setLayout(borderLayout1);
    this.centerPanel.setLayout(null);
    this.widthSpinner.setBorder(BorderFactory.createTitledBorder(border1, "Width (pixels)"));
    this.widthSpinner.setBounds(new Rectangle(45, 30, 145, 60));
    this.widthSpinner.addChangeListener(new resizeOptionsPanel_widthSpinner_changeAdapter(this));
    this.heightSpinner.setBorder(BorderFactory.createTitledBorder(border1, "Height (pixels)"));
    this.heightSpinner.setBounds(new Rectangle(205, 30, 145, 60));
    this.heightSpinner.addChangeListener(new resizeOptionsPanel_heightSpinner_changeAdapter(this));
    this.percentWidthSpinner.setBorder(BorderFactory.createTitledBorder(border1, "Reduce Width By %"));
    this.percentWidthSpinner.setBounds(new Rectangle(365, 30, 165, 60));
    this.percentWidthSpinner.addChangeListener(new resizeOptionsPanel_percentWidthSpinner_changeAdapter(this));
    this.percentHeightSpinner.setBorder(BorderFactory.createTitledBorder(border1, "Reduce Height By %"));
    this.percentHeightSpinner.setBounds(new Rectangle(540, 30, 165, 60));
    this.percentHeightSpinner.addChangeListener(new resizeOptionsPanel_percentHeightSpinner_changeAdapter(this));
    this.proportionCheckBox.setSelected(Utils.isProportionate);
    this.proportionCheckBox.setText("Keep Proportions (the height follows the width)");
    this.proportionCheckBox.setBounds(new Rectangle(45, 95, 450, 25));
    this.proportionCheckBox.addItemListener(new resizeOptionsPanel_proportionCheckBox_itemAdapter(this));
    // Utils.degrees is boxed to an Integer to match the items; a value other than 0, 90, 180 or
    // 270 selects nothing new in this non-editable box, so 0 stays on screen until the user picks.
    this.rotationComboBox.setSelectedItem(Utils.degrees);
    this.rotationComboBox.setBorder(BorderFactory.createTitledBorder(border1, "Rotation (degrees)"));
    this.rotationComboBox.setBounds(new Rectangle(45, 130, 180, 60));
    this.rotationComboBox.addActionListener(new resizeOptionsPanel_rotationComboBox_actionAdapter(this));
    this.textField.setBorder(BorderFactory.createTitledBorder(border1, "Text"));
    this.textField.setBounds(new Rectangle(45, 210, 480, 50));
    this.textField.getDocument().addDocumentListener(new resizeOptionsPanel_textField_documentAdapter(this));
    this.colorButton.setForeground(Utils.color);
    this.colorButton.setText("Text Color");
    this.colorButton.setBounds(new Rectangle(540, 225, 160, 25));
    this.colorButton.addActionListener(new resizeOptionsPanel_colorButton_actionAdapter(this));
    this.fontComboBox.setSelectedItem(Utils.font == null ? Font.DIALOG : Utils.font.getFamily());
    this.fontComboBox.setBorder(BorderFactory.createTitledBorder(border1, "Font"));
    this.fontComboBox.setBounds(new Rectangle(45, 270, 315, 60));
    this.fontComboBox.addActionListener(new resizeOptionsPanel_fontComboBox_actionAdapter(this));
    this.fontSizeSpinner.setBorder(BorderFactory.createTitledBorder(border1, "Font Size"));
    this.fontSizeSpinner.setBounds(new Rectangle(375, 270, 150, 60));
    this.fontSizeSpinner.addChangeListener(new resizeOptionsPanel_fontSizeSpinner_changeAdapter(this));
    // Utils.position must lie between 1 and 5: for example, 3 selects index 2, "3 Top Right".
    this.positionComboBox.setSelectedIndex(Utils.position - 1);
    this.positionComboBox.setBorder(BorderFactory.createTitledBorder(border1, "Text Position"));
    this.positionComboBox.setBounds(new Rectangle(45, 340, 315, 60));
    this.positionComboBox.addActionListener(new resizeOptionsPanel_positionComboBox_actionAdapter(this));
    this.marginSpinner.setBorder(BorderFactory.createTitledBorder(border1, "Margin (pixels)"));
    this.marginSpinner.setBounds(new Rectangle(375, 340, 150, 60));
    this.marginSpinner.addChangeListener(new resizeOptionsPanel_marginSpinner_changeAdapter(this));
    this.previewButton.setText("Preview");
    this.previewButton.setBounds(new Rectangle(550, 440, 150, 25));
    this.previewButton.addActionListener(new resizeOptionsPanel_previewButton_actionAdapter(this));
    this.topCenterPanel.setLayout(flowLayout1);
    this.centerPanel.setBorder(BorderFactory.createLineBorder(Color.black));
    // The fixed 750 by 500 size, held inside the FlowLayout of topCenterPanel, keeps the absolute
    // bounds above inside the visible frame when the window grows.
    this.centerPanel.setPreferredSize(new Dimension(750, 500));
    this.topCenterPanel.add(centerPanel, null);
    this.add(messageLabel, BorderLayout.SOUTH);
    this.add(topCenterPanel, BorderLayout.CENTER);
    this.centerPanel.add(this.widthSpinner, null);
    this.centerPanel.add(this.heightSpinner, null);
    this.centerPanel.add(this.percentWidthSpinner, null);
    this.centerPanel.add(this.percentHeightSpinner, null);
    this.centerPanel.add(this.proportionCheckBox, null);
    this.centerPanel.add(this.rotationComboBox, null);
    this.centerPanel.add(this.textField, null);
    this.centerPanel.add(this.colorButton, null);
    this.centerPanel.add(this.fontComboBox, null);
    this.centerPanel.add(this.fontSizeSpinner, null);
    this.centerPanel.add(this.positionComboBox, null);
    this.centerPanel.add(this.marginSpinner, null);
    this.centerPanel.add(this.previewButton, null);
  }

  /**
   * The margin spinner's model holds ints, so the stored margin is a whole number of pixels.
   */
  void marginSpinner_stateChanged(ChangeEvent e) {
    Utils.margin = ((Number) marginSpinner.getValue()).intValue();
  }

  void percentHeightSpinner_stateChanged(ChangeEvent e) {
    Utils.imagePercentHeight = ((Number) percentHeightSpinner.getValue()).floatValue();
  }

  void percentWidthSpinner_stateChanged(ChangeEvent e) {
    Utils.imagePercentWidth = ((Number) percentWidthSpinner.getValue()).floatValue();
  }

  /** The items are numbered as Utils.position numbers them, from 1. */
  void positionComboBox_actionPerformed(ActionEvent e) {
    // For example, "5 Middle" is at index 4 and stores 5.
    Utils.position = positionComboBox.getSelectedIndex() + 1;
  }

  /**
   * Loads the batch and shows its first image as the options make it, in a dialog whose Copy button
   * copies it through the label's ImageSelection.
   */
  void previewButton_actionPerformed(ActionEvent e) {
    // Loading comes first because both the empty check and the preview read Utils.imagesVector
    // afterwards.
    Utils.loadAllFiles();
    if(Utils.imagesVector.size() == 0) {
      JOptionPane.showMessageDialog(this, "To preview an image you must first choose images or folders to resize", "No image chosen", JOptionPane.WARNING_MESSAGE);
      return;
    }
    // Only the first element is previewed; a null result means that image could not be made and is
    // reported by the check below.
    Image preview = Utils.previewImage((File) Utils.imagesVector.elementAt(0));
    if(preview == null) {
      JOptionPane.showMessageDialog(this, "Cannot load the image " + Utils.imagesVector.elementAt(0), "No preview", JOptionPane.ERROR_MESSAGE);
      return;
    }
    // Each preview replaces this field; copyButton_actionPerformed reads it when Copy is pressed.
    previewLabel = new JLabel(new ImageIcon(preview));
    // ImageSelection offers only COPY, and it takes the icon of this label as the image placed on
    // the clipboard.
    previewLabel.setTransferHandler(new ImageSelection());
    JButton copyButton = new JButton("Copy");
    copyButton.addActionListener(new resizeOptionsPanel_copyButton_actionAdapter(this));
    // Built this way, the dialog belongs to the panel's window and does not block it, so the
    // options can be changed and another preview opened while this one stays open.
    JDialog previewDialog = new JDialog(SwingUtilities.getWindowAncestor(this), "Preview");
    previewDialog.getContentPane().add(new JScrollPane(previewLabel), BorderLayout.CENTER);
    previewDialog.getContentPane().add(copyButton, BorderLayout.SOUTH);
    // pack sizes the dialog to fit the image, and the scroll pane lets an image that is too large
    // be scrolled instead of cut off.
    previewDialog.pack();
    previewDialog.setLocationRelativeTo(this);
    previewDialog.setVisible(true);
  }

  void proportionCheckBox_itemStateChanged(ItemEvent e) {
    // The state is read from the check box, not from the event, so selection and deselection are
    // both stored.
    Utils.isProportionate = proportionCheckBox.isSelected();
  }

  void rotationComboBox_actionPerformed(ActionEvent e) {
    // The cast matches the Integer items set in the constructor.
    Utils.degrees = ((Integer) rotationComboBox.getSelectedItem()).intValue();
  }

  void textField_textChanged(DocumentEvent e) {
    // This runs on every insert, removal and attribute change, so Utils.text always holds the
    // field's whole current text.
    Utils.text = textField.getText();
  }

  void widthSpinner_stateChanged(ChangeEvent e) {
    // Zero is within the spinner's range, so a width of 0 can be stored here.
    Utils.imageWidth = ((Number) widthSpinner.getValue()).floatValue();
  }
}
