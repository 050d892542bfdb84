package com.qq.reader.module.bookstore.qnative.card.impl;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.DateTimeUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;

/**
 * Base of the cards that show one comment or one reply: binds the user (avatar, nickname), the
 * time, the text and, for comments, the title and the agree / reply counts. Views a layout lacks
 * are skipped.
 */
public abstract class BaseCommentCard extends BaseCard {

    public BaseCommentCard(String cardId) {
        super(cardId);
    }

    /** Binds a comment: user, time, title, content, agree and reply counts. */
    protected void showComment(View root, CommentItem item) {
        if (root == null || item == null) {
            return;
        }
        showUserAndText(root, item);
        TextView title = ViewHolder.get(root, R.id.tv_comment_title);
        if (title != null) {
            title.setText(item.title);
            title.setVisibility(TextUtils.isEmpty(item.title) ? View.GONE : View.VISIBLE);
        }
        TextView agree = ViewHolder.get(root, R.id.tv_count_agree);
        if (agree != null) {
            agree.setText(String.valueOf(item.agreeCount));
        }
        TextView reply = ViewHolder.get(root, R.id.tv_count_comment);
        if (reply != null) {
            reply.setText(String.valueOf(item.replyCount));
        }
    }

    /** Binds a reply: user, time and content. */
    protected void showReply(View root, CommentItem item) {
        if (root == null || item == null) {
            return;
        }
        showUserAndText(root, item);
    }

    private void showUserAndText(View root, CommentItem item) {
        ImageView avatar = ViewHolder.get(root, R.id.img_avatar);
        if (avatar != null && item.user != null) {
            ImageUtils.displayImage(root.getContext(), item.user.avatar, avatar);
        }
        TextView name = ViewHolder.get(root, R.id.tv_nick_name);
        if (name != null && item.user != null) {
            name.setText(item.user.nickname);
        }
        TextView time = ViewHolder.get(root, R.id.tv_publish_time);
        if (time != null) {
            time.setText(DateTimeUtils.shortTimeForComment(item.createTime));
        }
        TextView content = ViewHolder.get(root, R.id.tv_comment_content);
        if (content != null) {
            content.setText(item.content);
        }
    }
}
