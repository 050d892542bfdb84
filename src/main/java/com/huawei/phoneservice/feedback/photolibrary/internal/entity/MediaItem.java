/*
 * Carries one picked or previously uploaded picture or video as an immutable, parcelable value.
 * Media store rows become items through valueOf and the id-based constructor, which appends the id
 * to the images, video or generic files collection chosen by the mime type. Local copies of
 * uploaded attachments use the second constructor, with a file uri and the attach id. Items cross
 * screens as a Parcel, so writeToParcel and the private Parcel constructor must keep the same
 * field order.
 */
package com.huawei.phoneservice.feedback.photolibrary.internal.entity;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.huawei.phoneservice.feedback.photolibrary.MimeType;

import java.io.File;

/**
 * One picture or video of the device's media store, as picked in the photo library.
 */
public class MediaItem implements Parcelable {
    /**
     * Id of the placeholder entry that stands for taking a new photo rather than a stored medium;
     * isCapture compares against it.
     */
    public static final long ITEM_ID_CAPTURE = -1L;
    public static final String ITEM_DISPLAY_NAME_CAPTURE = "Capture";

    public final long id;
    public final String mimeType;
    public final Uri uri;
    public final long size;
    /** Length of a video in ms; 0 for pictures. */
    public final long duration;
    /** Attach id of an attachment already uploaded with a feedback; null for picked media. */
    public final String attachId;

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel source) {
            return new MediaItem(source);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };

    public MediaItem(long id, String mimeType, long size, long duration) {
        this.id = id;
        this.mimeType = mimeType;
        // The mime type must be assigned before this point, because isImage and isVideo read the
        // field. For id 42 and "image/png" the uri is the images collection with 42 appended; a
        // null or unknown mime type falls back to the external files collection.
        Uri contentUri;
        if (isImage()) {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (isVideo()) {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            contentUri = MediaStore.Files.getContentUri("external");
        }
        this.uri = ContentUris.withAppendedId(contentUri, id);
        this.size = size;
        this.duration = duration;
        this.attachId = null;
    }

    /**
     * A local copy of a feedback attachment: suffix is the file suffix of its url ("jpg", "mp4").
     */
    public MediaItem(Context context, String suffix, String path, long size, long duration, String attachId) {
        // Derived from the attach id's hashCode, or 0 when there is no attach id.
        this.id = attachId == null ? 0L : attachId.hashCode();
        String mime = MimeType.getMimeTypeFromSuffix(suffix);
        // When MimeType knows no medium for the given suffix, the suffix of the path itself is
        // tried. For example, suffix "jpg" gives "image/jpeg", and an unknown suffix with a path
        // ending in ".mp4" gives "video/mp4". If both fail, the mime type stays null and the item
        // is neither image nor video.
        this.mimeType = mime != null ? mime : MimeType.getMimeTypeFromSuffix(MimeType.getSuffixFromUrl(path));
        this.uri = Uri.fromFile(new File(path));
        this.size = size;
        this.duration = duration;
        this.attachId = attachId;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other shifts every later field.
     */
    private MediaItem(Parcel source) {
        id = source.readLong();
        mimeType = source.readString();
        uri = source.readParcelable(Uri.class.getClassLoader());
        size = source.readLong();
        duration = source.readLong();
        attachId = source.readString();
    }

    /**
     * Reads the current row of a media store cursor (columns _id, mime_type, _size, duration).
     */
    public static MediaItem valueOf(Cursor cursor) {
        // When the cursor has no duration column, getColumnIndex returns -1 and the duration
        // becomes 0, as it is for pictures.
        int durationIndex = cursor.getColumnIndex("duration");
        return new MediaItem(cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)),
                cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)),
                cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)),
                durationIndex >= 0 ? cursor.getLong(durationIndex) : 0L);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(mimeType);
        dest.writeParcelable(uri, 0);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeString(attachId);
    }

    /**
     * Both getters return the same uri: a content uri for media store items and a file uri for
     * attachment copies.
     */
    public Uri getContentUri() {
        return uri;
    }

    public Uri getUri() {
        return uri;
    }

    public long getItemId() {
        return id;
    }

    public boolean isCapture() {
        return id == ITEM_ID_CAPTURE;
    }

    public boolean isImage() {
        return mimeType != null && mimeType.startsWith("image/");
    }

    public boolean isGif() {
        return "image/gif".equals(mimeType);
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video/");
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MediaItem)) {
            return false;
        }
        MediaItem other = (MediaItem) obj;
        // Compares id, mime type, uri, size and duration, treating two null mime types or two null
        // uris as equal.
        return id == other.id
                && (mimeType != null ? mimeType.equals(other.mimeType) : other.mimeType == null)
                && (uri != null ? uri.equals(other.uri) : other.uri == null)
                && size == other.size && duration == other.duration;
    }

    @Override
    public int hashCode() {
        // Mixes in the same fields as equals. A null mime type is skipped rather than hashed,
        // which still gives equal items equal hashes.
        int result = 1;
        result = 31 * result + Long.valueOf(id).hashCode();
        if (mimeType != null) {
            result = 31 * result + mimeType.hashCode();
        }
        result = 31 * result + (uri != null ? uri.hashCode() : 0);
        result = 31 * result + Long.valueOf(size).hashCode();
        result = 31 * result + Long.valueOf(duration).hashCode();
        return result;
    }
}
