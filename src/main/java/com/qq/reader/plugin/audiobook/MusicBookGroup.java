package com.qq.reader.plugin.audiobook;

import com.qq.reader.common.mark.Mark;

/**
 * Shelf entry that stands for all audio books; opening it shows them in MusicActivity.
 */
public class MusicBookGroup extends Mark {

    public MusicBookGroup(String groupName) {
        super();
        setType(TYPE_TING);
        setBookName(groupName);
    }
}
