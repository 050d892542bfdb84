/*
 * Shows one audio category as a tappable cover tile. bindView fills in the name and a cover image
 * built from the category's bid, captures the host Activity, and installs a click handler. That
 * handler first calls the onItemClicked hook and then opens the category page through
 * jumpToCategory. The jump depends on bindView having run, since it uses the Activity saved there.
 */
package app.bookstore.card;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.module.bookstore.bean.AudioCategory;
import com.qq.reader.qurl.JumpActivityParameter;
import com.qq.reader.view.CoverImageView;
import com.qq.reader.widget.ReaderTextView;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import app.bookstore.dataitem.BaseDataItem;
import app.jump.JumpHelper;

public class AudioCategoryCard extends BaseDataItem<AudioCategory> {

    public Activity activity;

    public AudioCategoryCard() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.audio_base_card_scover_style3;
    }

    @Override
    public long getStatTime() {
        // Reports the current clock time rather than a stored timestamp, so each call gives a new
        // value.
        return System.currentTimeMillis();
    }

    @Override
    public void expose() {
        super.expose();
    }

    @Override
    public boolean bindView() throws Exception {
        BaseViewHolder holder = holderRef.get();
        CoverImageView ivCover = holder.getView(R.id.iv_cover);

        ReaderTextView tvCover = holder.getView(R.id.tv_score);
        tvCover.setText(data.getCategoryName());
        loadCover(ivCover, CommonUtility.getAudioCoverUrlByBid(data.getBid(),4));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked();
                onCardClick(AudioCategoryCard.this);
            }
        });
        // Saved for jumpToCategory; it is null when the holder reference has been cleared, because
        // getActivity returns null then.
        activity = getActivity();

        return true;
    }

    /**
     * Empty hook run before every jump, ahead of jumpToCategory.
     */
    public void  onItemClicked(){

    }

    public static void onCardClick(AudioCategoryCard audioCategoryCard) {
        audioCategoryCard.jumpToCategory();
    }

    public final void loadCover(ImageView cover, String url) {
        ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(), url, cover, ImageUtils.getStackTabCommonOption());
    }

    public final void jumpToCategory(){
        String title = ReaderApplication.getInstance().getResources().getString(R.string.classify_back_title);
        com.qq.reader.qurl.JumpActivityParameter jumpParameter = null;
        // Opens the category list with the audioCat type, the category's actionId as the id and
        // the localized back title; no extra jump parameter is passed.
        JumpHelper.openCategory(activity, "audioCat", ",-1,-1,-1,-1,-1", String.valueOf(data.getActionId()), title, (JumpActivityParameter)jumpParameter);
    }
}
