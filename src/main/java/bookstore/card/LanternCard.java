/*
 * Binds a row of four or five entry tiles, each with a title, an icon and a jump link, and reports
 * their exposure and clicks. bindView needs at least four elements and hides the fifth tile when
 * there are exactly four. A tile whose title equals a fixed string also shows a red dot, driven by
 * a stored flag in CommonConfig. Clicking that tile hides the dot through hideRedDot, clears the
 * flag and sends a permission-guarded broadcast. rankRedDot is the state that bindView, the click
 * handler and hideRedDot share.
 */
package bookstore.card;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bookstore.dataitem.BaseDataItem;
import app.broadcast.BroadcastActions;
import app.bookstore.listing.BookstoreStatUtils;
import app.jump.JumpUtils;

import com.qq.reader.bookstore.R;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonConstant;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

public class LanternCard extends BaseDataItem<DataItemBean> {

    /**
     * Set in bindView to the red-dot view of the matching tile, and stays null until such a tile
     * is bound. If several tiles match, the last one bound wins.
     */
    public ImageView rankRedDot;

    @Override
    public boolean bindView() throws Exception {

        if (holderRef == null || data == null) {
            return false;
        }

        BaseViewHolder holder = holderRef.get();

        List<DataItemElement> elements = data.getElements();

        // With fewer than four elements nothing is bound and false is returned. Four elements hide
        // lantern_5, and seven elements bind only the first five.
        if (null != elements && elements.size() >= 4) {
            Activity activity = getActivity();
            int elementSize = 5;
            if (elements.size() < 5) {
                elementSize = elements.size();
                View view = holder.getView(R.id.lantern_5);
                view.setVisibility(View.GONE);
            } else {
                View view = holder.getView(R.id.lantern_5);
                view.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < elementSize; i++) {
                DataItemElement element = elements.get(i);
                // A null element stops binding with false partway through, while tiles bound
                // earlier keep their text and listeners.
                if (element == null) {
                    return false;
                }
                //控制Element的position
                int position = i;
                // Tile containers are resolved by name, lantern_1 to lantern_5, and the title,
                // icon and dot views are then looked up inside that container.
                int layoutRes = CommonUtility.getResIdByString("lantern_" + (position + 1), R.id.class);
                View lantern_item_layout = holder.getView(layoutRes);
                TextView tv_lantern = holder.getView(R.id.tv_lantern, layoutRes);
                tv_lantern.setText(element.getTitle());
                ImageView iv_lantern = holder.getView(R.id.iv_lantern, layoutRes);
                // The icon loads only when there is a non-empty first URL; otherwise the view
                // keeps its earlier image.
                if (element.getImg() != null && element.getImg().length > 0 && !TextUtils.isEmpty(element.getImg()[0])) {
                    ImageUtils.loadLocalstoreIcon(iv_lantern, element.getImg()[0]);
                }
                if (!TextUtils.isEmpty(element.getTitle()) && element.getTitle().equals("榜单")) {
                    rankRedDot = holder.getView(R.id.iv_red_dot, layoutRes);
                    if (rankRedDot != null) {
                        // The dot's visibility follows the stored flag each time the tile is
                        // bound.
                        if (CommonConfig.isShowRankRedDot()) {
                            rankRedDot.setVisibility(View.VISIBLE);
                        } else {
                            rankRedDot.setVisibility(View.GONE);
                        }
                    }
                }
                lantern_item_layout.setOnClickListener(
                        view -> {
                            if (JumpUtils.canJump(element.getQurl())) {
                                if (activity != null) {
                                    JumpUtils.jump(activity, element.getQurl());
                                }
                            }
                            // The click is reported whether or not a jump happened, with the tile
                            // index as its position.
                            BookstoreStatUtils.reportClickWithAlg("J_035", LanternCard.this, "tab", String.valueOf(element.getId()), position, "");
                            if (!TextUtils.isEmpty(element.getTitle()) && element.getTitle().equals("榜单")) {
                                // 隐藏红点并置标记为false
                                hideRedDot();
                                // The flag is cleared after the dot is hidden, so later binds keep
                                // the dot hidden too.
                                CommonConfig.setShowRankRedDot(false);
                                // 状态发生变化 发送广播
                                Intent intent = new Intent();
                                intent.setAction(BroadcastActions.rankRedDotAction);
                                if (activity != null) {
                                    activity.sendBroadcast(intent, CommonConstant.BROADCAST_PERMISSION);
                                }
                            }
                        }
                );
            }
            return true;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_lantern_style;
    }

    @Override
    public void expose() {
        super.expose();

        if (data == null) {
            return;
        }

        List<DataItemElement> elements = data.getElements();
        // Uses the same minimum of four as bindView, so a card that would not bind reports
        // nothing; null elements are skipped here instead of stopping the loop.
        if (elements == null || elements.size() < 4) {
            return;
        }

        // Only the first five elements, the ones bindView can show, are reported for exposure.
        for (int i = 0; i < elements.size() && i < 5; i++) {
            DataItemElement element = elements.get(i);
            if (element == null) {
                continue;
            }
            BookstoreStatUtils.reportExposureAt("J_034", this, "tab", String.valueOf(element.getId()), i);
        }
    }

    /**
     * Affects only the red-dot view last captured in bindView, and does nothing before one is
     * found.
     */
    public void hideRedDot() {
        if (rankRedDot != null) {
            rankRedDot.setVisibility(View.GONE);
        }
    }
}
