/*
 * Models one audio card in a category list. parseData fills the fields from JSON and copies the
 * title, anchor, intro, cover and a play-count tag into coverStyle, which onItemAction then binds
 * to the item view. On click, dispatch opens the audio book and reports a stat event carrying
 * getCategoryIndex when the media id is positive; otherwise it hands the click to the listener.
 */
package app.store.category.model;

import androidx.databinding.DataBindingUtil;

import android.text.TextUtils;
import android.view.View;

import app.facade.click.ItemClickContext;
import app.jump.JumpHelper;
import app.book.list.ActionItem;

import com.qq.reader.R;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ConvertUtil;
import com.qq.reader.common.utils.DataBindingBeanFactory;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.databinding.LocalstoreCardAudioRightBinding;

import java.util.HashMap;

import org.json.JSONObject;

public class AudioRightCard extends ActionItem {

    public int categoryId;
    public String audioName;
    public String anchor;
    public String intro;
    public int bid;

    public DataBindingBeanFactory.CardSCoverStyle1 coverStyle = new DataBindingBeanFactory.CardSCoverStyle1();
    public long num;
    public long mediaBookId = -1L;

    /**
     * cid must be null, empty or numeric, because a non-numeric value makes Integer.valueOf throw
     * NumberFormatException. Null or empty leaves categoryId at 0, which getCategoryIndex maps to
     * 0.
     */
    public AudioRightCard(String cid){
        if(!TextUtils.isEmpty(cid)){
            categoryId = Integer.valueOf(cid);
        }
    }

    @Override
    public void onItemAction(View itemView, int totalCount, String dataType) {
        LocalstoreCardAudioRightBinding binding = DataBindingUtil.bind(itemView);
        binding.setCard(coverStyle);
        binding.executePendingBindings();
    }

    public long getMediaBookId() {
        return mediaBookId;
    }

    @Override
    public void parseData(JSONObject obj) {
        anchor = obj.optString("anchor");
        audioName = obj.optString("audioName", "");
        intro = obj.optString("intro");
        bid = obj.optInt("bid");
        // A non-empty num must parse as a long, or Long.valueOf throws. An absent or empty num
        // becomes 0, which keeps the play-count tag hidden.
        if (!TextUtils.isEmpty(obj.optString("num"))) {
            num = Long.valueOf(obj.optString("num"));
        } else {
            num = 0;
        }

        // optLong yields -1 when the key is missing; the bid-based cover below is used when
        // mediaBookId is missing or -1 is sent explicitly.
        mediaBookId = obj.optLong("mediaBookId", -1L);

        coverStyle.setTitle(audioName);
        coverStyle.setAuthor(anchor);
        coverStyle.setContent(intro);
        // A mediaBookId of 0 still takes this branch, yet dispatch treats 0 as having no id and
        // falls through to the listener.
        if(mediaBookId != -1L){
            coverStyle.setCover(CommonUtility.getAudioCoverUrlByBid(mediaBookId));
        }else{
            coverStyle.setCover(CommonUtility.getAudioCoverUrlByBid(bid));
        }

        // The play-count tag is shown only for a positive count, while the image tag is shown for
        // every card.
        if(num >0){
            coverStyle.setTag1(String.format(BaseApplication.Companion.getINSTANCE().getResources().getString(R.string.discover_listen_play_count_prefix), ConvertUtil.getTotalCount(num)));
            coverStyle.setShowTag1(true);
        }
        coverStyle.setShowImgTag1(true);
    }

    @Override
    public void dispatch(ItemClickContext context) {
        // Without a positive id and without a listener, the click does nothing.
        if (getMediaBookId() > 0L) {
            HashMap<String, String> statParam = new HashMap<>();
            statParam.put("category", String.valueOf(getCategoryIndex()));
            RDM.stat("event_XF020", statParam);
            JumpHelper.jumpToAudioBook(context.getFromActivity(), getMediaBookId(), null);
        } else if (listener != null) {
            listener.dispatch(context);
        }
    }

    /**
     * Maps the eight listed category ids to 1 through 8; for example, 30013 gives 5 and 30001
     * gives 7. Any other id, including the default 0, gives 0.
     */
    public int getCategoryIndex(){
        int cIndex = 0;
        switch (categoryId) {
            case 20001:
                cIndex = 1;
                break;
            case 20014:
                cIndex = 2;
                break;
            case 20019:
                cIndex = 3;
                break;
            case 20037:
                cIndex = 4;
                break;
            case 30001:
                cIndex = 7;
                break;
            case 30020:
                cIndex = 6;
                break;
            case 30013:
                cIndex = 5;
                break;
            case 30008:
                cIndex = 8;
                break;
            default:
                cIndex = 0;
        }
        return cIndex;
    }
}
