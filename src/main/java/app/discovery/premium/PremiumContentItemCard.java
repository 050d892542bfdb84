/*
 * Binds one premium article to its row, showing the title, intro, formatted publish time and
 * image. Tapping the content area reports a click and opens the article URL. Each successful bind
 * reports an exposure. colDis is stamped at bind time and sent with both events.
 */
package app.discovery.premium;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bookstore.dataitem.BaseDataItem;
import app.jump.JumpHelper;

import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.DateTimeUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.module.discovery.premiumcontent.PremiumContentBean;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

/**
 * 优品内容 卡片
 */
public class PremiumContentItemCard extends BaseDataItem<PremiumContentBean> {

    /**
     * 卡片展现时间戳
     */
    public long colDis;
    /**
     * 上报点击事件
     *
     * @param id itemID
     */
    public final void reportClick(String id) {
        // Click and exposure share the page id "page_second_4" and the data type "articleid", and
        // both carry the current colDis.
        new ClickEvent.Builder("page_second_4")
                .setDataID(id)
                .setDataType("articleid")
                .setColDis(getColDis())
                .build()
                .commit();
    }

    /**
     * 上报曝光事件
     *
     * @param id itemID
     */
    public final void reportExposure(String id) {
        new ExposureEvent.Builder("page_second_4")
                .setDataID(id)
                .setDataType("articleid")
                .setColDis(getColDis())
                .build()
                .commit();
    }

    public long getColDis() {
        return colDis;
    }

    /**
     * This is the only setter for colDis; bindView calls it.
     */
    public void setColDis2(long value) {
        colDis = value;
    }

    @Override
    public int getLayoutId() {
        return 2131493867;
    }

    @Override
    public void setData(PremiumContentBean data) {
        super.setData(data);
    }

    @Override
    public boolean bindView() {

        BaseViewHolder viewHolder = holderRef.get();

        PremiumContentBean bean = this.data;
        // A missing bean or a lost activity makes the bind fail with nothing changed, not even
        // colDis.
        if (bean == null) return false;

        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }

        // colDis is reset on every bind, so a later click reports the latest bind time, not the
        // first.
        setColDis2(System.currentTimeMillis());
        ConstraintLayout clContent = viewHolder.getView(R.id.cl_content);
        TextView conceptTitle = viewHolder.getView(R.id.concept_title);
        // Lifting the line limit lets the full title and intro show.
        conceptTitle.setMaxLines(Integer.MAX_VALUE);
        TextView conceptContent = viewHolder.getView(R.id.concept_content);
        conceptContent.setMaxLines(Integer.MAX_VALUE);
        TextView conceptTime = viewHolder.getView(R.id.concept_time);
        ImageView ivPc = viewHolder.getView(R.id.iv_pc);
        View divider = viewHolder.getView(com.huawei.hms.pay.R.id.divider);

        conceptTitle.setText(bean.getTitle());
        conceptContent.setText(bean.getIntro());

        // 时间处理
        String time = String.format(CommonUtility.getStringById(R.string.premium_content_time), DateTimeUtils.shortTimeForComment(bean.getPublishTime()));
        // The publish time is shortened by DateTimeUtils and then placed into the
        // premium_content_time format string.
        conceptTime.setText(time);

        // 图片展示
        ImageUtils.loadLocalstoreIcon(ivPc, bean.getIntroImg());

        // 卡片点击
        clContent.setOnClickListener(view -> {

            // 埋点
            reportClick(bean.getArticleOuterId());
            // 跳转
            JumpHelper.openUrl(activity, bean.getUrl(), null);
        });

        // 上报曝光
        reportExposure(bean.getArticleOuterId());

        // True tells the caller the views were filled and the listeners set.
        return true;
    }
}
