/*
 * Builds the destination step of the resizer UI. It has a read-only folder field with a chooser
 * button, and check boxes for keeping the original hierarchy, ZIP output and thumbnail galleries.
 * It also has gallery options for linking or copying originals, and for rows and columns per page.
 * Each handler writes the user's choice straight into static fields on Utils, which act as the
 * shared settings. The constructor creates the widgets, then jbInit lays them out and attaches
 * adapter listeners that call back into the package-private handlers. The hierarchy, gallery and
 * ZIP boxes clear one another through their models, and each such change fires the other box's
 * handler, which keeps Utils in step.
 */
package torlanix;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;

public class destinationImagesPanel extends JPanel {
  Border border1;
  Border border2;
  BorderLayout borderLayout1;
  JPanel centerPanel;
  JSpinner columnsSpinner;
  JRadioButton copyImagesRadioButton;
  JButton destinationButton;
  private JFileChooser destinationChooser;
  JTextField destinationTextField;
  JCheckBox directoryCheckBox;
  FlowLayout flowLayout1;
  JCheckBox galleryCheckBox;
  JLabel galleryLabel;
  JRadioButton linkThumbRadioButton;
  JLabel messageLabel;
  ButtonGroup originalImageButtonGroup;
  JSpinner rowsSpinner;
  SpinnerModel spinnerColumnsModel;
  /**
   * Rows and columns both allow 1 to 100 in steps of 1 and start at 5.
   */
  SpinnerModel spinnerRowsModel = new SpinnerNumberModel(5, 1, 100, 1);
  TitledBorder titledBorder1;
  TitledBorder titledBorder2;
  JPanel topCenterPanel;
  JCheckBox zipCheckBox;

  public destinationImagesPanel() {
    this.spinnerColumnsModel = new SpinnerNumberModel(5, 1, 100, 1);
    this.messageLabel = new JLabel();
    this.borderLayout1 = new BorderLayout();
    this.centerPanel = new JPanel();
    this.destinationTextField = new JTextField();
    this.destinationButton = new JButton();
    this.directoryCheckBox = new JCheckBox();
    this.galleryCheckBox = new JCheckBox();
    this.originalImageButtonGroup = new ButtonGroup();
    this.linkThumbRadioButton = new JRadioButton();
    this.copyImagesRadioButton = new JRadioButton();
    this.galleryLabel = new JLabel();
    this.rowsSpinner = new JSpinner(this.spinnerRowsModel);
    this.columnsSpinner = new JSpinner(this.spinnerColumnsModel);
    this.topCenterPanel = new JPanel();
    this.flowLayout1 = new FlowLayout();
    this.zipCheckBox = new JCheckBox();
    // jbInit sets bounds and listeners on the widgets created above, so it must run after them; an
    // exception there is printed and the panel is left partly built.
    try {
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  void columnsSpinner_stateChanged(ChangeEvent e) {
    // The model holds an Integer, so its text parses back to the same number; for example, 7 gives
    // Utils.columns = 7. This panel sets Utils.columns only here, on a change, and not from the
    // starting value of 5.
    Utils.columns = Integer.parseInt(columnsSpinner.getModel().getValue().toString());
  }

  void copyImagesRadioButton_itemStateChanged(ItemEvent e) {
    // Both radio buttons share a button group, so choosing the link option deselects this one and
    // fires this handler again through the else branch, which clears the flag; the disk space
    // warning shows only on selection.
    if(copyImagesRadioButton.getModel().isSelected()) {
      Utils.copyOriginalImages = true;
      JOptionPane.showMessageDialog(this, "Coping large number of images may require significant disk space. Please check your available hard drive space before generating an image gallery", "Disk Space Warning", JOptionPane.WARNING_MESSAGE);
    } else {
      Utils.copyOriginalImages = false;
    }
  }

  void destinationButton_actionPerformed(ActionEvent e) {
    // The chooser is created once and reused, so later openings keep its last directory; only
    // folders can be picked.
    if(destinationChooser == null) {
      destinationChooser = new JFileChooser();
      destinationChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    }
    int returnVal = destinationChooser.showDialog(this, "Destination");
    // Cancel leaves both the text field and Utils.destinationFolder unchanged. The text field is
    // read-only, so this is the only place in this panel that fills it, and the gallery and ZIP
    // handlers check its text.
    if(returnVal == JFileChooser.APPROVE_OPTION) {
      File file = destinationChooser.getSelectedFile();
      destinationTextField.setText(file.toString());
      Utils.destinationFolder = file;
    }
  }

  void directoryCheckBox_itemStateChanged(ItemEvent e) {
    // Unchecking only clears Utils.hierarchy and leaves the other boxes as they are.
    Utils.hierarchy = directoryCheckBox.getModel().isSelected();
    if(directoryCheckBox.getModel().isSelected()) {
      Utils.isGallery = false;
      linkThumbRadioButton.setEnabled(false);
      copyImagesRadioButton.setEnabled(false);
      galleryLabel.setEnabled(false);
      columnsSpinner.setEnabled(false);
      rowsSpinner.setEnabled(false);
      // Clearing these models fires the gallery and ZIP handlers with a deselect event, which
      // disable the gallery controls and set Utils.isZipOutput to false.
      galleryCheckBox.getModel().setSelected(false);
      zipCheckBox.getModel().setSelected(false);
    }

  }

  void galleryCheckBox_itemStateChanged(ItemEvent e) {
    // Only a selection needs the folder check; every deselection, including the one forced below,
    // goes to the else branch.
    if(e.getStateChange() == e.SELECTED) {
      /*A destination folder is required because the gallery pages and images are written into it.*/
      if(destinationTextField.getText().trim().length() == 0) {
        JOptionPane.showMessageDialog(this, "To generate an image gallery you must choose a target folder", "Select gallery location", JOptionPane.WARNING_MESSAGE);
        // This deselect re-enters this handler through the else branch, which clears
        // Utils.isGallery and keeps the gallery controls disabled.
        galleryCheckBox.getModel().setSelected(false);
        return;
      }
      Utils.isGallery = true;
      linkThumbRadioButton.setEnabled(true);
      copyImagesRadioButton.setEnabled(true);
      galleryLabel.setEnabled(true);
      columnsSpinner.setEnabled(true);
      rowsSpinner.setEnabled(true);
      // This fires the hierarchy handler, which already clears Utils.hierarchy; the next line sets
      // it directly as well.
      directoryCheckBox.getModel().setSelected(false);
      Utils.hierarchy = false;
    } else {
      Utils.isGallery = false;
      linkThumbRadioButton.setEnabled(false);
      copyImagesRadioButton.setEnabled(false);
      galleryLabel.setEnabled(false);
      columnsSpinner.setEnabled(false);
      rowsSpinner.setEnabled(false);
    }
  }

  /**
   * Sets texts, fixed pixel bounds and listeners, then assembles the component tree. centerPanel
   * has no layout manager, so every child needs the bounds given here. topCenterPanel's FlowLayout
   * centers centerPanel at its 750 by 500 preferred size, and the message label sits at the bottom
   * of this panel.
   */
  private void jbInit() throws Exception {
    this.border1 = BorderFactory.createLineBorder(new Color(165, 172, 178), 2);
    this.titledBorder1 = new TitledBorder(border1, "Rows Per Page");
    this.border2 = BorderFactory.createLineBorder(new Color(165, 172, 178), 2);
    this.titledBorder2 = new TitledBorder(border2, "Columns Per Page");
    this.messageLabel.setText("Please select where you want the new images to be placed");
    this.setLayout(borderLayout1);
    this.centerPanel.setLayout(null);
    this.centerPanel.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    this.destinationButton.setBounds(new Rectangle(550, 50, 150, 25));
    this.destinationButton.setText("Select Destination");
    this.destinationButton.addActionListener(new destinationImagesPanel_destinationButton_actionAdapter(this));
    this.destinationTextField.setEditable(false);
    this.destinationTextField.setBounds(new Rectangle(45, 50, 500, 25));
    // The box is selected before its listener is attached below, so this starting state does not
    // pass through directoryCheckBox_itemStateChanged.
    this.directoryCheckBox.setSelected(true);
    this.directoryCheckBox.setText("Save to original files / folders hierarchy");
    this.directoryCheckBox.setBounds(new Rectangle(45, 80, 450, 25));
    this.directoryCheckBox.addItemListener(new destinationImagesPanel_directoryCheckBox_itemAdapter(this));
    this.zipCheckBox.setMaximumSize(new Dimension(251, 27));
    this.zipCheckBox.setMinimumSize(new Dimension(251, 27));
    this.zipCheckBox.setPreferredSize(new Dimension(251, 27));
    this.zipCheckBox.setText("ZIP Output");
    this.zipCheckBox.setBounds(new Rectangle(45, 110, 364, 27));
    this.zipCheckBox.addItemListener(new destinationImagesPanel_zipCheckBox_itemAdapter(this));
    this.galleryCheckBox.setText("Generate Thumb Galleries For Images");
    this.galleryCheckBox.setBounds(new Rectangle(45, 140, 450, 25));
    this.galleryCheckBox.addItemListener(new destinationImagesPanel_galleryCheckBox_itemAdapter(this));
    // Gallery options start disabled and are enabled only while the gallery box is selected;
    // linking is the default, so copying starts off.
    this.linkThumbRadioButton.setEnabled(false);
    this.linkThumbRadioButton.setSelected(true);
    this.linkThumbRadioButton.setText("Link Thumbs To Original Images");
    this.linkThumbRadioButton.setBounds(new Rectangle(45, 170, 300, 25));
    this.linkThumbRadioButton.addItemListener(new destinationImagesPanel_linkThumbRadioButton_itemAdapter(this));
    this.copyImagesRadioButton.setEnabled(false);
    this.copyImagesRadioButton.setText("Copy Originals To Gallery's Images Folder");
    this.copyImagesRadioButton.setBounds(new Rectangle(350, 170, 300, 25));
    this.copyImagesRadioButton.addItemListener(new destinationImagesPanel_copyImagesRadioButton_itemAdapter(this));
    this.galleryLabel.setEnabled(false);
    this.galleryLabel.setBorder(BorderFactory.createLineBorder(Color.black));
    this.galleryLabel.setHorizontalAlignment(SwingConstants.CENTER);
    this.galleryLabel.setText("Generated Gallery Layout");
    this.galleryLabel.setBounds(new Rectangle(35, 230, 629, 35));
    this.rowsSpinner.setBorder(titledBorder1);
    this.rowsSpinner.setEnabled(false);
    this.rowsSpinner.setBounds(new Rectangle(45, 290, 150, 60));
    this.rowsSpinner.addChangeListener(new destinationImagesPanel_rowsSpinner_changeAdapter(this));
    this.columnsSpinner.setBorder(titledBorder2);
    this.columnsSpinner.setEnabled(false);
    this.columnsSpinner.setBounds(new Rectangle(210, 290, 150, 60));
    this.columnsSpinner.addChangeListener(new destinationImagesPanel_columnsSpinner_changeAdapter(this));
    this.topCenterPanel.setLayout(flowLayout1);
    this.centerPanel.setBorder(BorderFactory.createLineBorder(Color.black));
    this.centerPanel.setPreferredSize(new Dimension(750, 500));
    this.topCenterPanel.add(centerPanel, null);
    this.add(messageLabel, BorderLayout.SOUTH);
    this.add(topCenterPanel, BorderLayout.CENTER);
    this.centerPanel.add(this.destinationTextField, null);
    this.centerPanel.add(this.directoryCheckBox, null);
    this.centerPanel.add(this.zipCheckBox, null);
    this.centerPanel.add(this.galleryCheckBox, null);
    this.centerPanel.add(this.linkThumbRadioButton, null);
    this.centerPanel.add(this.destinationButton, null);
    this.centerPanel.add(this.copyImagesRadioButton, null);
    this.centerPanel.add(this.galleryLabel, null);
    this.centerPanel.add(this.rowsSpinner, null);
    this.centerPanel.add(this.columnsSpinner, null);
    // Grouping makes the two radio buttons mutually exclusive, which the copy handler relies on to
    // clear Utils.copyOriginalImages when linking is chosen.
    originalImageButtonGroup.add(linkThumbRadioButton);
    originalImageButtonGroup.add(copyImagesRadioButton);
  }

  /**
   * Left empty because the copy button's handler sees the matching deselect and sets the flag for
   * both choices.
   */
  void linkThumbRadioButton_itemStateChanged(ItemEvent e) {

  }

  void rowsSpinner_stateChanged(ChangeEvent e) {
    // Same conversion as the columns spinner; for example, a value of 12 sets Utils.rows to 12.
    Utils.rows = Integer.parseInt(rowsSpinner.getModel().getValue().toString());
  }

  void zipCheckBox_itemStateChanged(ItemEvent e) {
    // As with the gallery box, ZIP output needs a chosen destination folder before it can be
    // selected.
    if(e.getStateChange() == e.SELECTED) {
      /*A destination folder is required because the ZIP archive is created there.*/
      if(destinationTextField.getText().trim().length() == 0) {
        JOptionPane.showMessageDialog(this, "To generate ZIP Output you must choose a target folder", "Select Archive location", JOptionPane.WARNING_MESSAGE);
        // Deselecting re-enters this handler's else branch, which also clears Utils.isZipOutput.
        zipCheckBox.getModel().setSelected(false);
        Utils.isZipOutput = false;
        return;
      }
      Utils.isZipOutput = true;
      // This fires the hierarchy handler, which sets Utils.hierarchy to false; the gallery box is
      // left as it is.
      directoryCheckBox.getModel().setSelected(false);
    } else {
      Utils.isZipOutput = false;
    }
  }
}
