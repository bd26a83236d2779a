package torlanix;

import java.awt.Image;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

/**
 *  Description: The torlanix.ImageTransferable Class is used to transfer
 *  an image to the system clipboard.  It offers the image only as
 *  DataFlavor.imageFlavor, using the flavors held by the ImageSelection class.
 */


///////////////////////////////////////////////////////////////////////////////
//                                  Class Declaration
///////////////////////////////////////////////////////////////////////////////

class ImageTransferable implements Transferable
{

	///////////////////////////////////////////////////////////////////////////////
	//                                  Varialbles
	///////////////////////////////////////////////////////////////////////////////

	/**This holds the selection*/
	private final ImageSelection selection;

	/**this is the image to copy*/
	private final Image image;


	///////////////////////////////////////////////////////////////////////////////
	//                                  Constructor
	///////////////////////////////////////////////////////////////////////////////
	
	ImageTransferable(ImageSelection selection, Image image)
	{
		// Both references are kept as given, and the same image object is handed out on every
		// request.
		this.selection = selection;
	 	this.image = image;
	}

	///////////////////////////////////////////////////////////////////////////////
	//                                  Methods
	///////////////////////////////////////////////////////////////////////////////
	
	public Object getTransferData( DataFlavor flavor)
	{
	    // Any flavor other than imageFlavor yields null instead of an UnsupportedFlavorException,
	    // so callers must check the result.
	    if( isDataFlavorSupported( flavor))
	        return image;
	        
	    return null;
	}
	
	public DataFlavor[] getTransferDataFlavors()
	{
		// Returns the shared static array itself, so a caller that changes it changes the list for
		// every transferable.
		return ImageSelection.flavors;
	}
	
	public boolean isDataFlavorSupported(DataFlavor flavor)
	{
		return flavor.equals(DataFlavor.imageFlavor);
	}
}
