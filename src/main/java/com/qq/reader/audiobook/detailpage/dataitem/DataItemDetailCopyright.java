package com.qq.reader.audiobook.detailpage.dataitem;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;
import com.tencent.mars.xlog.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DataItemDetailCopyright extends BaseDataItem<AudioDetailProviderResponseBean.Body> {
    private String mCopyRight;
    private int mCopyRightType;// 版权来源类型, 0：原创
    private String mPublishTime;
    private String mPress;
    private String mISBN;
    private int mPaperBookPrice;
    private String mBookFrom;
    private String mTranslator;

    private final String JSON_KEY_COPYRIGHT_TYPE = "form";
    private final String JSON_KEY_PUBLISH_TIME = "publishtime";
    private final String JSON_KEY_PRESS = "publisher";
    private final String JSON_KEY_ISBN = "isbn";
    private final String JSON_KEY_PAPERBOOK_PRICE = "publishPrice";
    private final String JSON_KEY_BOOK_FROM = "bookfrom";
    private final String JSON_KEY_TRANSLATOR = "translator";
    private final String JSON_KEY_BOOK = "book";
    private final String JSON_KEY_COPYRIGHT = "copyrightinfo";

    // 版权来源类型
    public static final int FROM_ORIGINAL = 0;
    public static final int FROM_PUBLISH_PRESS = 1;

    @Override
    public int getResLayoutId() {
        return R.layout.localstore_card_audio_detail_copyright;
    }

    @Override
    public boolean attachView() {
        // Needs the view holder, the item data and its Audio bean; otherwise the card reports that
        // it did not attach.
        if(mViewHolder == null || mItemData == null || mItemData.getAudio() == null){
            return false;
        }

        AudioDetailProviderResponseBean.Audio audio = mItemData.getAudio();

        BaseViewHolder viewHolder = mViewHolder.get();
        TextView textView1 = (TextView)viewHolder.getView(R.id.textView1);
        textView1.setText("更多音频信息");

        LinearLayout publishSec = (LinearLayout) viewHolder.getView(R.id.ll_publish_sec);
        publishSec.setVisibility(View.VISIBLE);
        fillInfoIntoTextview(R.id.tv_copyright_publish, "", BaseApplication.getInstance().getString(R.string.audio_publish_copyright_info, audio.siteName, audio.siteName));

        return true;
    }

    /**
     * Shows key followed by value. A null or empty value hides the view instead, and the text is
     * left untouched in that case.
     */
    private void fillInfoIntoTextview(int resourceId, String key, String value) {
        BaseViewHolder viewHolder = mViewHolder.get();

        String fullInfo = key + value;
        TextView textView = (TextView) viewHolder.getView(resourceId);

        if (!TextUtils.isEmpty(value)) {
            textView.setText(fullInfo);
            return;
        }

        textView.setVisibility(View.GONE);

    }

    /**
     * Text in the form yyyy-MM-dd HH:mm:ss is cut down to yyyy-MM-dd. Input that fails to parse is
     * logged and returned unchanged.
     */
    private String formatTimeString(String original) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat shortDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        Date convertedDate;
        String result = original;
        try {
            convertedDate = dateFormat.parse(original);
            result = shortDateFormat.format(convertedDate);
        } catch (Exception e) {
            Log.printErrStackTrace("DetailCopyrightCard", e, null, null);
            e.printStackTrace();
        }
        return result;

    }
}
