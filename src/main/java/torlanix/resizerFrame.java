package torlanix;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

/**
 * The main window: the four screens in tabs, in the order a batch is made. Closing it ends the
 * program.
 */
public class resizerFrame extends JFrame {
  JTabbedPane tabbedPane;

  public resizerFrame() {
    super("Bulk Image Resizer From Acme Labs");
    this.tabbedPane = new JTabbedPane();
    this.tabbedPane.addTab("Source Images", new sourceImagesPanel());
    this.tabbedPane.addTab("Resize Options", new resizeOptionsPanel());
    this.tabbedPane.addTab("Destination", new destinationImagesPanel());
    this.tabbedPane.addTab("Progress", new resizeProgressPanel());
    this.getContentPane().add(tabbedPane);
    this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    this.pack();
    this.setLocationRelativeTo(null);
  }

  public static void main(String[] args) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        new resizerFrame().setVisible(true);
      }
    });
  }
}
