package torlanix;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.text.DefaultCaret;

/**
 * Progress panel: runs the batch on a thread of its own and shows each step. Utils and
 * galleryGenerator report through the static progress bar and addStatusLine, so a new panel takes
 * them over and empties them.
 */
public class resizeProgressPanel extends JPanel {
  static JProgressBar resizeProgressBar = new JProgressBar();
  static JTextArea statusTextArea = new JTextArea();
  BorderLayout borderLayout1;
  JPanel centerPanel;
  FlowLayout flowLayout1;
  JLabel messageLabel;
  JButton newBatchButton;
  JButton pauseButton;
  JButton startButton;
  JScrollPane statusScrollPane;
  JButton stopButton;
  JPanel topCenterPanel;

  public resizeProgressPanel() {
    resizeProgressBar.setValue(0);
    statusTextArea.setText("");
    this.borderLayout1 = new BorderLayout();
    this.centerPanel = new JPanel();
    this.flowLayout1 = new FlowLayout();
    this.messageLabel = new JLabel();
    this.newBatchButton = new JButton();
    this.pauseButton = new JButton();
    this.startButton = new JButton();
    this.statusScrollPane = new JScrollPane(statusTextArea);
    this.stopButton = new JButton();
    this.topCenterPanel = new JPanel();
    try {
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  /** Adds one line to the status area; it may be called from the batch thread. */
  public static void addStatusLine(String line) {
    statusTextArea.append(line + "\n");
  }

  private void jbInit() throws Exception {
    this.messageLabel.setText("Press Start to resize the chosen images");
    this.setLayout(borderLayout1);
    this.centerPanel.setLayout(null);
    resizeProgressBar.setBounds(new Rectangle(45, 30, 655, 25));
    resizeProgressBar.setStringPainted(true);
    statusTextArea.setEditable(false);
    // The caret follows every appended line, also those appended off the event thread.
    ((DefaultCaret) statusTextArea.getCaret()).setUpdatePolicy(DefaultCaret.ALWAYS_UPDATE);
    this.statusScrollPane.setBounds(new Rectangle(45, 70, 655, 350));
    this.startButton.setBounds(new Rectangle(45, 440, 150, 25));
    this.startButton.setText("Start");
    this.startButton.addActionListener(new resizeProgressPanel_startButton_actionAdapter(this));
    this.pauseButton.setBounds(new Rectangle(210, 440, 150, 25));
    this.pauseButton.setText("Pause");
    this.pauseButton.setEnabled(false);
    this.pauseButton.addActionListener(new resizeProgressPanel_pauseButton_actionAdapter(this));
    this.stopButton.setBounds(new Rectangle(375, 440, 150, 25));
    this.stopButton.setText("Stop");
    this.stopButton.setEnabled(false);
    this.stopButton.addActionListener(new resizeProgressPanel_stopButton_actionAdapter(this));
    this.newBatchButton.setBounds(new Rectangle(550, 440, 150, 25));
    this.newBatchButton.setText("New Batch");
    this.newBatchButton.setEnabled(false);
    this.newBatchButton.addActionListener(new resizeProgressPanel_newBatchButton_actionAdapter(this));
    this.topCenterPanel.setLayout(flowLayout1);
    this.centerPanel.setBorder(BorderFactory.createLineBorder(Color.black));
    this.centerPanel.setPreferredSize(new Dimension(750, 500));
    this.topCenterPanel.add(centerPanel, null);
    this.add(messageLabel, BorderLayout.SOUTH);
    this.add(topCenterPanel, BorderLayout.CENTER);
    this.centerPanel.add(resizeProgressBar, null);
    this.centerPanel.add(this.statusScrollPane, null);
    this.centerPanel.add(this.startButton, null);
    this.centerPanel.add(this.pauseButton, null);
    this.centerPanel.add(this.stopButton, null);
    this.centerPanel.add(this.newBatchButton, null);
  }

  /** Readies the next run and replaces the window with a fresh one. */
  void newBatchButton_actionPerformed(ActionEvent e) {
    Utils.resetProgramVars();
    Window oldWindow = SwingUtilities.getWindowAncestor(this);
    new resizerFrame().setVisible(true);
    if(oldWindow != null) oldWindow.dispose();
  }

  void pauseButton_actionPerformed(ActionEvent e) {
    Utils.pause = !Utils.pause;
    pauseButton.setText(Utils.pause ? "Resume" : "Pause");
  }

  /**
   * Runs on the batch thread. Whatever ends the run, Pause and Stop are then disabled and New Batch
   * is enabled.
   */
  void runBatch() {
    try {
      Utils.loadAllFiles();
      resizeProgressBar.setMaximum(Utils.imagesVector.size());
      addStatusLine("Found " + Utils.imagesVector.size() + " images");
      if(Utils.isGallery) Utils.generateImageGalleries();
      else Utils.resizeAllImages();
      addStatusLine(Utils.stop ? "Batch stopped" : "Batch finished");
    } catch(RuntimeException ex) {
      addStatusLine("ERROR: " + ex.getMessage());
    } finally {
      pauseButton.setEnabled(false);
      stopButton.setEnabled(false);
      newBatchButton.setEnabled(true);
    }
  }

  /** Start runs once a batch; the next batch comes with New Batch. */
  void startButton_actionPerformed(ActionEvent e) {
    startButton.setEnabled(false);
    pauseButton.setEnabled(true);
    stopButton.setEnabled(true);
    new Thread(new Runnable() {
      public void run() {
        runBatch();
      }
    }).start();
  }

  /** A paused run is resumed, so that it can see the stop. */
  void stopButton_actionPerformed(ActionEvent e) {
    Utils.stop = true;
    Utils.pause = false;
    pauseButton.setText("Pause");
  }
}
