package torlanix;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.media.jai.RenderedOp;

/**
 * Builds paged HTML thumbnail galleries for Utils.imagesVector. Thumbnails go to an Images folder
 * in the destination and pages go to GalleryN.html there. Rows and columns come from the setters
 * and start at 0. Both must be positive before divideToPages runs, since they are used as
 * divisors.
 */
public class galleryGenerator {
  private int columns;
  private boolean copyOriginalImages;
  public String endPage;
  private int rows;
  public String startPage =
      "<html><head><meta http-equiv='Content-Type' content='text/html; charset=UTF-8'><title>Bulk Image Resizer From Acme Labs - Image Gallery</title></head><body><center><table cellpadding='2' cellspacing='3' border='0'>";

  public galleryGenerator() {
    this.endPage = "</table></center></body></html>";
  }

  /**
   * Returns null when the source or Utils.destinationFolder is null. Every call creates the Images
   * folder if it is missing, and paths are joined with the platform's file separator.
   */
  public File buildDestinationFile(File sourceFile, boolean thumb) {
    if(sourceFile == null) return null;
    if(Utils.destinationFolder == null) return null;
    File destinationFile = null;
    // The suffix follows the full name, so "a.jpg" becomes "a.jpg_scaled.jpg".
    String extension = "_scaled.jpg";
    String fileName = Utils.getUniqueName(sourceFile);
    /*create "Images" sub directory inside the destination folder or use existing one ("Images" is used in the gallery html pages
    to build relative paths)*/
    String filePath = Utils.destinationFolder.getPath() + File.separator + "Images" + File.separator;
    File destinationPath = new File(filePath);
    if(!destinationPath.exists()) {
      destinationPath.mkdirs();
    }
    //scaled images should be named with extension to differ from their original version
    if(thumb) destinationFile = new File(filePath + fileName + extension);

    else if(copyOriginalImages) destinationFile = new File(filePath + fileName);
    else destinationFile = sourceFile;

    return destinationFile;
  }

  /**
   * Page N covers image indices (N-1)*rows*columns up to N*rows*columns-1. With 5 rows and 5
   * columns, page 2 covers 25..49. Indices past the end of the vector are skipped, so the last
   * page may be short. Building each cell also resizes, and possibly copies, that image.
   */
  public void buildGalleryPage(int galleryPage) {
    int fromImage = (galleryPage - 1) * (this.rows * this.columns);
    StringBuffer pageHTML = new StringBuffer();
    pageHTML.append(startPage);
    for(int i = fromImage; i < fromImage + this.rows * this.columns; i++) {
      // Stopping returns before the page is written.
      if(Utils.stop) return;
      //if pause was chosen then wait until it resumes
      while(Utils.pause) {
        // The wait polls once a second. An interrupt is ignored and the wait continues.
        try {
          Thread.sleep(1000);
        } catch(InterruptedException ie) {
        }
      }
      resizeProgressPanel.resizeProgressBar.setValue(i + 1);
      if(i < Utils.imagesVector.size()) {
        // fromImage is a multiple of columns, so row tags line up. With 5 columns, index 25 opens
        // a row and index 29 closes it.
        if(i % columns == 0) {
          pageHTML.append("<tr>");
        }
        // Links are relative to the gallery page. The thumbnail is under Images/, and the link
        // target is either the copied original under Images/ or the absolute source path.
        // An apostrophe in a name is written as &#39; so that it does not end the attribute.
        pageHTML.append("<td><a href='" + String.valueOf(this.getImageName(i)).replace("'", "&#39;") +
                        "'><img src='Images/" + String.valueOf(this.getProcessedImageName(i)).replace("'", "&#39;") + "' border='0'></a></td>");
        if(i % this.columns == this.columns - 1) {
          pageHTML.append("</tr>");
        }
      }
    }
    pageHTML.append(this.endPage);
    this.writeHTMLPage(pageHTML, galleryPage);
  }

  /**
   * Copies one byte at a time, overwriting outfile, and tells whether it did. Failures go to
   * standard error. Whichever streams opened are closed in finally.
   */
  public boolean copyFile(File infile, File outfile) {
    FileInputStream fis = null;
    FileOutputStream fos = null;
    try {
      resizeProgressPanel.addStatusLine("Copying Image " + infile.toString() + " To: " + outfile.toString());
      fis = new FileInputStream(infile);
      fos = new FileOutputStream(outfile);
      int c;
      while((c = fis.read()) != -1) {
        fos.write(c);
      }
      resizeProgressPanel.addStatusLine("Image Copied");
      return true;
    } catch(FileNotFoundException e) {
      System.err.println("File not found: " + e);
    } catch(IOException e) {
      System.err.println("I/O problems: " + e);
    } finally {
      if(fis != null) {
        try {
          fis.close();
        } catch(IOException ioe) {
        }
      }
      if(fos != null) {
        try {
          fos.close();
        } catch(IOException ioe) {
        }
      }
    }
    return false;
  }

  /**
   * Example: 12 images with 5 rows and 2 columns give ceil(12 / 10) = 2 pages.
   */
  public void divideToPages() {
    int galleryPage = 1;
    int totalPages = (int) Math.ceil( (double) Utils.imagesVector.size() / (this.rows * this.columns));
    for(int i = 0; i < Utils.imagesVector.size(); i++) {
      // The limit allows one page of at most 10 images. If more than one page is needed, the run
      // stops at the first image before any page is built. A single page of 11 or more images is
      // written at i == 0, and the run then stops at i == 10, skipping the ZIP step.
      if(totalPages > 1 || i > 9) {
        resizeProgressPanel.addStatusLine("**************************************************************************************");
        resizeProgressPanel.addStatusLine("**************************************************************************************");
        resizeProgressPanel.addStatusLine("**This demo version is limited to one gallery or 10 image batch at one time.**********");
        resizeProgressPanel.addStatusLine("**To get the full version and start resizing an unlimited amount of images per batch,*");
        resizeProgressPanel.addStatusLine("**please visit http://www.acmelabs.example/*******************************************");
        resizeProgressPanel.addStatusLine("**************************************************************************************");
        resizeProgressPanel.addStatusLine("**************************************************************************************");
        return;
      }
      if(Utils.stop) return;
      //if pause was chosen then wait until it resumes
      while(Utils.pause) {
        try {
          Thread.sleep(1000);
        } catch(InterruptedException ie) {
        }
      }
      resizeProgressPanel.resizeProgressBar.setValue(i + 1);
      // Each multiple of rows*columns starts a new page. buildGalleryPage handles every image on
      // that page itself, so this loop only triggers it.
      if(i % (this.rows * this.columns) == 0) { //build html gallery page
        if(galleryPage <= totalPages) {
          buildGalleryPage(galleryPage);
        }
        galleryPage++;
      }
    }
    // Adds the generated files to the ZIP archive
    if(Utils.isZipOutput) {
      // This is reached only when the loop finishes, not after a stop or the limit.
      resizeProgressPanel.addStatusLine("Adding New Files to ZIP Archive");
      Utils.addFilesToZip();
    }
  }

  public int getColumns() {
    return this.columns;
  }

  public boolean getCopyOriginalImages() {
    return this.copyOriginalImages;
  }

  /**
   * Returns the link target for one image. Without copying it is the source path as is. With
   * copying, the original is copied to Images on every call and a path relative to the page is
   * returned; if the copy fails, the source path is. Returns null when the copy target cannot be
   * built.
   */
  public String getImageName(int imageIndex) {
    File currentImage = (File) Utils.imagesVector.elementAt(imageIndex);
    if(currentImage == null) {
      resizeProgressPanel.addStatusLine("ERROR: Cannot find " + Utils.imagesVector.elementAt(imageIndex).toString());
      return null;
    }
    //if the originals are not copied, link to their original location
    if(!this.copyOriginalImages) return currentImage.toString();
    //if the files have to be copied, build the name of the new file according to its source name
    File copiedImage = this.buildDestinationFile(currentImage, false);
    if(copiedImage == null) {
      resizeProgressPanel.addStatusLine("ERROR: Cannot create new image");
      return null;
    } else if(this.copyFile(currentImage, copiedImage)) {
      Utils.outputFilesVector.add(copiedImage);
    } else return currentImage.toString();
    return "Images/" + copiedImage.getName();
  }

/**This function takes the index of a file, resizes the file and and returns its resized name*/
  public String getProcessedImageName(int imageIndex) {
    File currentImage = (File) Utils.imagesVector.elementAt(imageIndex);
    if(currentImage == null) {
      resizeProgressPanel.addStatusLine("ERROR: Cannot find " + Utils.imagesVector.elementAt(imageIndex).toString());
      return null;
    }
    File resizedImage = this.buildDestinationFile(currentImage, true);
    if(resizedImage == null) {
      resizeProgressPanel.addStatusLine("ERROR: Cannot create new image");
      return null;
    }
    resizeProgressPanel.addStatusLine("Resizing Image: " + currentImage.toString() + " To: " + resizedImage.toString() + "...");
    RenderedOp sourceImage;
    RenderedOp destinationImage;

    sourceImage = Utils.getSourceImage(currentImage);
    if(sourceImage == null) {
      resizeProgressPanel.addStatusLine("ERROR: Cannot load image " + currentImage.toString());
      return null;
    }
    // Zero degrees only scales. Any other value rotates first and then scales the rotated image.
    // Text is drawn last, on the scaled image.
    switch(Utils.degrees) {
      case 0:
        destinationImage = Utils.getScaledImage(sourceImage);
        if(destinationImage == null) resizeProgressPanel.addStatusLine("ERROR: Cannot resize image " + currentImage.toString());
        //if user requested to draw text on the images - do so
        if(destinationImage != null && Utils.text.trim().length() > 0) destinationImage = Utils.getTextImage(destinationImage);
        if(destinationImage != null && Utils.writeImageToFile(destinationImage, resizedImage)) {
          // Both images are disposed and the file is recorded for the ZIP only after a successful
          // write.
          sourceImage.dispose();
          destinationImage.dispose();
          Utils.outputFilesVector.add(resizedImage);
        } else resizeProgressPanel.addStatusLine("ERROR: Cannot write new image to file");
        break;
      default:
        destinationImage = Utils.getRotatedImage(sourceImage);
        if(destinationImage == null) {
          resizeProgressPanel.addStatusLine("ERROR: Cannot rotate image " + currentImage.toString());
        } else {
          destinationImage = Utils.getScaledImage(destinationImage);
          if(destinationImage == null) resizeProgressPanel.addStatusLine("ERROR: Cannot resize and rotate image " + currentImage.toString());
          else {
            //if user requested to draw text on the images - do so
            if(Utils.text.trim().length() > 0) destinationImage = Utils.getTextImage(destinationImage);
            if(Utils.writeImageToFile(destinationImage, resizedImage)) {
              sourceImage.dispose();
              destinationImage.dispose();
              Utils.outputFilesVector.add(resizedImage);
            } else {
              resizeProgressPanel.addStatusLine("ERROR: Cannot write new image to file");
            }
          }
        }
        break;
    }
    // Only the file name is returned; the page adds the Images/ prefix.
    return resizedImage.getName();
  }

  public int getRows() {
    return this.rows;
  }

  public void setColumns(int columns) {
    this.columns = columns;
  }

  public void setCopyOriginalImages(boolean copyOriginalImages) {
    this.copyOriginalImages = copyOriginalImages;
  }

  public void setRows(int rows) {
    this.rows = rows;
  }

/**Creates an HTML file*/
  public void writeHTMLPage(StringBuffer pageHTML, int pageIndex) {
    FileOutputStream stream = null;
    try {
      resizeProgressPanel.addStatusLine("Building gallery page: Gallery" + pageIndex + ".html");
      stream = new FileOutputStream(Utils.destinationFolder.getPath() + File.separator + "Gallery" + pageIndex + ".html");
      stream.write(pageHTML.toString().getBytes("UTF-8"));
      stream.flush();
      stream.close();
      Utils.outputFilesVector.add(new File(Utils.destinationFolder.getPath() + File.separator + "Gallery" + pageIndex + ".html"));
    } catch(IOException e) {
      resizeProgressPanel.addStatusLine("ERROR: Cannot create gallery page.");
      if(stream != null) {
        try {
          stream.close();
        } catch(IOException ioe) {
        }
      }
    }
  }
}
