/*
 * Holds raw image bytes, with width and height kept as strings.
 */
package com.qq.reader.provider;

public class ImageData {
    public String height;
    public String width;
    public byte[] image;
}
