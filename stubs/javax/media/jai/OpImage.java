/*
 * Stand-in for Java Advanced Imaging's OpImage. This stand-in keeps no tiles, so there is no cache
 * to set.
 */
package javax.media.jai;

public class OpImage {
  public void setTileCache(Object tileCache) {
  }
}
