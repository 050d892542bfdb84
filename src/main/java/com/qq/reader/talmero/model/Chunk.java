/*
 * Holds where one compressed block sits: its size, named as a zlib size and kept as an int, and
 * its start position in the zipped data, kept as a long, both exposed through plain getters.
 */
package com.qq.reader.talmero.model;

import java.io.Serializable;

public class Chunk implements Serializable {
    public static final long serialVersionUID = -842799073773332921L;
    public int mZlibSize;

    public long mStartPointZip;

    public Chunk(int zlibSize, long startPointZip) {
        mZlibSize = zlibSize;
        mStartPointZip = startPointZip;
    }

    public long getStartPointZip() {

        return mStartPointZip;
    }

    public int getZlibSize() {

        return mZlibSize;
    }

}
