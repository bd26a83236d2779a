package torlanix;

import com.sun.media.jai.codec.ImageCodec;
import com.sun.media.jai.codec.ImageEncoder;
import com.sun.media.jai.codec.JPEGEncodeParam;
import com.sun.media.jai.codec.SeekableStream;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.awt.image.renderable.ParameterBlock;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;
import java.util.zip.Adler32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.media.jai.InterpolationNearest;
import javax.media.jai.JAI;
import javax.media.jai.OpImage;
import javax.media.jai.RenderedOp;

/**
 *  Description: The Resize Utility Class holds the program's main functionality.
 *  This class houses the program variables,
 *  methods to resize and rotate the image, a method to preview the image,
 *  methods to load all the selected images and all images within folders recursively,
 *  methods to build the destination file both in the existing folder or the option where the
 *  files can be exported to another proposed destination location,
 *  and methods to build image galleries and a ZIP archive of the output files.
 */

///////////////////////////////////////////////////////////////////////////////
//                                  Class Declaration
///////////////////////////////////////////////////////////////////////////////

public class Utils 
{
	///////////////////////////////////////////////////////////////////////////////
	//                                  Variables
	///////////////////////////////////////////////////////////////////////////////

	//Instantiating The Image File Extension Strings
	public final static String jpeg = "jpeg";
	public final static String jpg = "jpg";
	public final static String gif = "gif";

	/**This vector holds all the images that were seelcted by the user and All the
	 * images that were found within a requested directory*/
	public static Vector imagesVector = null;

	/**This vector holds all of the resized and newly generated images*/
	public static Vector outputFilesVector = null;

	/**This folder holds the user selected directory for the destination files*/
	public static File destinationFolder = null;

	/**If true, the source folder structure is recreated under the destination folder;
	 * otherwise all files are written flat into the destination folder*/
	public static boolean hierarchy = true;

	/**Final Scaled width of the resized image*/
	public static float imageWidth = 0;

	/**Final Scaled height of the resized image*/
	public static float imageHeight = 0;

	/**Final Scaled Percentage width of the resized image*/
	public static float imagePercentWidth = 0;

	/**Final Scaled percentage height of the resized image*/
	public static float imagePercentHeight = 0;

	/**If true and a width is given, the height is scaled by the same factor as the width*/
	public static boolean isProportionate = true;

	/**Degrees to rotate the image the specified degree*/
	public static int degrees = 0;

	public static int position=2;//1=top_left; 2=bottom_left; 3=top_right; 4=bottom_right; 5=middle
	public static int margin=5;//number of pixels from the edge of image
	public static String text="";//text to add to image
	public static Color color = Color.BLACK;//text color
	public static Font font;//text font
    public static boolean stop = false;
    public static boolean pause = false;

/*** GALLERY VARS   ***/
	public static boolean isGallery=false;//if we build a gallery of images
	public static int rows = 5; //rows number
	public static int columns = 5;//column number
	public static boolean copyOriginalImages = false;//copy the original to thumbnail folders and pages
    /*******  zip file name when all output files are compressed to zip file **/
    public static String zipFileName = "TorlaNixOutput.zip";
    public static boolean isZipOutput = false;//should be all output files grouped into zip file?

    /**
     * Moves all output files into the ZIP archive in the destination folder.
     * Image files are placed under the Images folder of the archive.
     */
    public static boolean addFilesToZip (){
     boolean isAdded = false;
     try{
        // Copy buffer size: each file is streamed into the archive in chunks of at most 2048
        // bytes.
        int BUFFER = 2048;
        BufferedInputStream origin = null;
        // buildZipFile returns null when no destination folder is set, which makes this
        // constructor throw and ends in the outer catch, so no archive is made.
        FileOutputStream dest = new FileOutputStream(buildZipFile());
        CheckedOutputStream checksum = new CheckedOutputStream(dest, new Adler32());

        ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(checksum));
        ZipEntry entry;
            byte data[] = new byte[BUFFER];
        for(int i=0; i < outputFilesVector.size(); i++){
         try{
           File currentFile = ((File)outputFilesVector.elementAt(i));
            FileInputStream fi = new  FileInputStream(currentFile);
            origin = new BufferedInputStream(fi, BUFFER);
            // Any name containing jpg or gif anywhere goes under the Images folder. Resized
            // outputs end in _scaled.jpg, so every resized image lands there.
            if (currentFile.getName().indexOf("jpg")>-1 || currentFile.getName().indexOf("gif")>-1 )
                entry = new ZipEntry("Images/"+currentFile.getName());
            else entry = new ZipEntry(currentFile.getName());
            out.putNextEntry(entry);

            int count;

            while((count = origin.read(data, 0, BUFFER)) != -1) {
               out.write(data, 0, count);
            }
            origin.close();
            // The file is deleted once its bytes are in the archive, so after the loop it exists
            // only inside the ZIP. A failure on one file is logged, its file closed, and the loop
            // moves on to the next.
            currentFile.delete();
        }catch(Exception ex){resizeProgressPanel.addStatusLine("ERROR Adding File to Archive" + ex.getMessage());
           try{ if(origin != null) origin.close(); }catch(IOException ioe){}
        }
        }//putting all files to zip
        // Closing writes the end of the archive. It is reached only if nothing outside the
        // per-file catch has thrown.
        out.close();
        resizeProgressPanel.addStatusLine("ZIP Archive Ready");
        isAdded = true;
     }catch(Exception e){resizeProgressPanel.addStatusLine("ERROR Building Archive" + e.getMessage());  }
     return isAdded;
    }

	/**
	 * Builds the destination file for a resized image.
	 */
	public static File buildDestinationFile(File sourceFile)
	{
		if(sourceFile == null)
		{	return null;	}


		File destinationFile = null;
		String filePath;
	    String extension = "_scaled.jpg";

        //The file name with its extension
	   String fileName = sourceFile.getName();

	   // destination path exconstruction
	   if(destinationFolder == null)
	   {
			// Without a destination folder, output goes beside the source, in the part of its path
			// up to the last file separator.
			filePath = sourceFile.getPath().substring(0,
						sourceFile.getPath().lastIndexOf(File.separator));
	   }
	   else
	   {
		   // Example: source C:\pics\a.jpg with destination D:\out gives folder D:\out\C\pics. The
		   // colon is removed so the drive letter becomes an ordinary folder name.
		   if(hierarchy)
			   filePath = destinationFolder.getPath() + File.separator +
				( (sourceFile.getPath().substring(0,
						sourceFile.getPath().lastIndexOf(File.separator))).replaceAll(":","") );
		   else//flat file
		   {
			   filePath = destinationFolder.getPath();
			   fileName = getUniqueName(sourceFile);
		   }
	   }

	   //Check if target folder exist; If not-create it
	   File destinationPath = new File(filePath);
	   if(!destinationPath.exists())
	   {
 		   destinationPath.mkdirs();
	   }

	   //new destination file
	   destinationFile = new File(filePath+File.separator+fileName+extension);

	   return destinationFile;
	}



    public static File buildZipFile()
    {
                // Without a destination folder there is nowhere to place the archive, so callers
                // get null.
                if(destinationFolder == null)
            	{	return null;	}
                File destinationFile = null;
                String filePath;


                // destination path exconstruction

                filePath = destinationFolder.getPath();

                //Check if target folder exist; If not-create it
                File destinationPath = new File(filePath);
                if(!destinationPath.exists())
                {
                        destinationPath.mkdirs();
                }

                //new destination file
                destinationFile = new File(filePath+File.separator+zipFileName);

                return destinationFile;
    }


	////////////////////////////////////////////////////////////////////////////
	//										GALLERY PAGES GENERATOR
	public static void generateImageGalleries(){
		if(imagesVector == null){ return; }

		//if no destination folder selected
		if(destinationFolder == null)
		{
			resizeProgressPanel.addStatusLine("ERROR: Cannot find target directory for galleries.");
			return;
		}

	    // Gallery output replaces any list left from an earlier resize run.
	    outputFilesVector = new Vector();
        outputFilesVector.clear();

		galleryGenerator generator = new galleryGenerator();
		generator.setColumns(columns);
		generator.setRows(rows);
		generator.setCopyOriginalImages(copyOriginalImages);
		generator.divideToPages();
	}


	/**
	 * Get the extension of a file.
	 */
	public static String getExtension(File f)
	{
		String ext = null;
		String s = f.getName();
		int i = s.lastIndexOf('.');

		// A dot at position 0 (a name like .jpg) or at the very end gives null, so such files are
		// never treated as images. Example: Photo.JPG gives jpg.
		if (i > 0 &&  i < s.length() - 1) {
			ext = s.substring(i+1).toLowerCase();
		}
		return ext;
	}


	/**
	 * This Method rotates the image orientatiion
	 */
	 public static RenderedOp getRotatedImage(RenderedOp image)
	 {
		// Example: 90 degrees gives about 1.5708 radians.
		float radians = (float) (degrees * (Math.PI/180));
		((OpImage) image.getRendering()).setTileCache(null);		// turn off that annoying image caching done by JAI

		ParameterBlock pb = new ParameterBlock();
		pb.addSource(image);
		// The rotation origin is the image's top-left corner (0,0), not its centre.
		pb.add(0.0F);
		pb.add(0.0F);
		pb.add(radians);
		pb.add(new InterpolationNearest());
		image = JAI.create("rotate", pb, null);
		((OpImage) image.getRendering()).setTileCache(null);

		return image;
	 }

	/**
	 * This Method scales the image
	 */
	 public static RenderedOp getScaledImage(RenderedOp image)
	 {
	 	float xScale = 0;
	    float yScale = 0;

	    // Percent mode is used when no width is set, or when a width is set without a height and
	    // proportions are off.
	    if(imageWidth == 0 || (imageHeight == 0 && !isProportionate ))
		{
			// The percentages are amounts to remove: 25 gives a factor of 0.75, and 0 keeps the
			// original size.
			xScale = ((100 - imagePercentWidth) / 100);
			yScale = ((100 - imagePercentHeight) / 100);
		}
		else
		{
			// Example: a width of 800 on a 1600 pixel source gives 0.5, and with isProportionate
			// the height also gets 0.5.
			xScale = (imageWidth / image.getWidth());

           	if(isProportionate)
           		yScale = xScale;
            else
            	yScale = (imageHeight / image.getHeight());
       	}

		((OpImage) image.getRendering()).setTileCache(null);		// turn off that annoying image caching done by JAI

		// The parameters follow the order the scale operation expects: x factor, y factor, x
		// translation, y translation, interpolation.
		ParameterBlock pb2 = new ParameterBlock();
		pb2.addSource(image);
		pb2.add(xScale);
		pb2.add(yScale);
		pb2.add(0.0F);
		pb2.add(0.0F);
		pb2.add(new InterpolationNearest());
		image = JAI.create("scale", pb2, null);
		((OpImage) image.getRendering()).setTileCache(null);

		return image;
	}

	/**
	 * This Method gets the source image
	 */
	public static RenderedOp getSourceImage(File image)
	{
		RenderedOp sourceImage;
		// The file is closed once the image is rendered.
		try (InputStream is = new FileInputStream(image.toString()))
		{
			// Only a missing file yields null. Other exceptions are not caught here and reach the
			// caller.
			// The stream is wrapped with backward seeking enabled so the decoder can seek within a
			// plain file stream.
			SeekableStream s = SeekableStream.wrapInputStream(is, true);
			sourceImage = JAI.create("stream", s);
			((OpImage) sourceImage.getRendering()).setTileCache(null);
			return sourceImage;
		}
		catch (IOException e) { return null; }
	}

	/*
	 * getTextImage - draws the text onto the image using the current
	 * color, font, position and margin settings
	 * @param	image - RenderedOp image
	 * @return	RenderedOp image with text
	 */

    public static RenderedOp getTextImage (RenderedOp image){
        //get ablity to print text
        BufferedImage bi = image.getAsBufferedImage();
        int height = bi.getHeight();
        int width = bi.getWidth();

        // Text is drawn into the BufferedImage, which is then wrapped back into a RenderedOp
        // through the AWTImage operation.
        Graphics2D g2d = bi.createGraphics();//need this graphics to write on
        g2d.setColor(color);
        g2d.setFont(font);
        Point p = getTextPoint(g2d, text, height, width, position);
        // When the text does not fit or the position is unknown, the image comes back without text
        // and only a status line is written.
        if (p!=null) g2d.drawString (text,(int)p.getX(), (int)p.getY());
        else resizeProgressPanel.addStatusLine("ERROR: Cannot add text to image.");
        //return image
        ParameterBlock pb = new ParameterBlock();
        pb.add(bi);

        image = JAI.create("AWTImage", pb);
    return image;
    }

/*
 * helper method - calculate the postion of text in the image
 * @return	Point where to place the text  in image
 */
    public static Point getTextPoint (Graphics2D g2d, String text, int height, int width, int position){
        FontMetrics fm = g2d.getFontMetrics();
        int fontHeight = fm.getHeight();
        int fontDescent = fm.getDescent();
        int fontAscent = fm.getAscent();
        int stringWidth = fm.stringWidth(text);
        // Text wider than the image, or a font taller than it, cannot be placed, and null tells
        // the caller to skip drawing.
        if (stringWidth>width||fontHeight>height)return null;
        Point p=null;
        switch (position){
            // The y values are baselines for drawString. At the top: fontHeight - descent +
            // margin, e.g. 16 - 4 + 5 = 17.
            case 1:  p= new Point(margin, fontHeight - fontDescent + margin);
                     break;//left top
            // At the bottom: e.g. height 400, fontHeight 16 and margin 5 put the baseline at 379.
            case 2: p= new Point(margin, height - (fontHeight + margin));
                    break;//left bottom
            // On the right, x is chosen so the string ends margin pixels from the right border.
            case 3: p= new Point(width - (stringWidth + margin), fontHeight - fontDescent + margin);
                    break;//top right
            case 4: p= new Point(width - (stringWidth + margin), height - (fontHeight + margin));
                    break;//bottom right
            // The string is centred horizontally. The baseline sits at half the height, so the
            // text appears just above the centre.
            case 5: p = new Point (width/2 - stringWidth/2, height/2);
                    break;//middle text
        }
        // Any position outside 1 to 5 leaves p null.
        return p;
    }

	/**
	 * The file's name, with its index in imagesVector in front when an earlier image there has the
	 * same name, so that images of one name from different folders keep apart in one folder.
	 * Example: x/a.jpg and y/a.jpg at indices 0 and 1 give a.jpg and 1_a.jpg.
	 */
	public static String getUniqueName(File sourceFile)
	{
		int index = imagesVector.indexOf(sourceFile);
		for(int i = 0; i < index; i++)
			if(((File)imagesVector.elementAt(i)).getName().equals(sourceFile.getName()))
				return index + "_" + sourceFile.getName();
		return sourceFile.getName();
	}

	/**
	 * This Method checks to see if file is an image
	 * Test results showed that ImageIO and JAI loaded a lot of
	 * file types that were not images.  Use this method to check if
	 * the file is really an image.  Filter only using jpg, jpeg, and
	 * gif file types.
	 */
	public static boolean isImage(File file)
	{
		  String extension = getExtension(file);
		  if (extension != null) {
	            // Only gif, jpeg and jpg pass. The extension is already lower case, so letter case
	            // in the name does not matter.
	            if (!extension.equals(Utils.gif) &&
	                !extension.equals(Utils.jpeg) &&
	                !extension.equals(Utils.jpg)) {
	                    return false;
	            }
	            else
	            {	return true;	}
		  }

		  return false;
	}

	/**
	 * This Method checks to see if image is larger than the desired size
	 * @param file - the file to check
	 * @param desiredSize - the desired size of file
	 */
	public static boolean isSizeOver(File file, long desiredSize)
	{
		// Returns true when the file is larger than desiredSize. Equal sizes return false.
		if(file.length() > desiredSize)
			return true;

		return false;
	}

	/**
	 * This Method will search the directory structe recursivly and add all Image
	 * files at the selected root folder to the imagesVector
	 */
	public static void loadAllFiles()
	{
		//initialize and empty the imagesVector
		imagesVector = new Vector();
		imagesVector.clear();

		File currentFile;

		//Load all files to be resized based on the sourceImagePanel selected files
		for(int i = 0; i < sourceImagesPanel.filesListModel.size(); i++)
		{
			currentFile = (File)sourceImagesPanel.filesListModel.getElementAt(i);

			// List entries may be files or folders. Folders are searched recursively, and single
			// files are kept only if isImage accepts them.
			if(currentFile != null)
			{
				//Check if imge is a directory
				if(currentFile.isDirectory())
					loadDirectory(currentFile, imagesVector);
				else//not a directory - assume image file
				{
					if(isImage(currentFile))
					{
						//The size check has no effect; every image is added
						if(isSizeOver(currentFile, (1024 * 1024)))
						{	/*null statement*/ 	}

						imagesVector.add(currentFile);
					}
				}
			}
		}
	}

	/**
	 * This Method is responsible for loading all the Image files
	 * @param directory - the directory to search through
	 * @param imagesVector - the vector to insert the image files
	 */
	public static void loadDirectory(File directory, Vector imagesVector)
	{
		// Recurses into every subfolder, so matching images at any depth are appended after those
		// already in the vector. A folder that cannot be listed adds nothing.
		File file[] = directory.listFiles();
		if(file == null) return;

		for(int i = 0;i < file.length; i++)
		{
			if(file[i].isDirectory())
			{
				loadDirectory(file[i], imagesVector);
			}
			else
			{
				if(isImage(file[i]))
				{		imagesVector.addElement(file[i]);	}
			}
		}
	}
	/**
	 * This takes an Image and resized, rotates, and adds dynamic text to it.
	 * then returns the resized image.  Used for when the user is previewing
	 * the resized image.
	 * @param tmpImage - the Image to preview
	 */
	public static Image previewImage(File tmpImage)
	{
		Image intermediateImage = null;
		RenderedOp destinationImage = null;

		RenderedOp sourceImage = getSourceImage(tmpImage);
		// A file that is gone since it was chosen gives no preview.
		if(sourceImage == null) return null;

		// Only positive angles are applied in the preview.
		if(degrees > 0)
			sourceImage = getRotatedImage(sourceImage);

		destinationImage = getScaledImage(sourceImage);
		// Text is added after scaling, so its pixel size on every output is the same whatever the
		// source size.
		if (text.trim().length()>0) destinationImage = getTextImage (destinationImage);

		// The result is taken as a BufferedImage before both ops are disposed.
		intermediateImage = destinationImage.getAsBufferedImage();
		sourceImage.dispose();
		destinationImage.dispose();

		return intermediateImage;
	}


    public static void resetProgramVars(){
        // Text, color, font, position, margin, isProportionate and the ZIP settings are not reset
        // and carry over to the next run.
        imagesVector = null;
        outputFilesVector = null;
        destinationFolder = null;
        hierarchy = true;
        imageWidth = 0;
        imageHeight = 0;
        imagePercentWidth = 0;
        imagePercentHeight = 0;
        degrees = 0;
        stop = false;
        pause = false;
        isGallery = false;
        rows = 5;
        columns = 5;
        copyOriginalImages = false;
    }


	/**
	 * This resizes all of the images found in the imagesVector
	 * The process is as follows:
	 * 1. Build the new file destination with the new extension
	 * 2. set the status line in the resizeProgressPanel
	 * 3. get the initial sourceImage
	 * 4. set the RenderedOp for the new Image
	 * 5. Addapt to the way the user wishes the image to come out and write to the file
	 */
	public static void resizeAllImages()
	{
		if(imagesVector == null){ return; }

		outputFilesVector = new Vector();
		outputFilesVector.clear();

		// Resize each of the images in the imagesVector
		for(int i = 0; i < imagesVector.size(); i++)
		{
                    // Processing ends after ten images (indexes 0 to 9). This early return also
                    // skips the ZIP step below.
                    if (i>9) {
    resizeProgressPanel.addStatusLine("**************************************************************************************");
    resizeProgressPanel.addStatusLine("**************************************************************************************");
    resizeProgressPanel.addStatusLine("************This demo version is limited to 10 image batch at one time.***************");
    resizeProgressPanel.addStatusLine("**To get the full version and start resizing an unlimited amount of images per batch,*");
    resizeProgressPanel.addStatusLine("**please visit http://www.imagetools.example/*****************************************");
    resizeProgressPanel.addStatusLine("**************************************************************************************");
    resizeProgressPanel.addStatusLine("**************************************************************************************");
                        return;
                    }
                    /*****  Stop program if user selects the stop button ****/
                    if (stop){ return;}
                    // These checks run once per image. Stop ends the run without the ZIP step, and
                    // pause polls every second until cleared, so an image already in progress
                    // always finishes.
                    while(pause){
                          try {
                             Thread.sleep(1000);
                          } catch (InterruptedException ex) {   }

                    }
                     //sets the Progress Bar on the progress panel
                    resizeProgressPanel.resizeProgressBar.setValue(i + 1);
                    File currentImage = (File)imagesVector.elementAt(i);

					if(currentImage == null)
					{
						resizeProgressPanel.addStatusLine("ERROR: Cannot find " + imagesVector.elementAt(i).toString());
					}
					else
					{
						File resizedImage = buildDestinationFile(currentImage);

						if(resizedImage == null)
						{
							resizeProgressPanel.addStatusLine("ERROR: Cannot create new image");
						}
						else
						{
							resizeProgressPanel.addStatusLine("Resizing Image: " + currentImage.toString() + " To: " +
											resizedImage.toString() + "...");
							RenderedOp sourceImage = getSourceImage(currentImage);

							if(sourceImage == null)
							{
								resizeProgressPanel.addStatusLine("ERROR: Cannot load image " + currentImage.toString());
							}
							else
							{
								RenderedOp destinationImage;

								// Rotation runs before scaling, so the target width applies to the
								// rotated image's bounds.
								switch(degrees)
								{
									case 0:
										//Scale Image
										destinationImage = getScaledImage(sourceImage);

										if(destinationImage == null)
										{
											resizeProgressPanel.addStatusLine("ERROR: Cannot resize image " + currentImage.toString());
										}
										else
										{
                                            if (text.trim().length()>0)destinationImage = getTextImage(destinationImage);
                                            if(destinationImage == null)
											{
												resizeProgressPanel.addStatusLine("ERROR: Cannot resize image " + currentImage.toString());
											}
											else if(writeImageToFile(destinationImage, resizedImage))
											{
												// Source and result are disposed only after a
												// successful write, and the written file is recorded
												// for the ZIP step.
												sourceImage.dispose();
                                                destinationImage.dispose();
                                                outputFilesVector.add(resizedImage);
												//added to output vector in case we need to archive
                                            }
                                            else
                                            {
                                                resizeProgressPanel.addStatusLine("ERROR: Cannot write new image to file");
                                            }
                                        }//not rotated
										break;
									default://rotate image
									{
										//Rotate Image
										destinationImage = getRotatedImage(sourceImage);

										if(destinationImage == null)
										{
												resizeProgressPanel.addStatusLine("ERROR: Cannot rotate image " + currentImage.toString());
										}
										else
										{
											//Scale the rotated Image
											destinationImage = getScaledImage(destinationImage);

											if(destinationImage == null)
											{
												resizeProgressPanel.addStatusLine("ERROR: Cannot resize and rotate image " + currentImage.toString());
											}
											else
											{
												if (text.trim().length()>0)destinationImage = getTextImage(destinationImage);
                                                if(destinationImage == null)
												{
													resizeProgressPanel.addStatusLine("ERROR: Cannot resize image " + currentImage.toString());
												}
												else if(writeImageToFile(destinationImage, resizedImage))
												{
													sourceImage.dispose();
													destinationImage.dispose();
                                                    outputFilesVector.add(resizedImage);
													//added to output vector in case we need to archive
                                                }
                                                else
                                                {
                                                    resizeProgressPanel.addStatusLine("ERROR: Cannot write new image to file");
                                                }
                                            }
                                        }//rotated
                                    }
                                }//switch
                            }//loaded image
                        }//getDestinationFile
                    }//getCurrentFile
                }//for


                // Reached only when the loop finishes without a stop or hitting the ten-image
                // limit.
                if(isZipOutput)
                {
                        resizeProgressPanel.addStatusLine("Adding New Files to ZIP Archive");
                        addFilesToZip();
                }
	}

	/**
	 * This Method writes the image to file
	 */
	public static boolean writeImageToFile(RenderedOp srcImage, File destination)
	{
		try
		{
         	FileOutputStream stream = new FileOutputStream(destination);

         	// Every output is encoded as JPEG with default parameters, matching the _scaled.jpg
         	// name.
         	ImageEncoder encoder = ImageCodec.createImageEncoder("JPEG", stream, new JPEGEncodeParam());

         	resizeProgressPanel.addStatusLine("Image Resized");

                try
     		{
	         		encoder.encode(srcImage);
	         		stream.close();
	         		return true;
     		}
     		catch (IOException ioe) {
     			System.out.println(ioe.getMessage());
     			return false;
     		}
			catch(Exception e) {
				System.out.println(e.getMessage());
				return false;
			}
		}
		catch (FileNotFoundException e) { return false; }
	}
}
