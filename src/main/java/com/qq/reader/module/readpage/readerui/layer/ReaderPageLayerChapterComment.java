/*
 * Shows the comment entry at the end of a chapter. It has a discussion line with the comment count
 * and, when allowed, a popup list of the chapter's hot comments. onItemBound runs for each bound
 * CommentPageLine: it logs an exposure stat, refills a shared comment list, picks the tip text and
 * decides whether the popup is visible. Clicks on either area send message 1240 to the layer
 * handler. Pause, dismiss and hide requests arrive as handler messages and are passed on to the
 * popup view. Theme colors and icons follow the global night-mode flag.
 */
package com.qq.reader.module.readpage.readerui.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import reader.page.line.CommentPageLine;
import app.reader.nightmode.PageRenderer;
import app.reader.layer.widget.PageLayer;
import lib.render.page.data.ReaderLayerEvent;
import lib.render.page.data.ReaderLayerPage;
import app.core.text.line.TextLine;

import com.qq.reader.activity.ReaderPageActivity;
import com.qq.reader.common.emotion.EmoUtils;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.mark.OnlineChapter;
import com.qq.reader.common.mark.OnlineChapterComment;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.BranchImageUtils;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.SDKVersionUtils;
import com.qq.reader.module.readpage.readerui.layer.view.PopupLayerView;
import com.qq.reader.talmero.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 章末页章节评论
 */
public class ReaderPageLayerChapterComment extends PageLayer {

    /**
     * Used by the adapter to load avatars and by onItemBound to read the reader activity's intent.
     */
    public Context context;
    public PopupLayerView commentLayout;
    public TextView discussText;
    public View commentArea;
    /**
     * The same list instance is handed to each CommentAdapter, so clearing and refilling it also
     * changes what an earlier adapter sees.
     */
    public List<OnlineChapterComment> commentList = new ArrayList<>();
    /**
     * A format string loaded once from resources and filled with the chapter's comment count.
     */
    public String tipText;
    /**
     * Updated only when comments are not hidden, so otherwise it keeps the previous chapter's id.
     */
    public int chapterId;

    public ReaderPageLayerChapterComment(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.readerpage_chapter_comment_layer, null);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        discussText = (TextView) contentView.findViewById(R.id.chapter_discuss);
        commentArea = contentView.findViewById(R.id.chapter_comment_area);
        commentLayout = (PopupLayerView) contentView.findViewById(R.id.comment_layout);
        // Both the summary area and the comment popup send the same message 1240. Nothing is sent
        // when no handler has been set yet.
        commentArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Handler handler = getHandler();
                if (handler != null) {
                    handler.sendEmptyMessage(1240);
                }
            }
        });
        commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Handler handler = getHandler();
                if (handler != null) {
                    handler.sendEmptyMessage(1240);
                }
            }
        });
        // The layer starts hidden until the base visibility logic shows it.
        contentView.setVisibility(View.GONE);
        tipText = context.getResources().getString(R.string.chapter_comment_tip);
    }

    public static Context getContext(ReaderPageLayerChapterComment readerPageLayerChapterComment) {
        return readerPageLayerChapterComment.context;
    }

    @Override
    public void updateVisibility() {
        super.updateVisibility();
        // The popup is told when the layer has become INVISIBLE, which is different from GONE,
        // after the base class has updated visibility.
        if (contentView.getVisibility() == View.INVISIBLE) {
            commentLayout.onLayerInvisible();
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        // Only these three codes are handled here and reported as consumed. All other codes are
        // left to the base layer.
        switch (message.what) {
            case 10000508:
                onPause();
                return true;
            case 10000509:
                onDismiss();
                return true;
            case 10000510:
                onHide();
                return true;
            default:
                return super.handleMessage(message);
        }
    }

    @Override
    public boolean drawLayer(Canvas canvas, TextLine line) {
        // The flag is raised only for the duration of the base draw, so the popup can tell a layer
        // draw apart from other invalidations. The base result is returned unchanged.
        commentLayout.isDrawing = true;
        boolean result = super.drawLayer(canvas, line);
        commentLayout.isDrawing = false;
        return result;
    }

    public void onHide() {
        if (commentLayout != null) {
            commentLayout.hide();
        }
        // The theme is reapplied after hiding, so the discussion line matches the current day or
        // night mode.
        updateTheme();
    }

    public void onDismiss() {
        if (commentLayout != null) {
            commentLayout.dismiss();
        }
    }

    public void onPause() {
        // The popup is paused only while it is VISIBLE. When it is GONE, nothing happens.
        if (commentLayout.getVisibility() == View.VISIBLE) {
            if (commentLayout != null) {
                commentLayout.pause();
            }
        }
    }

    public final void updateTheme() {
        if (discussText != null) {
            // Night mode picks color c203 and the night icon, day mode picks c201 and the day
            // icon. The icon goes in the left drawable slot at its intrinsic size.
            if (CommonConfig.isNightMode) {
                discussText.setTextColor(BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.oppo_color_c203));
                discussText.setCompoundDrawablesWithIntrinsicBounds(BaseApplication.Companion.getINSTANCE().getResources().getDrawable(R.drawable.readpage_chapter_comment_icon_night_mode), null, null, null);
            } else {
                discussText.setTextColor(BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.oppo_color_c201));
                discussText.setCompoundDrawablesWithIntrinsicBounds(BaseApplication.Companion.getINSTANCE().getResources().getDrawable(R.drawable.readpage_chapter_comment_icon), null, null, null);

            }
        }
    }

    @Override
    public boolean shouldDraw(int drawType) {
        // Returns true only for draw type 105.
        return drawType == 105;
    }

    @Override
    public void onItemBound(ReaderLayerPage readerLayerPage, ReaderLayerEvent event) {
        if (contentView == null) {
            return;
        }
        TextLine line = event.getLine();
        if (!(line instanceof CommentPageLine)) {
            return;
        }
        // The exposure stat carries the book id only when the activity's intent holds a Mark
        // parcelable. Otherwise it is logged with a null map.
        if (this.context != null && (this.context instanceof ReaderPageActivity) &&
                ((ReaderPageActivity) this.context).getIntent() != null && ((ReaderPageActivity) this.context).getIntent().getParcelableExtra("com.qq.reader.mark") != null) {
            Mark mark = ((ReaderPageActivity) this.context).getIntent().getParcelableExtra("com.qq.reader.mark");
            HashMap<String, String> map = new HashMap<>();
            map.put("bid", String.valueOf(mark.getBookId()));
            RDM.stat("event_XB052", map);
        } else {
            RDM.stat("event_XB052", null);
        }
        float py = line.getOffsetY() + PageRenderer.getTopMargin();
        CommentPageLine commentLine = (CommentPageLine) line;
        OnlineChapter chapter = commentLine.getChapter();
        String text;
        // The list is cleared on every bind, so comments from the previously bound chapter never
        // reach the new adapter.
        commentList.clear();
        if (chapter != null && chapter.getCommentCount() > 0) {
            // For example, a chapter with 12 comments formats the tip with 12. A null chapter or a
            // count of zero falls back to the fixed "join the discussion" text.
            text = String.format(tipText, chapter.getCommentCount());
            if (!commentLine.isCommentHidden()) {
                commentList.addAll(chapter.getHotCommentList());
                chapterId = chapter.getChapterId();
            }
        } else {
            text = "加入讨论吧>";
        }
        updateTheme();
        // The popup appears only when hot comments were loaded, the build is not the Huawei
        // flavor, and the line does not hide comments. Otherwise it is set to GONE.
        if (commentList.size() > 0 && !FlavorUtils.isHuaWei() && !commentLine.isCommentHidden()) {
            commentLayout.setVisibility(View.VISIBLE);
            commentLayout.setAdapter(new CommentAdapter(commentList, chapterId));
        } else {
            commentLayout.setVisibility(View.GONE);
        }
        discussText.setText(text);
        // The top padding pushes the content down to the line's page position, which is its offset
        // plus the top margin. requestLayout then applies the new padding and text.
        contentView.setPadding(PageRenderer.getLeftPadding(),
                (int) py,
                PageRenderer.getRightPadding(),
                0);
        contentView.requestLayout();

        // Only below Marshmallow, as reported by SDKVersionUtils, is the view also laid out to
        // zero bounds right after the layout request.
        if (!SDKVersionUtils.isMarshmallow()) {
            contentView.layout(0, 0, 0, 0);
        }
    }

    /**
     * An inner class, because bindView uses the outer layer's context for image loading.
     */
    public class CommentAdapter implements PopupLayerView.ItemAdapter {
        public List<OnlineChapterComment> comments;
        public int chapterId;

        public CommentAdapter(List<OnlineChapterComment> comments, int chapterId) {
            this.comments = comments;
            this.chapterId = chapterId;
        }

        @Override
        public int getLayoutId() {
            return R.layout.read_page_end_popup_comment_item;
        }

        @Override
        public int getChapterId() {
            return chapterId;
        }

        @Override
        public int getCount() {
            // A null list is reported as zero items.
            if (comments != null) {
                return comments.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            // A position at or past the end yields null instead of throwing.
            if (comments != null && position < comments.size()) {
                return comments.get(position);
            } else {
                return null;
            }
        }

        @Override
        public void bindView(View convertView, int position, Object data) {
            // The item background follows the global night-mode flag each time a view is bound.
            if (CommonConfig.isNightMode) {
                convertView.setBackgroundResource(R.drawable.read_pager_end_popup_comment_bg_night_mode);
            } else {
                convertView.setBackgroundResource(R.drawable.read_pager_end_popup_comment_bg);
            }

            OnlineChapterComment comment = (OnlineChapterComment) data;
            String userIcon = comment.getUserHeadIconUrl();
            String content = comment.getCommentText();
            ImageView headIcon = (ImageView) convertView.findViewById(R.id.img_avatar);
            ImageUtils.displayImage(context, userIcon, headIcon, BranchImageUtils.getHeadIconSearchOptions());
            TextView textView = convertView.findViewById(R.id.tv_comment_content);
            // The comment text is turned into a span string with inline emoji drawables sized to
            // the text view's font. An empty result clears the view, so a reused item does not
            // keep an older comment.
            CharSequence emoDrawableString = EmoUtils.getEmoDrawableString(BaseApplication.Companion.getINSTANCE(), content, textView.getTextSize());
            if (textView != null && !TextUtils.isEmpty(emoDrawableString)) {
                textView.setText(emoDrawableString);
            } else {
                textView.setText("");
            }
        }
    }
}
