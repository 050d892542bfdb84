/*
 * Binds one classic-book row from the data held by the BaseAudioItem parent: cover thumbnail,
 * title, praise count, type, formatted book count, description and author. Each bind logs an
 * exposure event, and each click logs a click event after the parent's own click handling. Both
 * events use the "classicbook" page and the bid data type, and they differ only in beacon id.
 */
package app.book.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;

import app.facade.click.ItemClickContext;

/**
 * 经典好书
 *
 */
public class ClassicalBookItem extends BaseAudioItem {

	@Override
	public void bindView(View rootView, int position, String statParams) {

		ImageView iv_bookCover = rootView.findViewById(R.id.iv_classicalpage_scover);
		TextView tv_title = rootView.findViewById(R.id.tv_classicalpage_title);
		TextView tv_description = rootView.findViewById(R.id.tv_classicalpage_contentline1);
		TextView tv_praiseNum = rootView.findViewById(R.id.tv_classicalpage_contentline2);
		TextView tv_bookType = rootView.findViewById(R.id.tv_classicalpage_tag);
		TextView tv_bookCount = rootView.findViewById(R.id.tv_classicalpage_num);
		TextView tv_author = rootView.findViewById(R.id.tv_classicalpage_desc);
		View bookCoverTag = rootView.findViewById(R.id.book_cover_tag);
		TextView tv_tagTop = rootView.findViewById(R.id.tv_tag_top);

		bindCoverTag(bookCoverTag, tv_tagTop);

		tv_title.setText(getBookTitle());
		tv_praiseNum.setText(getPraiseNum());
		tv_bookType.setText(getBookType());
		tv_bookCount.setText(CommonUtility.formatStringById(
				2131692038, getBookCount()));
		// The description line collapses when the text is missing, so the row does not keep a
		// blank line.
		if (!CommonUtility.isNullString(getDescription())) {
			tv_description.setVisibility(View.VISIBLE);
			tv_description.setText(getDescription());
		} else {
			tv_description.setVisibility(View.GONE);
		}
		// When no author is set, the fallback text from the parent fills the slot.
		if (!CommonUtility.isNullString(getAuthor())) {
			tv_author.setText(getAuthor());
		} else {
			tv_author.setText(getAuthorFallback());
		}
		// The thumbnail URL is built from the numeric book id.
		String thumb_url = CommonUtility.getMatchIconUrlByBid(Long.valueOf(getBookId()));
		ImageUtils.displayImage(ReaderApplication.getInstance()
				.getApplicationContext(), thumb_url, iv_bookCover, ImageUtils
				.getLocalstoreCommonOptions());

		// 曝光事件
		new ExposureEvent.Builder("classicbook").setDataType("bid").setBeaconId("J_139")
				.setDataID(String.valueOf(getBookId()))
				.build().commit();
	}

	/**
	 * Matches the exposure sent in bindView except for the beacon id, so exposures and clicks for
	 * one book can be paired.
	 */
	public void reportClick() {
		new ClickEvent.Builder("classicbook")
				.setBeaconId("J_140")
				.setDataType("bid")
				.setDataID(String.valueOf(getBookId()))
				.build().commit();
	}
	
	@Override
	public void onItemClick(ItemClickContext context) {
		// The parent handles the click first; the click is reported after that.
		super.onItemClick(context);
		reportClick();
	}
}
