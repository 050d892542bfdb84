/*
 * Shows a list of FeedMedia attachments as either a video first frame or an image, choosing the
 * layout from the download URL in getItemViewType. On each bind it looks up the locally stored
 * MediaEntity by attach id through MediaDataManager. It then loads the stored file path with
 * Glide, or the cache path, or the content Uri, and shows the failure overlay when neither file
 * exists. Taps on the picture or on the failure icon go to MediaClickListener, together with the
 * row's views and download details. RecyclerView's create and bind callbacks delegate to
 * createMediaViewHolder and bindMediaViewHolder.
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
 * 图片显示、视频首帧显示适配器
 */
public class FeedMediaAdapter extends FaqCITArrayAdapter<FeedMedia> {
    /**
     * Both click handlers check this for null and do nothing when it is unset.
     */
    public MediaClickListener listener;

    public Context context;

    public FeedMediaAdapter(Context mContext, MediaClickListener mediaClickListener) {
        context = mContext;
        listener = mediaClickListener;
    }

    /**
     * 图片、视频加载监听类
     */
    public interface MediaClickListener {
        /**
         * 图片/视频 点击加载显示出来
         *
         * @param position 图片/视频 的位置
         * @param content  内容显示控件
         * @param loadfail 加载失败控件
         * @param loading  加载等待控件
         * @param loadimg  加载图片控件
         * @param net      网络地址
         * @param attachId 图片、视频 id
         * @param length   图片、视频 大小
         * @param isclick  视频是播放动作还是重试动作
         */
        void onMediaAction(int position, ImageView content, RelativeLayout loadfail, RelativeLayout loading, ImageView loadimg, String net, String attachId, long length, boolean isclick);
    }


    /**
     * View type 0 inflates the video layout into a VideoViewHolder and type 1 inflates the image
     * layout into a plain holder; getItemViewType only returns these two values, and any other
     * value returns null.
     */
    public FaqCITViewHolder createMediaViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.feedback_sdk_video_item_replay, parent, false);
            return new VideoViewHolder(view);
        }
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.feedback_sdk_item_replay, parent, false);
            return new FaqCITViewHolder(view);
        }
        return null;
    }

    /**
     * The image branch (type 1) and the video branch (type 0) follow the same steps and differ
     * only in the view ids they look up and in calling bindMediaPath or bindMediaFile.
     */
    public void bindMediaViewHolder(FaqCITViewHolder holder, final int position) {
        int itemType = getItemViewType(position);
        final FeedMedia media = getItem(position);
        // A null entity means no local copy is recorded for this attach id, so the row shows the
        // failure overlay instead of loading anything.
        MediaEntity mediaEntity = MediaDataManager.getInstance(context).getMediaEntityByAttach(media.getAttachId());
        if (1 == itemType) {
            final ImageView successImage = (ImageView) holder.getView(R.id.replay_img_success);
            final RelativeLayout failedLayout = (RelativeLayout) holder.getView(R.id.rl_replay_img_failed);
            final ImageView failedImage = (ImageView) holder.getView(R.id.replay_img_failed);
            final RelativeLayout progressLayout = (RelativeLayout) holder.getView(R.id.replay_img_progress);
            // Holders are recycled, so the previous item's drawable and failure overlay are
            // cleared before this item's state is applied.
            successImage.setImageDrawable(null);
            failedImage.setVisibility(View.GONE);
            failedLayout.setVisibility(View.GONE);
            if (mediaEntity != null) {
                bindMediaPath(mediaEntity, successImage, failedImage, failedLayout);
            } else {
                failedImage.setVisibility(View.VISIBLE);
                failedLayout.setVisibility(View.VISIBLE);
            }
            // Tapping the failure icon hides it and reports isclick true; the listener receives
            // the progress and failure views along with the download URL, attach id and size.
            failedImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NoDoubleClickUtil.isDoubleClick(view)) {
                        return;
                    }
                    if (listener != null) {
                        failedImage.setVisibility(View.GONE);
                        // The size string is parsed with Long.parseLong at click time, so a size
                        // that is not numeric throws NumberFormatException inside the click
                        // handler.
                        listener.onMediaAction(position, successImage, failedLayout, progressLayout, failedImage,
                            media.getDownloadURL(), media.getAttachId(), Long.parseLong(media.getSize()), true);
                    }
                }
            });
            // Tapping the picture itself reports isclick false and leaves the failure icon as it
            // is.
            successImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NoDoubleClickUtil.isDoubleClick(view)) {
                        return;
                    }
                    if (listener != null) {
                        listener.onMediaAction(position, successImage, failedLayout, progressLayout, failedImage,
                            media.getDownloadURL(), media.getAttachId(), Long.parseLong(media.getSize()), false);
                    }
                }
            });

        }
        // A type 0 row comes from a URL recognised as video or from one recognised as neither
        // video nor image.
        if (itemType == 0) {
            final ImageView successImage = (ImageView) holder.getView(R.id.replay_video_frame);
            final RelativeLayout failedLayout = (RelativeLayout) holder.getView(R.id.rl_replay_video_frame);
            final ImageView failedImage = (ImageView) holder.getView(R.id.replay_video_failed);
            final RelativeLayout progressLayout = (RelativeLayout) holder.getView(R.id.replay_video_progress);
            successImage.setImageDrawable(null);
            failedImage.setVisibility(View.GONE);
            failedLayout.setVisibility(View.GONE);

            if (mediaEntity != null) {
                bindMediaFile(mediaEntity, successImage, failedImage, failedLayout);
            } else {
                failedImage.setVisibility(View.VISIBLE);
                failedLayout.setVisibility(View.VISIBLE);
            }
            failedImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NoDoubleClickUtil.isDoubleClick(view)) {
                        return;
                    }
                    if (listener != null) {
                        failedImage.setVisibility(View.GONE);
                        listener.onMediaAction(position, successImage, failedLayout, progressLayout, failedImage,
                            media.getDownloadURL(), media.getAttachId(), Long.parseLong(media.getSize()), true);
                    }
                }
            });
            successImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NoDoubleClickUtil.isDoubleClick(view)) {
                        return;
                    }
                    if (listener != null) {
                        listener.onMediaAction(position, successImage, failedLayout, progressLayout, failedImage,
                            media.getDownloadURL(), media.getAttachId(), Long.parseLong(media.getSize()), false);
                    }
                }
            });
        }
    }

    /**
     * Resolution order: the stored path if it is non-empty and exists, otherwise the cache path; a
     * readable file is loaded by path and an unreadable one falls back to strUri. For example,
     * with an empty path and a readable cache file, the cache file is loaded. When the file that
     * is chosen exists but cannot be read and strUri is empty, nothing is loaded and the failure
     * overlay stays hidden.
     */
    private void bindMediaPath(MediaEntity mediaEntity, ImageView imageView, ImageView failImageView, RelativeLayout failLayout) {
        File path = toFile(mediaEntity.path);
        if (!FaqStringUtil.isEmpty(mediaEntity.path) && path.exists()) {
            if (path.canRead()) {
                loadImage(imageView, mediaEntity.path);
            } else if (!FaqStringUtil.isEmpty(mediaEntity.strUri)) {
                loadImage(imageView, Uri.parse(mediaEntity.strUri));
            }
        } else {
            File cachePath = toFile(mediaEntity.cache);
            // The overlay is shown only when both the path and the cache are empty or missing on
            // disk.
            if (FaqStringUtil.isEmpty(mediaEntity.cache) || !cachePath.exists()) {
                failImageView.setVisibility(View.VISIBLE);
                failLayout.setVisibility(View.VISIBLE);
            } else if (cachePath.canRead()) {
                loadImage(imageView, mediaEntity.cache);
            } else if (!FaqStringUtil.isEmpty(mediaEntity.strUri)) {
                loadImage(imageView, Uri.parse(mediaEntity.strUri));
            }
        }
    }

    /**
     * Same order of checks as bindMediaPath; it only calls the overloads that take a File or a Uri
     * first, so the same files end up loaded.
     */
    private void bindMediaFile(MediaEntity mediaEntity, ImageView imageView, ImageView failImageView, RelativeLayout failLayout) {
        File path = toFile(mediaEntity.path);
        if (!FaqStringUtil.isEmpty(mediaEntity.path) && path.exists()) {
            if (path.canRead()) {
                loadImage(toFile(mediaEntity.path), imageView);
            } else if (!FaqStringUtil.isEmpty(mediaEntity.strUri)) {
                loadImage(Uri.parse(mediaEntity.strUri), imageView);
            }
        } else {
            File cachePath = toFile(mediaEntity.cache);
            if (FaqStringUtil.isEmpty(mediaEntity.cache) || !cachePath.exists()) {
                failLayout.setVisibility(View.VISIBLE);
                failImageView.setVisibility(View.VISIBLE);
            } else if (cachePath.canRead()) {
                loadImage(toFile(mediaEntity.cache), imageView);
            } else if (!FaqStringUtil.isEmpty(mediaEntity.strUri)) {
                loadImage(Uri.parse(mediaEntity.strUri), imageView);
            }
        }
    }

    /**
     * new File(null) throws NullPointerException, so null becomes an empty string; callers check
     * emptiness with FaqStringUtil.isEmpty before relying on exists().
     */
    private File toFile(String fileStr) {
        return new File(fileStr == null ? "" : fileStr);
    }

    /**
     * 根据url类型判断类型
     *
     * @param position 动作位置
     * @return 是否为图片 0：视频，1图片
     */
    @Override
    public int getItemViewType(int position) {
        // The video check runs first, so a URL matching both tests counts as video, and a URL
        // matching neither also falls through to 0 (video).
        String downloadURL = getItem(position).getDownloadURL();
        if (MimeType.isVideoFromUrl(downloadURL)) {
            return 0;
        }
        if (MimeType.isImageFromUrl(downloadURL)) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createMediaViewHolder only builds FaqCITViewHolder or its
        // subclass VideoViewHolder.
        bindMediaViewHolder((FaqCITViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMediaViewHolder(parent, viewType);
    }

    /**
     * Each of the four loadImage overloads starts an asynchronous Glide load and makes the view
     * visible at once, before the picture has arrived; the string overload wraps the path in a
     * File first.
     */
    private void loadImage(ImageView image, String path) {
        com.bumptech.glide.Glide.with(context).load(new File(path)).into(image);
        image.setVisibility(View.VISIBLE);
    }

    private void loadImage(ImageView image, Uri uri) {
        com.bumptech.glide.Glide.with(context).load(uri).into(image);
        image.setVisibility(View.VISIBLE);
    }

    /**
     * Same as the (ImageView, Uri) overload with the parameters in reverse order.
     */
    private void loadImage(Uri uri, ImageView image) {
        com.bumptech.glide.Glide.with(context).load(uri).into(image);
        image.setVisibility(View.VISIBLE);
    }

    private void loadImage(File file, ImageView image) {
        com.bumptech.glide.Glide.with(context).load(file).into(image);
        image.setVisibility(View.VISIBLE);
    }
}
