package com.qq.reader.entity.audio.player.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.qq.reader.common.mark.OnlineChapter;

/**
 * One playable audio chapter in the player queue: where to play it from (file path or URL) and
 * which book/chapter it belongs to. Crosses the player service binder as a Parcelable; the
 * in-process extras (relatedChapter, decrypt key) are not parcelled.
 */
public class SongInfo implements Parcelable {

    private String mFilePath;
    /** Chapter id; used as the song id. */
    private long mId;
    private long mBookId;
    private long mAcid;
    private long mMediaId;
    private String mSongName;
    private String mBookName;
    /** Failed play attempts of this song; reset to 0 when it starts playing. */
    private int mErrorCount;

    /** The chapter this song was built from, for the current process only. */
    public OnlineChapter relatedChapter;
    /** The local file is encrypted and must be decrypted with mSecretKey before playing. */
    public boolean mIsNeedDecrypt = false;
    public String mSecretKey;
    public String statParam;
    public String title;
    /** Chapter of the online book the player screen built this song from. */
    public OnlineChapter chapter;
    /** Played from the network rather than a downloaded file. */
    public boolean online = false;
    public int audioType;

    public SongInfo(String filePath, long id) {
        mFilePath = filePath;
        mId = id;
    }

    protected SongInfo(Parcel in) {
        mFilePath = in.readString();
        mId = in.readLong();
        mBookId = in.readLong();
        mAcid = in.readLong();
        mMediaId = in.readLong();
        mSongName = in.readString();
        mBookName = in.readString();
        mErrorCount = in.readInt();
        mIsNeedDecrypt = in.readInt() != 0;
        statParam = in.readString();
        title = in.readString();
        online = in.readInt() != 0;
        audioType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mFilePath);
        dest.writeLong(mId);
        dest.writeLong(mBookId);
        dest.writeLong(mAcid);
        dest.writeLong(mMediaId);
        dest.writeString(mSongName);
        dest.writeString(mBookName);
        dest.writeInt(mErrorCount);
        dest.writeInt(mIsNeedDecrypt ? 1 : 0);
        dest.writeString(statParam);
        dest.writeString(title);
        dest.writeInt(online ? 1 : 0);
        dest.writeInt(audioType);
    }

    @Override
    public int describeContents() {
        return 0;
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

    public String getFilePath() {
        return mFilePath;
    }

    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }

    public long getId() {
        return mId;
    }

    public long getChapterId() {
        return mId;
    }

    public long getBookId() {
        return mBookId;
    }

    public void setBookId(long bookId) {
        mBookId = bookId;
    }

    public long getAcid() {
        return mAcid;
    }

    public void setAcid(long acid) {
        mAcid = acid;
    }

    public long getMediaId() {
        return mMediaId;
    }

    public void setMediaId(long mediaId) {
        mMediaId = mediaId;
    }

    public String getSongName() {
        return mSongName;
    }

    public void setSongName(String songName) {
        mSongName = songName;
    }

    public String getName() {
        return mSongName;
    }

    public void setName(String name) {
        mSongName = name;
    }

    public String getBookName() {
        return mBookName;
    }

    public void setBookName(String bookName) {
        mBookName = bookName;
    }

    public int getErr() {
        return mErrorCount;
    }

    public void setErrorCount(int errorCount) {
        mErrorCount = errorCount;
    }

    /**
     * Same book, chapter and source.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SongInfo)) return false;
        SongInfo other = (SongInfo) o;
        return mId == other.mId && mBookId == other.mBookId
                && (mFilePath == null ? other.mFilePath == null : mFilePath.equals(other.mFilePath));
    }

    @Override
    public int hashCode() {
        int result = (int) (mId ^ (mId >>> 32));
        result = 31 * result + (int) (mBookId ^ (mBookId >>> 32));
        result = 31 * result + (mFilePath != null ? mFilePath.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SongInfo{id=" + mId + ", bookId=" + mBookId + ", name=" + mSongName + "}";
    }
}
