package torlanix;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.TransferHandler;

/**
 *  Description: The torlanix.ImageSelection Class is the transfer handler of a label
 *  that shows an image.  It offers that image to the clipboard as an ImageTransferable.
 */
class ImageSelection extends TransferHandler
{
	/**The flavors offered: an image only*/
	static final DataFlavor[] flavors = { DataFlavor.imageFlavor };

	public int getSourceActions(JComponent c)
	{
		return COPY;
	}

	protected Transferable createTransferable(JComponent c)
	{
		return new ImageTransferable(this, ((ImageIcon) ((JLabel) c).getIcon()).getImage());
	}
}
