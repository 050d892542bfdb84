/*
 * Shows a tag description card built from the first element of a DataItemBean's list, and reports
 * one exposure per element with its position.
 */
package bookstore.card;

import android.widget.TextView;

import app.bookstore.dataitem.BaseDataItem;
import app.bookstore.listing.BookstoreStatUtils;

import com.qq.reader.bookstore.R;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

public class TagHeadDesCard extends BaseDataItem<DataItemBean> {


    @Override
    public boolean bindView() throws Exception {
        if (holderRef == null || this.data == null) {
            return false;
        }
        BaseViewHolder holder = holderRef.get();
        List<DataItemElement> elements = data.getElements();
        if (elements == null || elements.size() < 1) {
            return false;
        }

        DataItemElement element = elements.get(0);

        TextView tvTitle = (TextView) holder.getView(R.id.tv_content);
        tvTitle.setText(element.getTitle() + ":" + element.getContent());
        TextView tvHot = (TextView) holder.getView(R.id.tv_hot);
        // The text is a fixed prefix followed by the hot value and unit concatenated directly,
        // with no space between them.
        tvHot.setText("最近一周有" + element.getHotValue() + element.getHotUnit());
        return true;
    }

    @Override
    public void expose() {
        super.expose();
        if (this.data == null) {
            return;
        }

        List<DataItemElement> elements = data.getElements();
        if (elements == null) {
            return;
        }

        for (int i = 0; i < elements.size(); i++) {
            DataItemElement element = elements.get(i);
            BookstoreStatUtils.reportExposureByPosition(this, "tab", String.valueOf(element.getId()), i);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.tag_head_des_layout;
    }

}
