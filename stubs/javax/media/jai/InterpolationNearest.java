/*
 * Stand-in for Java Advanced Imaging's InterpolationNearest; the stand-in JAI always interpolates
 * by nearest neighbour.
 */
package javax.media.jai;

public class InterpolationNearest {
}
