/*
 * Wraps an ExternalAdvCard as a list item: setAdvCard must come before inflateView or attachView,
 * which both delegate to the card, while parsing and clicks do nothing.
 */
package com.qq.reader.module.bookstore.qnative.item;

import android.content.Context;
import android.view.View;

import com.qq.reader.R;
import com.qq.reader.common.utils.ViewHolder;
import app.facade.click.ItemClickContext;
import com.qq.reader.module.adv.ExternalAdvCard;

import org.json.JSONObject;

public class ExternalAdvItem extends ListItem {
    private ExternalAdvCard baseCard;

    @Override
    public void parseData(JSONObject jsonObject) {

    }

    @Override
    public void gotoDetails(ItemClickContext mHandler) {
        // do nothing
    }

    /**
     * After the card binds the view, the divider between ad slots is made visible.
     */
    @Override
    public void attachView(View view, int dataPosition, String style1Type) {
        baseCard.attachView(view);
        //处理多广告位间分割线
        showDivider(view);
    }

    private void showDivider(View view) {
        final View divider = ViewHolder.get(view,R.id.localstore_adv_divider);
        // Layouts without the divider id are skipped.
        if(divider!=null){
            divider.setVisibility(View.VISIBLE);
        }
    }


    public void setAdvCard(ExternalAdvCard adv){
        this.baseCard=adv;
    }

    /**
     *  创建view
     */
    public View inflateView(Context context){

       return baseCard.inflateView(context);
    }

}
