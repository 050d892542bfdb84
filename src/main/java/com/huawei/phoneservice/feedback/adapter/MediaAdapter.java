/*
 * Shows feedback attachments in a RecyclerView, choosing an image or video layout from each item's
 * download URL. When binding, it looks up a local media record by attach ID and loads a thumbnail
 * with Glide. It tries the original path first, then the cached copy, and uses the stored content
 * URI when a file exists but cannot be read. If neither file exists, it shows a retry overlay.
 * Taps on the retry icon or the thumbnail go to the MediaListener together with the row's views,
 * with reload true for retry and false for a thumbnail tap. The RecyclerView callbacks delegate to
 * createHolder and bindMedia.
 */
package com.huawei.phoneservice.feedback.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.phoneservice.faq.base.util.FaqStringUtil;
import com.huawei.phoneservice.faq.base.util.NoDoubleClickUtil;
import com.huawei.phoneservice.faq.base.widget.FaqCITArrayAdapter;
import com.huawei.phoneservice.faq.base.widget.FaqCITViewHolder;
import com.huawei.phoneservice.feedback.R;
import com.huawei.phoneservice.feedback.entity.FeedMedia;
import com.huawei.phoneservice.feedback.entity.MediaEntity;
import com.huawei.phoneservice.feedback.photolibrary.MimeType;
import com.huawei.phoneservice.feedback.utils.MediaDataManager;

import java.io.File;

/**
 * Class for Media Adapter
 *
 */
public class MediaAdapter extends FaqCITArrayAdapter<FeedMedia> {

    /**
     * This field is left at Java's default of 0. That is also what getItemViewType returns for
     * URLs that are neither video nor image, so such items get the video layout.
     */
    public static int TYPE_VIDEO;

    public static int TYPE_IMAGE = 1;

    public Context context;

    /**
     * The listener may be null; every click handler checks it before forwarding an action.
     */
    public MediaListener listener;

    public MediaAdapter(Context context, MediaListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * A null path becomes a File over an empty string, so a File can be built without a null
     * check. Callers still test the string itself with isEmpty before relying on exists().
     */
    private File toFile(String path) {
        return new File(path == null ? "" : path);
    }

    /**
     * Glide loads asynchronously, but the view is made visible at once, before the image arrives.
     */
    private void loadFile(File file, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(file).into(imageView);
        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * This takes a path string, whereas loadFile takes a File. It builds the File here and
     * otherwise behaves the same.
     */
    private void loadPath(ImageView imageView, String path) {
        com.bumptech.glide.Glide.with(context).load(new File(path)).into(imageView);
        imageView.setVisibility(View.VISIBLE);
    }

    private void loadUri(Uri uri, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(uri).into(imageView);
        imageView.setVisibility(View.VISIBLE);
    }

    private void loadUriInto(ImageView imageView, Uri uri) {
        com.bumptech.glide.Glide.with(context).load(uri).into(imageView);
        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * Sources are tried in order. If the path is non-empty and the file exists, it loads when
     * readable and otherwise falls back to the URI string. If the path is empty or the file is
     * missing, the same checks run against the cache path. Only when neither file exists are the
     * failure overlay and retry icon shown. An existing but unreadable file with no URI string
     * loads nothing and shows no overlay.
     */
    private void loadMediaPath(MediaEntity localMediaEntity, ImageView imageView, ImageView imgFailed, RelativeLayout rlImg) {
        File mediaFile = toFile(localMediaEntity.path);
        if (!FaqStringUtil.isEmpty(localMediaEntity.path)
                && mediaFile.exists()) {
            if (mediaFile.canRead()) {
                loadPath(imageView, localMediaEntity.path);
            } else if (!FaqStringUtil.isEmpty(localMediaEntity.strUri)) {
                loadUriInto(imageView, Uri.parse(localMediaEntity.strUri));
            }
        } else {
            File mediaFileCache = toFile(localMediaEntity.cache);
            if (!FaqStringUtil.isEmpty(localMediaEntity.cache) && mediaFileCache.exists()) {
                if (mediaFileCache.canRead()) {
                    loadPath(imageView, localMediaEntity.cache);
                } else if (!FaqStringUtil.isEmpty(localMediaEntity.strUri)) {
                    loadUriInto(imageView, Uri.parse(localMediaEntity.strUri));
                }
            } else {
                rlImg.setVisibility(View.VISIBLE);
                imgFailed.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * This uses the same fallback order as loadMediaPath and serves video thumbnails. It hands
     * Glide a File or a parsed Uri through loadFile and loadUri.
     */
    private void loadMedia(MediaEntity localMediaEntity, ImageView imageView, ImageView imgFailed, RelativeLayout rlImg) {
        File mediaFile = toFile(localMediaEntity.path);
        if (!FaqStringUtil.isEmpty(localMediaEntity.path)
                && mediaFile.exists()) {
            if (mediaFile.canRead()) {
                loadFile(toFile(localMediaEntity.path), imageView);
            } else if (!FaqStringUtil.isEmpty(localMediaEntity.strUri)) {
                loadUri(Uri.parse(localMediaEntity.strUri), imageView);
            }
        } else {
            File mediaFileCache = toFile(localMediaEntity.cache);
            if (!FaqStringUtil.isEmpty(localMediaEntity.cache) && mediaFileCache.exists()) {
                if (mediaFileCache.canRead()) {
                    loadFile(toFile(localMediaEntity.cache), imageView);
                } else if (!FaqStringUtil.isEmpty(localMediaEntity.strUri)) {
                    loadUri(Uri.parse(localMediaEntity.strUri), imageView);
                }
            } else {
                rlImg.setVisibility(View.VISIBLE);
                imgFailed.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Any other view type returns null. getItemViewType only yields 0 or TYPE_IMAGE, and 0 equals
     * TYPE_VIDEO, so both cases are covered.
     */
    public FaqCITViewHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_VIDEO) {
            return new VideoViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.feedback_sdk_item_videofrom, parent, false));
        }
        if (viewType == TYPE_IMAGE) {
            return new FaqCITViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.feedback_sdk_item_imagefrom, parent, false));
        }
        return null;
    }

    /**
     * When a local record exists, the error overlay and retry icon are reset to GONE before
     * loading, because a recycled holder may still show them from an earlier item. With no local
     * record, the overlay and retry icon are shown so the user can download the file.
     */
    public void bindMedia(FaqCITViewHolder holder, final int position) {
        int type = getItemViewType(position);
        final FeedMedia media = getItem(position);
        MediaEntity localMediaEntity = MediaDataManager.getInstance(context).getMediaEntityByAttach(
                media.getAttachId());
        if (TYPE_IMAGE == type) {
            final ImageView ivThumbnail = (ImageView) holder.getView(R.id.img_success);
            final RelativeLayout rlErrorRetry = (RelativeLayout) holder.getView(R.id.rl_img_failed);
            final ImageView ivReload = (ImageView) holder.getView(R.id.img_img_failed);
            final RelativeLayout rlProgress = (RelativeLayout) holder.getView(R.id.rl_img_progress);
            if (localMediaEntity != null) {
                rlErrorRetry.setVisibility(View.GONE);
                ivReload.setVisibility(View.GONE);
                loadMediaPath(localMediaEntity, ivThumbnail, ivReload, rlErrorRetry);
            } else {
                rlErrorRetry.setVisibility(View.VISIBLE);
                ivReload.setVisibility(View.VISIBLE);
            }
            // The retry icon hides itself and then calls out with reload set to true. The listener
            // receives the thumbnail, overlay, progress and retry views so it can update this row
            // directly. The string from getSize() must parse as a long, or the click throws
            // NumberFormatException.
            ivReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NoDoubleClickUtil.isDoubleClick(view)) {
                        return;
                    }
                    if (listener != null) {
                        ivReload.setVisibility(View.GONE);
                        listener.onMediaAction(position, ivThumbnail, rlErrorRetry, rlProgress, ivReload,
                                media.getDownloadURL(), media.getAttachId(), Long.parseLong(media.getSize()), true);
                    }
                }
            });
            // A thumbnail tap forwards the same data with reload set to false, and the retry icon
            // is left as it is.
            ivThumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NoDoubleClickUtil.isDoubleClick(view)) {
                        return;
                    }
                    if (listener != null) {
                        listener.onMediaAction(position, ivThumbnail, rlErrorRetry, rlProgress, ivReload,
                                media.getDownloadURL(), media.getAttachId(), Long.parseLong(media.getSize()), false);
                    }
                }
            });
        }
        // Video items bind like images but use the video layout's view IDs and go through
        // loadMedia.
        if (TYPE_VIDEO == type) {
            final ImageView ivThumbnail = (ImageView) holder.getView(R.id.video_frame);
            final RelativeLayout rlErrorRetry = (RelativeLayout) holder.getView(R.id.rl_video_frame);
            final ImageView ivReload = (ImageView) holder.getView(R.id.img_video_failed);
            final RelativeLayout rlProgress = (RelativeLayout) holder.getView(R.id.rl_video_progress);
            if (localMediaEntity != null) {
                rlErrorRetry.setVisibility(View.GONE);
                ivReload.setVisibility(View.GONE);
                loadMedia(localMediaEntity, ivThumbnail, ivReload, rlErrorRetry);
            } else {
                ivReload.setVisibility(View.VISIBLE);
                rlErrorRetry.setVisibility(View.VISIBLE);
            }
            ivReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NoDoubleClickUtil.isDoubleClick(v)) {
                        return;
                    }
                    if (listener != null) {
                        ivReload.setVisibility(View.GONE);
                        listener.onMediaAction(position, ivThumbnail, rlErrorRetry, rlProgress, ivReload,
                                media.getDownloadURL(), media.getAttachId(), Long.parseLong(media.getSize()), true);
                    }
                }
            });
            ivThumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NoDoubleClickUtil.isDoubleClick(v)) {
                        return;
                    }
                    if (listener != null) {
                        listener.onMediaAction(position, ivThumbnail, rlErrorRetry, rlProgress, ivReload,
                                media.getDownloadURL(), media.getAttachId(), Long.parseLong(media.getSize()), false);
                    }
                }
            });
        }
    }

    /**
     * The type depends only on the download URL. Video is checked before image, and anything else
     * returns 0.
     */
    @Override
    public int getItemViewType(int position) {
        FeedMedia media = getItem(position);
        String url = media.getDownloadURL();
        if (MimeType.isVideoFromUrl(url)) {
            return TYPE_VIDEO;
        } else if (MimeType.isImageFromUrl(url)) {
            return TYPE_IMAGE;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // createHolder returns FaqCITViewHolder or the VideoViewHolder subtype, so this cast holds
        // for every holder created by this adapter.
        bindMedia((FaqCITViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Class for Media Listener interface
     *
     */
    public interface MediaListener {

        /**
         * This is called both for retry, with reload true, and for a thumbnail tap, with reload
         * false. The size is the attachment size parsed from FeedMedia.
         */
        void onMediaAction(int position, ImageView ivThumbnail,
                           RelativeLayout rlErrorRetry, RelativeLayout rlProgress,
                           ImageView ivReload, String downloadUrl,
                           String attachId, long size, boolean reload);
    }
}
