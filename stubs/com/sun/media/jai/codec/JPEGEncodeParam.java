/*
 * Stand-in for Java Advanced Imaging's JPEGEncodeParam: the defaults of javax.imageio's JPEG writer.
 */
package com.sun.media.jai.codec;

public class JPEGEncodeParam {
}
