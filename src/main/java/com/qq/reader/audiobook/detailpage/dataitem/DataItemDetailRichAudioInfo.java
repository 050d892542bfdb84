/*
 * Binds the rich audio-info header of the detail page. attachView hands the whole response body to
 * an AudioBookInfo4RichDetail view and adds two click handlers. A tap on the top view reports a
 * click event keyed by the audio's adid. A tap on the audio-type view opens the classify detail
 * page for the audio's subcategory. The Activity captured during binding is reused later by
 * gotoDetailClassify.
 */
package com.qq.reader.audiobook.detailpage.dataitem;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean;
import com.qq.reader.audiobook.detailpage.view.AudioBookInfo4RichDetail;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.qurl.JumpActivityUtil;

public class DataItemDetailRichAudioInfo extends BaseDataItem<AudioDetailProviderResponseBean.Body>{

	private Activity mActivity;

	@Override
	public int getResLayoutId() {
		return R.layout.localstore_card_audio_rich_col_3;
	}

	@Override
	public boolean attachView() throws Exception {
		mActivity = getActivity();
		if (mViewHolder != null && mItemData != null && mActivity != null){
			// The view with this id must be an AudioBookInfo4RichDetail, or the cast throws.
			AudioBookInfo4RichDetail audioBookInfo4RichDetail = (AudioBookInfo4RichDetail) mViewHolder.get().getView(R.id.colcard3_audioinfo);
			AudioDetailProviderResponseBean.Audio audio = mItemData.getAudio();
			mItemData.getDetailDes();
			audioBookInfo4RichDetail.setAudioBookInfo(mItemData);
			audioBookInfo4RichDetail.getmTopView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String pageId = audio.getAdid();
					new ClickEvent.Builder("DetailPage_listen ").setPageDataID(pageId).setDataType("bookcover").build().commit();
				}
			});
			audioBookInfo4RichDetail.getmAudioType().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (audio == null) {
						return;
					}
					String adid = audio.getAdid();
					// An empty adid or "0" blocks navigation, so the tap does nothing in those
					// cases.
					if (!TextUtils.isEmpty(adid) && !adid.equals("0")) {
						gotoDetailClassify();
					}
				}
			});
			return true;
		}


		return false;
	}

	private void gotoDetailClassify(){
		// Relies on mActivity, which attachView sets before any listener that calls this method
		// can fire.
		String classify_backtitle = mActivity.getResources()
				.getString(R.string.classify_back_title);
		JumpActivityUtil.goClassify_Detail(mActivity,
				"audioCat", ",-1,-1,-1,-1,-1",
				String.valueOf(mItemData.getAudio().getSubcategoryId()), classify_backtitle, null);
	}
}
