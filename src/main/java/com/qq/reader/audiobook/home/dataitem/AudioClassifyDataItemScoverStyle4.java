/*
 * Binds one category cover card. The card shows the category name, the book count with thousands
 * grouping, and a cover image built from the category's bid. A tap reports a click event and then
 * opens the classify detail page. The same action id is used both as the reported data id and as
 * the category passed to the jump, so the statistics match the page that opens.
 */
package com.qq.reader.audiobook.home.dataitem;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.home.bean.AudioCategory;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.qurl.JumpActivityUtil;
import com.qq.reader.view.CoverImageView;
import com.qq.reader.widget.ReaderTextView;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.text.DecimalFormat;

/**
 * 书城-分类-分类封面-item
 * */
public class AudioClassifyDataItemScoverStyle4 extends BaseDataItem<AudioCategory> {

	private Activity mActivity;
	private DecimalFormat df;

	public AudioClassifyDataItemScoverStyle4() {
		super();
		// The Activity is read once, at construction. The jump code calls getActivity() again at
		// click time instead of using this field.
		mActivity = getActivity();
	}

	@Override
	public int getResLayoutId() {
		return R.layout.audio_classify_style;
	}

	@Override
	public boolean attachView() throws Exception {
		BaseViewHolder holder = mViewHolder.get();
		CoverImageView iv_cover = (CoverImageView) holder.getView(R.id.iv_cover);
		ReaderTextView tv_title = (ReaderTextView) holder.getView(R.id.tv_title);
		ReaderTextView tv_content = (ReaderTextView) holder.getView(R.id.tv_content);
		tv_title.setText(mItemData.getCategoryName());
		// The formatter is made once per item and reused on later binds.
		if(df == null){
			df = new DecimalFormat("###,###");
		}
		// The pattern "###,###" groups thousands. For example, a count of 12345 gives "共12,345册".
		tv_content.setText("共"+df.format(mItemData.getBookCount())+"册");
		// The second argument, 4, is passed unchanged to the cover URL helper along with the bid.
		showImage(iv_cover,CommonUtility.getAudioCoverUrlByBid(mItemData.getBid(), 4));
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				statCategoryClick();
				gotoDetailClassify(v.getContext());
			}
		});
		return true;
	}

	private void showImage(final ImageView pImageView, String pUrl) {
		ImageUtils.displayImage(pImageView.getContext(),pUrl, pImageView,  ImageUtils.getStackTabCommonOption());
	}

	private void gotoDetailClassify(Context context){
		// The context of the tapped view is used only to read the back-title string.
		String classify_backtitle = context.getResources()
				.getString(R.string.classify_back_title);
		JumpActivityUtil.goClassify_Detail(getActivity(),
				"audioCat", ",-1,-1,-1,-1,-1",
				String.valueOf(mItemData.getActionId()), classify_backtitle, null);
	}

	@Override
	public void exposeDataItem() {
		super.exposeDataItem();
	}

	@Override
	public long getStatDis() {
		// Returns the current clock time, so each call gives a new value.
		return System.currentTimeMillis();
	}

	public void statCategoryClick() {
		new ClickEvent.Builder("class_listen")
				.setDataType("categoryId")
				.setDataID(String.valueOf(mItemData.getActionId()))
				.build()
				.commit();
	}
}
