package audiobook.home.card;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.home.bean.DataItemBean;
import audiobook.store.common.StoreStatHelper;
import app.bookstore.dataitem.BaseDataItem;
import com.qq.reader.qurl.URLCenter;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

public class AudioHomeHeaderCard extends BaseDataItem<DataItemBean> {

    public AudioHomeHeaderCard() {
        super();
    }

    @Override
    public int getLayoutId() {
        return R.layout.audio_home_footer;
    }

    @Override
    public boolean bindView() throws Exception {
        // Without a holder or data nothing is bound, and the caller gets false.
        if(holderRef == null || data == null){
            return false;
        }
        final Activity activity = getActivity();
        BaseViewHolder viewHolder = holderRef.get();
        TextView mTextView = (TextView) viewHolder.getView(R.id.audio_home_footer_btn);
        mTextView.setText(data.getTitle());
        final AudioHomeHeaderCard dataItemFooter = this;
        // The listener reads data when clicked, so data set after binding is used for the
        // jump and the click count.
        mTextView.setOnClickListener((View v) -> {
            if (URLCenter.isMatchQURL(dataItemFooter.data.getQurl())) {
                if(activity != null){
                    URLCenter.excuteURL(activity, dataItemFooter.data.getQurl());
                }
            }
            // The click is counted even when the qurl does not match or there is no activity.
            StoreStatHelper.reportClickSimple("J_024", dataItemFooter,"jump","");
        });
        return true;
    }
    @Override
    public void expose() {
        // Base exposure runs first; the footer's own exposure is counted only when data is
        // present.
        super.expose();
        if (data == null) {
            return;
        }
        StoreStatHelper.reportExposureSimple("J_023",this,"jump","");
    }
}
