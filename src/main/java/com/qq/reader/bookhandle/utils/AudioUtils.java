/*
 * Turns an audio chapter file name into a numbered episode title for display.
 */
package com.qq.reader.bookhandle.utils;

import android.text.TextUtils;

public class AudioUtils {

    /**
     * Keeps only the last space-separated word, minus ".mp3": index 3 with "track 07.mp3" gives
     * "第3集 07". A name made only of spaces splits into an empty array and is returned unchanged.
     */
    public static String recollectAudioChapterName(int index,String chapterName){
        if(!TextUtils.isEmpty(chapterName)) {
            String names[] = chapterName.split(" ");
            StringBuilder sb = new StringBuilder();
            if (names != null && names.length > 0) {
                sb.append("第");
                sb.append(index);
                sb.append("集 ");
                sb.append(names[names.length - 1].replace(".mp3",""));
            }else{
                sb.append(chapterName);
            }
            return sb.toString();
        }
        return chapterName;
    }

}
