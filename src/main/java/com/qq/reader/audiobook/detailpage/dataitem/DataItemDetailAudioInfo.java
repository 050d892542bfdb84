/*
 * Binds the detail body to the book info card. The card is filled from the body, the cover image
 * opens the player for the album's id, and the type label opens the audio sub-category page. Both
 * click handlers use the audio object read at bind time.
 */
package com.qq.reader.audiobook.detailpage.dataitem;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean;
import com.qq.reader.audiobook.detailpage.view.AudioBookInfo4Detail;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.qurl.JumpActivityUtil;

public class DataItemDetailAudioInfo extends BaseDataItem<AudioDetailProviderResponseBean.Body> {

    private Activity mActivity;

    @Override
    public int getResLayoutId() {
        return R.layout.localstore_card_audio_col_3;
    }

    @Override
    public boolean attachView() throws Exception {

        mActivity = getActivity();
        // Binding fails with false when the view holder, the data or the activity is missing.
        if (null == mViewHolder || null == mItemData || mActivity == null) {
            return false;
        }

        AudioBookInfo4Detail audioBookInfo = (AudioBookInfo4Detail) mViewHolder.get().getView(R.id.colcard3_audioinfo);
        AudioDetailProviderResponseBean.Audio audio = mItemData.getAudio();
        mItemData.getDetailDes();

        audioBookInfo.setAudioBookInfo(mItemData);

        // 设置点击AudioViewPlay后的动作
        audioBookInfo.setImageClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                if (null == audio) {
                    return;
                }
                // An empty id or "0" means there is no jump to the player, but the click event
                // below is still recorded. Long.parseLong throws NumberFormatException if the id
                // is not numeric.
                String adid = audio.getAdid();
                if(!TextUtils.isEmpty(adid) && !adid.equals("0")){
                    long aId = Long.parseLong(adid);
                    JumpActivityUtil.goPlayerActivity(mActivity, aId, null);
                }
                new ClickEvent.Builder("DetailPage_listen ").setPageDataID(adid).setDataType("bookcover").build().commit();
            }
        });

        // 设置点击AudioViewPlay后的动作 -- 点击audiotype
        audioBookInfo.getmAudioType().setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                if (null == audio) {
                    return;
                }
                String adid = audio.getAdid();
                // The category jump uses the same id check as the cover, although the page it
                // opens is keyed by the sub-category id.
                if(!TextUtils.isEmpty(adid) && !adid.equals("0")){
                    gotoDetailClassify();
                }
            }
        });
        return true;
    }
    
    /**
     * 跳转到分类详情（第二级）页面
     */
    private void gotoDetailClassify() {
        // Reads mItemData.getAudio() again, so it relies on the audio that passed the click
        // handler's null check.
        String type = "audioCat";
        String statParam = ",-1,-1,-1,-1,-1";
        String subCategoryId = String.valueOf(mItemData.getAudio().getSubcategoryId());
        String backTitle = mActivity.getResources().getString(R.string.classify_back_title);
        JumpActivityUtil.goClassify_Detail(mActivity, type, statParam, subCategoryId, backTitle, null);
    }
}
