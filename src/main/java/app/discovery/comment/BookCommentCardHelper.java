/*
 * Static view helpers for a book-comment card, plus the card's layout id. Both setVisible and
 * setVisibleOrGone switch between VISIBLE and GONE, never INVISIBLE, so a hidden view takes no
 * space. bindVoteTag styles a vote tag from the user's tag colour string.
 */
package app.discovery.comment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.module.discovery.data.TopVotePkCommentUserData;

/**
 * 书评卡片 视图辅助类
 */
public class BookCommentCardHelper {

	public static void setVisible(final View view, boolean visible) {
		if(visible) {
			view.setVisibility(View.VISIBLE);
		} else {
			view.setVisibility(View.GONE);
		}
	}

	public static void setVisibleOrGone(final View view, boolean visible) {
		if(visible) {
			view.setVisibility(View.VISIBLE);
		} else {
			view.setVisibility(View.GONE);
		}
	}

	public static void hide(final View view) {
		view.setVisibility(View.GONE);
	}

	public static void bindVoteTag(TopVotePkCommentUserData userBean, final TextView view) {
		// The match is exact and case-sensitive: "#FF0000" and "#0000FF" each get their own colour
		// and border, "#ff0000" falls to the third branch, and only an empty or null colour hides
		// the tag.
		if(!TextUtils.isEmpty(userBean.getVoteTagColor()) && "#FF0000".equals(userBean.getVoteTagColor())) {
			view.setVisibility(View.VISIBLE);
			view.setText(userBean.getUserVoteTag());
			view.setTextColor(CommonUtility.getColorById(2131101046));
			view.setBackgroundResource(R.drawable.bg_base_border_line1);
		} else if(!TextUtils.isEmpty(userBean.getVoteTagColor()) && "#0000FF".equals(userBean.getVoteTagColor())) {
			view.setVisibility(View.VISIBLE);
			view.setText(userBean.getUserVoteTag());
			view.setTextColor(CommonUtility.getColorById(2131101047));
			view.setBackgroundResource(R.drawable.bg_base_border_line2);
		} else if (!TextUtils.isEmpty(userBean.getVoteTagColor())){
			view.setVisibility(View.VISIBLE);
			view.setText(userBean.getUserVoteTag());
			view.setTextColor(CommonUtility.getColorById(2131101048));
			view.setBackgroundResource(R.drawable.bg_base_border_line5);
		} else {
			view.setVisibility(View.GONE);
		}
	}

	public static void hideImage(ImageView imageView) {
		imageView.setVisibility(View.GONE);
	}

	/**
	 * The same layout id is returned for every call; this helper holds no state.
	 */
	public static int getLayoutId() {
		return R.layout.discovery_book_comment_card;
	}

}
