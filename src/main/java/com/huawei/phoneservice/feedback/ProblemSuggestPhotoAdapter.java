/*
 * Shows the picked media items as thumbnails in a RecyclerView, plus a trailing add tile while
 * fewer than SdkProblemManager.getMaxFileCount() items are set. getItemCount, bindPhotoViewHolder
 * and the holder's click handling share one rule: below the maximum the last position is the add
 * tile, and every other position indexes mediaItems. Taps on a thumbnail, its delete icon or the
 * add tile go to PhotoActionListener with the layout position. The adapter never edits the list
 * itself; the caller hands in a new list through setMediaItems.
 */
package com.huawei.phoneservice.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.huawei.phoneservice.faq.base.util.NoDoubleClickUtil;
import com.huawei.phoneservice.feedback.photolibrary.internal.entity.MediaItem;
import com.huawei.phoneservice.feedback.utils.SdkProblemManager;

import java.util.List;

/**
 * Photo adapter
 */
public class ProblemSuggestPhotoAdapter extends RecyclerView.Adapter {

    /**
     * May be null; countMediaItems then treats it as empty, so only the add tile is shown.
     */
    public List<MediaItem> mediaItems;

    /**
     * When null, every tap is ignored.
     */
    public PhotoActionListener listener;

    /**
     * Used as the Glide request context when thumbnails load.
     */
    public Context context;

    public ProblemSuggestPhotoAdapter(Context context) {
        this.context = context;
    }

    // photoViewHolder
    public class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView deleteView;

        public ImageView picView;

        public RelativeLayout itemLayout;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            deleteView = (ImageView) itemView.findViewById(R.id.feedback_sdk_iv_del);
            picView = (ImageView) itemView.findViewById(R.id.feedback_sdk_iv_pic);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_img_item);
            // Only the delete icon and the picture take clicks; itemLayout has no listener.
            deleteView.setOnClickListener(this);
            picView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (NoDoubleClickUtil.isDoubleClick(v)) {
                return;
            }
            int id = v.getId();

            if (id == R.id.feedback_sdk_iv_pic) {

                if (listener == null) {
                    return;
                }
                // Example: with a maximum of 4 and 2 items there are 3 rows, so position 2 opens
                // the add flow and positions 0 and 1 open a preview; with 4 items every position
                // previews.
                int position = getLayoutPosition();
                // The last item is the "add" slot while more files may be added
                if (countMediaItems() < SdkProblemManager.getMaxFileCount() && position >= getItemCount() - 1) {
                    listener.onAddClicked();
                } else {
                    listener.onPreviewClicked(position);
                }

            } else if (id == R.id.feedback_sdk_iv_del) {
                if (listener != null) {
                    // The position matches the mediaItems index, because the add tile only ever
                    // sits after the last item.
                    listener.onDeleteClicked(getLayoutPosition());
                }

            }
        }
    }

    /**
     * View callback
     */
    public interface PhotoActionListener {
        void onPreviewClicked(int index);

        void onDeleteClicked(int index);

        void onAddClicked();
    }

    /**
     * Set display callback
     *
     * @param listener
     *            listener
     */
    public void setListener(PhotoActionListener listener) {
        this.listener = listener;
    }

    /**
     * Describe：Count the number of image set entities
     *
     * @return number of media items
     */
    private int countMediaItems() {
        // Null-safe count that getItemCount, binding and clicks all rely on.
        return mediaItems == null ? 0 : mediaItems.size();
    }

    /**
     * Set picture collection
     *
     * @param list
     *            picture collection
     */
    public void setMediaItems(List<MediaItem> list) {
        this.mediaItems = list;
        // The whole list is redrawn because the add tile may appear or disappear as the count
        // crosses the maximum.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int size = countMediaItems();
        if (size < SdkProblemManager.getMaxFileCount()) {
            // One extra row for the add tile; e.g. 0 items give 1 row and the maximum gives no
            // extra row.
            size = size + 1;
        }
        return size;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPhotoViewHolder((PhotoViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPhotoViewHolder(parent, viewType);
    }

    /**
     * Describe: bind
     *
     * @param holder
     *            holder
     * @param position
     *            position
     */
    public void bindPhotoViewHolder(PhotoViewHolder holder, int position) {
        int size = countMediaItems();
        if (size < SdkProblemManager.getMaxFileCount() && position >= getItemCount() - 1) {
            holder.picView.setImageResource(R.drawable.feedback_sdk_icon_add_feedback);
            holder.deleteView.setVisibility(View.GONE);
        } else {
            // The add-tile test above ensures that position is a valid mediaItems index here.
            Glide.with(context).load(mediaItems.get(position).getUri()).into(holder.picView);
            holder.deleteView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Create a new view holder
     *
     * @param parent
     *            parent viewGroup
     * @param viewType
     *            view type
     * @return new ViewHolder that holds a View of the given view type.
     */
    public PhotoViewHolder createPhotoViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.feedback_sdk_problem_item_image, parent, false);
        return new PhotoViewHolder(view);
    }

}
