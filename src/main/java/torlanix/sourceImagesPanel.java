package torlanix;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Source panel: the files and folders chosen for the batch. Utils.loadAllFiles reads them from the
 * static filesListModel and searches the folders for images.
 */
public class sourceImagesPanel extends JPanel {
  /** File entries, images or folders. A new panel starts with an empty list. */
  static DefaultListModel filesListModel = new DefaultListModel();
  JButton addButton;
  BorderLayout borderLayout1;
  JPanel centerPanel;
  private JFileChooser filesChooser;
  JList filesList;
  JScrollPane filesScrollPane;
  FlowLayout flowLayout1;
  JLabel messageLabel;
  JButton removeButton;
  JPanel topCenterPanel;

  public sourceImagesPanel() {
    filesListModel.clear();
    this.addButton = new JButton();
    this.borderLayout1 = new BorderLayout();
    this.centerPanel = new JPanel();
    this.filesList = new JList(filesListModel);
    this.filesScrollPane = new JScrollPane(filesList);
    this.flowLayout1 = new FlowLayout();
    this.messageLabel = new JLabel();
    this.removeButton = new JButton();
    this.topCenterPanel = new JPanel();
    try {
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The chooser is created once and reused, so later dialogs reopen where the last one left off.
   */
  void addButton_actionPerformed(ActionEvent e) {
    if(filesChooser == null) {
      filesChooser = new JFileChooser();
      filesChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
      filesChooser.setMultiSelectionEnabled(true);
    }
    if(filesChooser.showDialog(this, "Add") == JFileChooser.APPROVE_OPTION) {
      File[] files = filesChooser.getSelectedFiles();
      for(int i = 0; i < files.length; i++) {
        filesListModel.addElement(files[i]);
      }
    }
  }

  private void jbInit() throws Exception {
    this.messageLabel.setText("Please select the images or folders of images you want to resize");
    this.setLayout(borderLayout1);
    this.centerPanel.setLayout(null);
    this.filesScrollPane.setBounds(new Rectangle(45, 50, 500, 400));
    this.addButton.setBounds(new Rectangle(550, 50, 150, 25));
    this.addButton.setText("Add Images");
    this.addButton.addActionListener(new sourceImagesPanel_addButton_actionAdapter(this));
    this.removeButton.setBounds(new Rectangle(550, 80, 150, 25));
    this.removeButton.setText("Remove");
    this.removeButton.addActionListener(new sourceImagesPanel_removeButton_actionAdapter(this));
    this.topCenterPanel.setLayout(flowLayout1);
    this.centerPanel.setBorder(BorderFactory.createLineBorder(Color.black));
    this.centerPanel.setPreferredSize(new Dimension(750, 500));
    this.topCenterPanel.add(centerPanel, null);
    this.add(messageLabel, BorderLayout.SOUTH);
    this.add(topCenterPanel, BorderLayout.CENTER);
    this.centerPanel.add(this.filesScrollPane, null);
    this.centerPanel.add(this.addButton, null);
    this.centerPanel.add(this.removeButton, null);
  }

  /** Removes the selected entries, from the last up, so the earlier indices stay valid. */
  void removeButton_actionPerformed(ActionEvent e) {
    int[] selected = filesList.getSelectedIndices();
    for(int i = selected.length - 1; i >= 0; i--) {
      filesListModel.remove(selected[i]);
    }
  }
}
