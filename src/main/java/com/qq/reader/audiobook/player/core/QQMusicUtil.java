/*
 * Static helpers for the audio player: reading a whole file into a byte array, taking a bare file
 * name from a path, formatting seconds as mm:ss, comparing two song arrays, and producing random
 * numbers and random permutations. The random helpers share one lazily created Random guarded by
 * the class lock, and randomList builds its permutation through recursive calls into
 * randomBetween.
 */
package com.qq.reader.audiobook.player.core;

import com.qq.reader.entity.audio.player.core.SongInfo;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class QQMusicUtil {
    
    /**
     * Returns null when the file is null, does not exist or any exception is thrown while reading;
     * otherwise the buffer is sized from available() and filled by a single read call.
     */
    public static byte[] file2Bytes(File f) {
        
        if (f == null || !f.exists()) {
            return null;
        }
        
        InputStream in = null;
        byte[] bytes = null;
        try {
            in = new FileInputStream(f);
            bytes = new byte[in.available()];
            in.read(bytes);
            return bytes;
        } catch (FileNotFoundException e) {
            Log.printErrStackTrace("QQMusicUtil", e, null, null);
        } catch (IOException e) {
            Log.printErrStackTrace("QQMusicUtil", e, null, null);
        } catch (Exception e) {
            Log.printErrStackTrace("QQMusicUtil", e, null, null);
        } finally {
           
            // Running the close in finally releases the stream on the success path, after the
            // return value is computed, and on every failure path.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                Log.printErrStackTrace("QQMusicUtil", e, null, null);
            }
        }
        
        return null;
    }

    //eg:/mnt/sdcard/test/1.mp3
    public static String getFilePathName(String path) {
        
        if (path != null) {
            // With no slash the index is -1 and the whole string is used; a path ending in a slash
            // gives index length-1 and returns "". Example: "/mnt/sdcard/test/1.mp3" gives "1".
            int index = path.lastIndexOf("/");
            if (index < path.length() - 1) {
                
                String name = path.substring(index + 1);

                index = name.lastIndexOf(".");
                // Requiring index > 0 keeps a name whose only dot is its first character, such as
                // ".nomedia", unchanged.
                if (index > 0) {
                    name = name.substring(0, index);
                }
                
                return name;
            } 
        } 
        return "";
    }
    
    private static Random random;
    
    public synchronized static int randomBetween(int x, int y) {
        
        if (random == null) {
            random = new Random();
        }
        
        // Accepts the bounds in either order: (5, 2) gives 2 + nextInt(4), so a value from 2 to 5
        // inclusive.
        return x = Math.min(x, y) + random.nextInt(Math.abs(y - x) + 1);
    }
    
    public synchronized static int[] randomList(int length) {
        int[] array = new int[length];
        // Fills the array with a random permutation of 0 to length-1; length 0 leaves it empty.
        randomListPart(array, 0, 0, array.length - 1);
        return array;
    }

    private static void randomListPart(int[] array,
            int off, int low, int high) {
                
        // Writes pivot p at off, then fills the p - low smaller values and the high - p larger
        // values into the following slots, taking the two halves in random order and advancing off
        // by the size of the half written first. Example: low 0, high 2, p 1 puts 1 in slot 0,
        // then 0 and 2 in either order.
        if (high > low) {
            
            int p = randomBetween(low, high);
            array[off] = p;
            off++;
            
            if (randomBetween(0, 1) == 0) {
                randomListPart(array, off, low, p - 1);
                off += (p - low);    
                randomListPart(array, off, p + 1, high);
            } else {
                randomListPart(array, off, p + 1, high);
                off += (high - p);    
                randomListPart(array, off, low, p - 1);
            }
        } else if (high == low) {
            array[off++] = low;
        }
    }
    
    public static String transalateTime(long time) {
        // Input is seconds and minutes never roll over into hours, so 3725 gives "62:05".
        long minute = time / 60;
        long second = time % 60;
        StringBuffer buf = new StringBuffer();
        if (minute < 10) {
            buf.append("0");
        }
        buf.append(minute);
        buf.append(":");
        if (second < 10) {
            buf.append("0");
        }
        buf.append(second);
        return buf.toString();
    }
 
    /*
     * 比较两组歌曲是否完全相同（忽略null项），包括每个歌曲的排序以及idenity
     * 
     * @param source1 数据1.
     * @param source2 数据2,
     * @return boolean ;true if equals
     */
    public static boolean isPlayListEqual(SongInfo[] source1, SongInfo[] source2) {
        
        // Both arrays must be non-null. Null entries are dropped, so [a, null, b] equals [a, b],
        // and List.equals then compares the rest in order using SongInfo.equals.
        List<SongInfo> list1 = new ArrayList<SongInfo>(source1.length);
        for (SongInfo info : source1) {
            if (info != null) {
                list1.add(info);
            }
        }
        List<SongInfo> list2 = new ArrayList<SongInfo>(source2.length);
        for (SongInfo info : source2) {
            if (info != null) {
                list2.add(info);
            }
        }

        return list1.equals(list2);
    }
}
