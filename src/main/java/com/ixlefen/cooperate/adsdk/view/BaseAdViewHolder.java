/*
 * Gives ad list items access to their ad container. getAdContainer looks the container up by id in
 * the item view and returns null when there is no item view or no such child.
 */
package com.ixlefen.cooperate.adsdk.view;

import android.view.View;

import com.qq.reader.widget.recyclerview.base.BaseViewHolder;
import com.ixlefen.cooperate.adsdk.R;

public class BaseAdViewHolder extends BaseViewHolder {
    public BaseAdViewHolder(View view) {
        super(view);
    }

    public AdConstraintLayout getAdContainer(){
        if(this.itemView == null){
            return null;
        }
        // The found view is cast to AdConstraintLayout, so a view of another type under this id
        // throws ClassCastException.
        return (AdConstraintLayout) this.itemView.findViewById(R.id.external_ad_sdk_item_container);
    }
}
