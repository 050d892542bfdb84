package com.qq.reader.plugin.audiobook.core;

import android.os.Parcel;

import com.qq.reader.cservice.onlineread.OnlineTag;

/** A chapter of the plug-in player's list: the app's SongInfo with the book it belongs to and its chapter name. */
public class SongInfo extends com.qq.reader.entity.audio.player.core.SongInfo {
    public OnlineTag book;

    public SongInfo(String filePath, long id) {
        super(filePath, id);
    }

    protected SongInfo(Parcel in) {
        super(in);
    }

    public String getChapterName() {
        return getName();
    }

    public static final Creator<SongInfo> CREATOR = new Creator<SongInfo>() {
        @Override
        public SongInfo createFromParcel(Parcel in) {
            return new SongInfo(in);
        }

        @Override
        public SongInfo[] newArray(int size) {
            return new SongInfo[size];
        }
    };
}
