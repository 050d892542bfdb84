/*
 * Models one audio book row. parseData reads the JSON fields, builds the cover URL from
 * mediaBookId and fills coverStyle with the title, anchor, intro, a play-count tag and a discount
 * tag; onItemAction then binds coverStyle to the row view. dispatch opens the audio book for a
 * positive id and otherwise passes the click to the listener.
 */
package app.store.category.model;

import androidx.databinding.DataBindingUtil;

import android.text.TextUtils;
import android.view.View;

import app.facade.click.ItemClickContext;
import app.jump.JumpHelper;
import app.book.list.ActionItem;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ConvertUtil;
import com.qq.reader.common.utils.DataBindingBeanFactory;
import com.qq.reader.databinding.SingleBookItemLayoutBinding;

import java.util.Locale;

import org.json.JSONObject;

public class SingleBookItem extends ActionItem {
    public String audioName;
    public String anchor;
    public String intro;
    public long mediaBookId = -1L;
    public long num;
    public int discount;
    public DataBindingBeanFactory.CardLCover coverStyle = new DataBindingBeanFactory.CardLCover();
    public String coverUrl;

    @Override
    public void onItemAction(View itemView, int totalCount, String dataType) {
        SingleBookItemLayoutBinding binding = DataBindingUtil.bind(itemView);
        binding.setCover(coverStyle);
        binding.executePendingBindings();
    }

    public String getPlayCountText(){
        return CommonUtility.formatStringById(R.string.discover_listen_play_count_prefix, ConvertUtil.getTotalCount(num));
    }

    /**
     * Builds the discount label. Null, blank or "0" gives the book fee text read in the China
     * locale. A value below 10 gets a "0." prefix, so "5" gives "0.5". A value ending in 0 loses
     * that digit, so "80" gives "8". Any other value is kept as is, and each non-fee case is
     * followed by the discount unit. A non-numeric value makes Integer.parseInt throw.
     */
    public String formatDiscount(String discount) {
        StringBuffer buffer = new StringBuffer();
        if (discount == null || discount.trim().equalsIgnoreCase("") || discount.equalsIgnoreCase("0")) {
            buffer.append(CommonUtility.getResourcesStringByLocale(ReaderApplication.getInstance()
                    .getApplicationContext().getResources(), Locale.CHINA, R.string.book_fees));
        } else {
            if (Integer.parseInt(discount) < 10) {
                buffer.append("0.");
                buffer.append(discount);
                buffer.append(ReaderApplication.getInstance().getApplicationContext().getString(R.string.book_discount_unit));
            } else if (discount.endsWith("0"))// drop the trailing zero, e.g. "80" becomes "8"
            {
                buffer.append(discount.substring(0, discount.length() - 1));
                buffer.append(ReaderApplication.getInstance().getApplicationContext().getString(R.string.book_discount_unit));
            } else {
                buffer.append(discount);
                buffer.append(ReaderApplication.getInstance().getApplicationContext().getString(R.string.book_discount_unit));
            }
        }
        return buffer.toString();
    }

    public long getMediaBookId() {
        return mediaBookId;
    }

    @Override
    public void parseData(JSONObject obj) {
        anchor = obj.optString("anchor");
        audioName = obj.optString("audioName", "");
        intro = obj.optString("intro");
        // optLong defaults to 0 here, so a missing id still builds a cover URL from 0 and makes
        // dispatch fall back to the listener.
        mediaBookId = obj.optLong("mediaBookId");
        coverUrl = CommonUtility.getAudioCoverUrlByBid(mediaBookId);
        // A non-empty num must parse as a long. An absent or empty num gives 0, which keeps the
        // play-count tag hidden.
        if (!TextUtils.isEmpty(obj.optString("num"))) {
            num = Long.valueOf(obj.optString("num"));
        } else {
            num = 0;
        }

        discount = obj.optInt("discount");
        coverStyle.setTitle(audioName);
        coverStyle.setAuthor(anchor);
        coverStyle.setContent(intro);
        coverStyle.setCover(coverUrl);
        coverStyle.setShowImgTag1(true);
        if(num>0) {
            coverStyle.setShowTag1(true);
            coverStyle.setTag1(getPlayCountText());
        }
        // A missing discount reads as 0, which is below 100, so the tag is shown and
        // formatDiscount turns that 0 into the book fee text. A discount of 100 or more keeps the
        // tag hidden.
        if(discount < 100) {
            coverStyle.setShowTag2(true);
            coverStyle.setTag2(getDiscountText());
        }
    }

    @Override
    public void dispatch(ItemClickContext context) {
        if (getMediaBookId() > 0L) {
            JumpHelper.jumpToAudioBook(context.getFromActivity(), getMediaBookId(), null);
        } else if (listener != null) {
            listener.dispatch(context);
        }
    }

    public String getDiscountText(){
        return CommonUtility.formatStringById(R.string.reader_search_return_discount, formatDiscount(String.valueOf(discount)));
    }
}
