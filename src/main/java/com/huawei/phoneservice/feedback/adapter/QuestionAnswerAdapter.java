/*
 * Renders a feedback conversation in a RecyclerView, one ChatViewHolder per ProblemEnity. Each row
 * shows the user's text, its attachments and the creation time. When the problem has an answer,
 * the row also shows the reply text, the reply time, the reply picture and the assessment buttons.
 * Row 0 appends a label and the problem ID to its description. Attachments from every bound row
 * are collected into mediaList, with no repeated attach ID. On a tap, that list is turned into
 * MediaItems backed by local files and handed to QuestionListener for preview; download requests
 * are forwarded to the listener instead. Assessment buttons are active only for an answered,
 * unscored problem when assessment is enabled; after scoring, only the chosen button is shown,
 * greyed out and disabled.
 */
package com.huawei.phoneservice.feedback.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.phoneservice.faq.base.util.FaqCommonUtils;
import com.huawei.phoneservice.faq.base.util.FaqTimeStringUtil;
import com.huawei.phoneservice.faq.base.util.ModuleConfigUtils;
import com.huawei.phoneservice.faq.base.util.NoDoubleClickUtil;
import com.huawei.phoneservice.faq.base.widget.FaqCITArrayAdapter;
import com.huawei.phoneservice.faq.base.widget.FaqCITViewHolder;
import com.huawei.phoneservice.feedback.R;
import com.huawei.phoneservice.feedback.entity.FeedBackResponse.ProblemEnity;
import com.huawei.phoneservice.feedback.entity.FeedMedia;
import com.huawei.phoneservice.feedback.entity.FeedbackViewEntity;
import com.huawei.phoneservice.feedback.entity.MediaEntity;
import com.huawei.phoneservice.feedback.photolibrary.MimeType;
import com.huawei.phoneservice.feedback.photolibrary.internal.entity.MediaItem;
import com.huawei.phoneservice.feedback.utils.MediaDataManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Class for QuestionAnswer Adapter
 *
 */
public class QuestionAnswerAdapter extends FaqCITArrayAdapter<ProblemEnity> {
    public Context context;

    /**
     * This holds every attachment met by any bind so far, in first-seen order, with no repeated
     * attach ID. It is the preview gallery, so one tap can page through attachments from every row
     * bound so far. Nothing in this class removes entries.
     */
    public List<FeedMedia> mediaList = new ArrayList<>();

    /**
     * These are the attach IDs already in mediaList. Checking them with contains keeps mediaList
     * free of duplicates across repeated binds of the same row.
     */
    public List<String> attachIds = new ArrayList<>();

    /**
     * This value is passed to ModuleConfigUtils.feedbackAssessmentEnabled, and the result gates
     * both the assessment buttons and the scored display.
     */
    public boolean assessmentEnabled;

    public QuestionListener listener;

    public QuestionAnswerAdapter(Context context, boolean enabled) {
        this.context = context;
        this.assessmentEnabled = enabled;
    }

    /**
     * This is a linear search by attach ID that returns -1 when the ID is absent. attachId must
     * not be null, because equals is called on it.
     */
    private int findMediaIndex(List<MediaItem> mediaItems, String attachId) {
        for (int i = 0; i < mediaItems.size(); i++) {
            if (attachId.equals(mediaItems.get(i).attachId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Only attachments with a local record and an existing file are kept, with path preferred over
     * cache, so indices here can differ from the input list. For example, three inputs where the
     * second has no local file give two items, and the third input lands at index 1. A null
     * duration becomes 0, and getSize() must parse as a long.
     */
    private List<MediaItem> toMediaItems(List<FeedMedia> list) {
        List<com.huawei.phoneservice.feedback.photolibrary.internal.entity.MediaItem> mediaItems = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            FeedMedia previewMedia = list.get(i);
            MediaEntity localMediaEntity = MediaDataManager.getInstance(context)
                    .getMediaEntityByAttach(previewMedia.getAttachId());
            if (localMediaEntity != null) {
                String strPath = null;
                if (localMediaEntity.path != null && new File(localMediaEntity.path).exists()) {
                    strPath = localMediaEntity.path;
                } else if (localMediaEntity.cache != null && new File(localMediaEntity.cache).exists()) {
                    strPath = localMediaEntity.cache;
                }

                // This skips records where neither the path nor the cache file was found.
                if (TextUtils.isEmpty(strPath)) {
                    continue;
                }
                mediaItems.add(new com.huawei.phoneservice.feedback.photolibrary.internal.entity.MediaItem(context,
                        MimeType.getSuffixFromUrl(localMediaEntity.url), strPath, Long.parseLong(previewMedia.getSize()),
                        localMediaEntity.duration == null ? 0 : localMediaEntity.duration, previewMedia.getAttachId())
                );
            }
        }
        return mediaItems;
    }

    private void bindAssessment(final ChatViewHolder holder,
                                final ProblemEnity problem) {
        // The buttons are offered only when there is an answer, no score yet, and assessment is
        // enabled. In every other case this method just makes resolvedImage INVISIBLE, and
        // bindProblem applies the scored state afterwards.
        if (TextUtils.isEmpty(problem.getAnswer()) || !TextUtils.isEmpty(problem.getScore())
                || !ModuleConfigUtils.feedbackAssessmentEnabled(assessmentEnabled)) {
            holder.resolvedImage.setVisibility(View.INVISIBLE);
        } else {
            // This waits for layout so getLineCount is known. Answers of 3 or more lines stack the
            // evaluation container vertically, and shorter ones sit horizontally. The listener
            // removes itself and returns false, cancelling that one draw so the new orientation is
            // laid out first.
            holder.evaluateContent.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            holder.evaluateContent.getViewTreeObserver().removeOnPreDrawListener(this);
                            if (holder.evaluateContent.getLineCount() >= 3) {
                                holder.evaluateContainer.setOrientation(LinearLayout.VERTICAL);
                            } else {
                                holder.evaluateContainer.setOrientation(LinearLayout.HORIZONTAL);
                            }
                            return false;
                        }
                    });
            // Both buttons are made visible and enabled again because a recycled holder may still
            // carry the disabled, single-button state of a scored row.
            holder.noResolvedImage.setVisibility(View.VISIBLE);
            holder.resolvedImage.setVisibility(View.VISIBLE);
            holder.noResolvedImage.setEnabled(true);
            holder.resolvedImage.setEnabled(true);
            //resolved
            holder.resolvedImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NoDoubleClickUtil.isDoubleClick(view)) {
                        return;
                    }
                    if (listener != null) {
                        // The entity gives the listener both buttons, the result text and the
                        // evaluation layout, so it can update this row after submitting, along
                        // with the problem ID being rated.
                        FeedbackViewEntity entity = new FeedbackViewEntity();
                        entity.setIvYes(holder.resolvedImage);
                        entity.setIvNo(holder.noResolvedImage);
                        entity.setTextView(holder.fromContent);
                        entity.setView(holder.evaluateLayout);
                        entity.setProblemId(problem.getProblemId());
                        listener.onAssessmentYes(entity);
                    }
                }
            });
            //no resolved
            holder.noResolvedImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (NoDoubleClickUtil.isDoubleClick(v)) {
                        return;
                    }
                    if (listener != null) {
                        FeedbackViewEntity entity = new FeedbackViewEntity();
                        entity.setIvYes(holder.resolvedImage);
                        entity.setIvNo(holder.noResolvedImage);
                        entity.setTextView(holder.fromContent);
                        entity.setView(holder.evaluateLayout);
                        entity.setProblemId(problem.getProblemId());
                        listener.onAssessmentNo(entity);
                    }
                }
            });
        }
    }

    /**
     * Binding order matters. Text and time come first, then the attachment lists and the reply
     * picture, then the answer views, then bindAssessment, and finally the scored state, which
     * overrides what bindAssessment set.
     */
    private void bindProblem(final ChatViewHolder holder, final ProblemEnity problem, final int position) {
        // Only position 0 gets the description template followed, on separate lines, by a label
        // string and the problem ID. Every other row shows the bare description.
        if (position == 0 && context != null) {
            StringBuffer problemDesc = new StringBuffer().append(
                    context.getResources().getString(R.string.feedback_sdk_desc, problem.getProblemDesc()))
                    .append("\n")
                    .append(context.getResources().getString(R.string.feedback_sdk_desc_numb))
                    .append("\n")
                    .append(problem.getProblemId());
            holder.myContent.setText(problemDesc);
        } else {
            holder.myContent.setText(problem.getProblemDesc());
        }
        // As with the answer time below, today's times show only hours and minutes. Older times
        // show the formatted date with hyphens replaced by slashes.
        if (FaqCommonUtils.IsToday(problem.getCreateTime(), context)) {
            holder.fromChatTime.setText(FaqCommonUtils.utc2Local(problem.getCreateTime(), "HH:mm", context));
        } else {
            String date = FaqCommonUtils.utc2Local(problem.getCreateTime(), "yyyy-MM-dd HH:mm", context);
            holder.fromChatTime.setText(FaqTimeStringUtil.formatDateString(date, context).replace("-", "/"));
        }
        bindMediaList(holder, problem);
        bindImages(holder, problem);
        // Without an answer, the reply time, evaluation area and reply bubble are all GONE. The
        // answered branch must set them VISIBLE again for recycled holders.
        if (TextUtils.isEmpty(problem.getAnswer())) {
            holder.fromChatDate.setVisibility(View.GONE);
            holder.evaluateLayout.setVisibility(View.GONE);
            holder.fromMsgView.setVisibility(View.GONE);
        } else {
            holder.fromChatDate.setVisibility(View.VISIBLE);
            holder.evaluateLayout.setVisibility(View.VISIBLE);
            holder.fromMsgView.setVisibility(View.VISIBLE);
            if (FaqCommonUtils.IsToday(problem.getAnswerTime(), context)) {
                holder.fromChatDate.setText(FaqCommonUtils.utc2Local(problem.getAnswerTime(), "HH:mm", context));
            } else {
                String date = FaqCommonUtils.utc2Local(problem.getAnswerTime(), "yyyy-MM-dd HH:mm", context);
                holder.fromChatDate.setText(FaqTimeStringUtil.formatDateString(date, context).replace("-", "/"));
            }
            holder.evaluateContent.setText(problem.getAnswer());
        }
        bindAssessment(holder, problem);

        // This is evaluated after bindAssessment. Score "1" leaves only resolvedImage, with the
        // grey useful icon and disabled. Score "0" leaves only noResolvedImage, with the grey
        // useless icon and disabled. Any other non-empty score keeps evaluateLayout visible and
        // changes no icons here.
        boolean assessmentSubmitted = !TextUtils.isEmpty(problem.getAnswer()) && !TextUtils.isEmpty(problem.getScore())
                && ModuleConfigUtils.feedbackAssessmentEnabled(assessmentEnabled);
        if (assessmentSubmitted) {
            holder.evaluateLayout.setVisibility(View.VISIBLE);
            if ("1".equals(problem.getScore())) {
                holder.resolvedImage.setImageResource(R.drawable.feedback_sdk_ic_comment_useful_gray);
                holder.resolvedImage.setVisibility(View.VISIBLE);
                holder.resolvedImage.setEnabled(false);
                holder.noResolvedImage.setVisibility(View.GONE);
                holder.fromContent
                        .setText(context.getResources().getString(R.string.feedback_sdk_question_details_evalua_yes));
            }
            if ("0".equals(problem.getScore())) {
                holder.noResolvedImage.setImageResource(R.drawable.feedback_sdk_ic_comment_useless_gray);
                holder.noResolvedImage.setVisibility(View.VISIBLE);
                holder.noResolvedImage.setEnabled(false);
                holder.resolvedImage.setVisibility(View.GONE);
                holder.fromContent
                        .setText(context.getResources().getString(R.string.feedback_sdk_question_details_evalua_no));
            }
        }
    }

    /**
     * The reply's single picture gets a fresh FeedMediaAdapter and LinearLayoutManager on each
     * bind, fed a one-item list. The picture is also added once to the shared mediaList so preview
     * can reach it.
     */
    private void bindImages(final ChatViewHolder holder, final ProblemEnity entity) {
        if (entity.getPicURL() != null) {
            List<FeedMedia> mediaList = new ArrayList<>();
            mediaList.add(entity.getPicURL());
            holder.replyImageList.setVisibility(View.VISIBLE);
            if (!attachIds.contains(entity.getPicURL().getAttachId())) {
                attachIds.add(entity.getPicURL().getAttachId());
                this.mediaList.add(entity.getPicURL());
            }
            holder.replyImageList.setLayoutManager(new LinearLayoutManager(context));
            // With download set, the request goes to onDownloadMedia and nothing else happens.
            // Otherwise the whole accumulated mediaList is converted and the tapped attachment is
            // found by ID. If its local file is missing, it is absent from the items and no
            // preview opens.
            FaqCITArrayAdapter<FeedMedia> adapter = new FeedMediaAdapter(context, new FeedMediaAdapter.MediaClickListener() {
                @Override
                public void onMediaAction(int position, ImageView ivThumbnail, RelativeLayout rlErrorRetry,
                                          RelativeLayout rlProgress, ImageView ivRetry, String downloadUrl,
                                          String attachId, long size, boolean download) {
                    if (listener != null) {
                        if (download) {
                            listener.onDownloadMedia(downloadUrl, attachId, ivThumbnail, rlErrorRetry, rlProgress,
                                    ivRetry, size);
                            return;
                        }
                        List<MediaItem> items = toMediaItems(QuestionAnswerAdapter.this.mediaList);
                        int index = findMediaIndex(items, attachId);
                        if (index != -1) {
                            listener.onPreviewMedia(items, index);
                        }
                    }
                }
            });
            holder.replyImageList.setAdapter(adapter);
            adapter.setItems(mediaList);
        } else {
            holder.replyImageList.setVisibility(View.GONE);
        }
    }

    /**
     * Question attachments also join the shared mediaList, and a new MediaAdapter is built on
     * every bind, using the same callback logic as bindImages. A null or empty list hides the
     * question image list.
     */
    private void bindMediaList(final ChatViewHolder holder, final ProblemEnity problem) {
        if (!FaqCommonUtils.isEmpty(problem.getMediaItemList())) {
            holder.questionImageList.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            List<FeedMedia> picURLList = problem.getMediaItemList();
            for (FeedMedia media : picURLList) {
                if (!attachIds.contains(media.getAttachId())) {
                    attachIds.add(media.getAttachId());
                    mediaList.add(media);
                }
            }
            FaqCITArrayAdapter<FeedMedia> adapter = new MediaAdapter(context,
                    new MediaAdapter.MediaListener() {
                        @Override
                        public void onMediaAction(int position, ImageView ivThumbnail, RelativeLayout rlErrorRetry,
                                                  RelativeLayout rlProgress, ImageView ivRetry, String downloadUrl,
                                                  String attachId, long size, boolean download) {
                            if (listener != null) {
                                if (download) {
                                    listener.onDownloadMedia(downloadUrl, attachId, ivThumbnail, rlErrorRetry,
                                            rlProgress, ivRetry, size);
                                    return;
                                }
                                List<MediaItem> items = toMediaItems(QuestionAnswerAdapter.this.mediaList);
                                int index = findMediaIndex(items, attachId);
                                if (index != -1) {
                                    listener.onPreviewMedia(items, index);
                                }
                            }
                        }
                    })
                    ;
            holder.questionImageList.setLayoutManager(manager);
            holder.questionImageList.setAdapter(adapter);
            adapter.setItems(picURLList);
        } else {
            holder.questionImageList.setVisibility(View.GONE);
        }
    }

    /**
     * There is a single view type, so every row is a ChatViewHolder, which is why bindQuestion can
     * cast without checking.
     */
    public FaqCITViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ChatViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.feedback_sdk_item_imgfrom_questionlist, parent, false));
    }

    public void bindQuestion(FaqCITViewHolder holder, int position) {
        ProblemEnity problemEnity = getItem(position);
        bindProblem((ChatViewHolder) holder, problemEnity, position);
    }

    /**
     * Click handlers read the field at click time, so a listener set after rows are bound still
     * receives their events.
     */
    public void setListener(QuestionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindQuestion((FaqCITViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * The host implements this to submit assessments, open the preview at the tapped index, and
     * download an attachment into the given row views.
     */
    public interface QuestionListener {
        /**
         * On Assessment Yes
         *
         * @param entity Feedback ViewEntity
         */
        void onAssessmentYes(FeedbackViewEntity entity);

        /**
         * On Assessment No
         *
         * @param entity Feedback View Entity
         */
        void onAssessmentNo(FeedbackViewEntity entity);

        /**
         * On Preview Media
         *
         * @param mediaItems List<MediaItem>
         * @param index      Index
         */
        void onPreviewMedia(List<MediaItem> mediaItems, int index);

        /**
         * On Download Media
         *
         * @param urlPath    URL Path
         * @param attachId   attach id
         * @param ivImg      iv Img
         * @param rlImg      rl Img
         * @param rlProgress rl Progress
         * @param imgFailed  Img Failed
         * @param size       Size
         */
        void onDownloadMedia(String urlPath, String attachId, ImageView ivImg,
                             RelativeLayout rlImg, RelativeLayout rlProgress, ImageView imgFailed, long size);
    }
}
