/*
 * Builds the ad item that matches an AdvBean's style id. It inflates that item's layout into a new
 * holder, then hands it the bean and binds it.
 */
package com.ixlefen.cooperate.adsdk.dataitem;

import android.content.Context;
import android.view.LayoutInflater;

import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.adsdk.dataitem.impl.DataItemExternalAdvStyle10;
import com.ixlefen.cooperate.adsdk.dataitem.impl.DataItemExternalAdvStyle11;
import com.ixlefen.cooperate.adsdk.dataitem.impl.DataItemExternalAdvStyle12;
import com.ixlefen.cooperate.adsdk.dataitem.impl.DataItemExternalAdvStyle13;
import com.ixlefen.cooperate.adsdk.dataitem.impl.DataItemExternalAdvStyle14;
import com.ixlefen.cooperate.adsdk.dataitem.impl.DataItemExternalAdvStyle16;
import com.ixlefen.cooperate.adsdk.dataitem.impl.DataItemExternalAdvStyle17;
import com.ixlefen.cooperate.adsdk.dataitem.impl.DataItemExternalAdvStyle18;
import com.ixlefen.cooperate.adsdk.dataitem.impl.DataItemExternalAdvStyle19;
import com.ixlefen.cooperate.adsdk.dataitem.impl.DataItemExternalAdvStyle2;
import com.ixlefen.cooperate.adsdk.dataitem.impl.DataItemExternalAdvStyle20;
import com.ixlefen.cooperate.adsdk.dataitem.impl.DataItemExternalAdvStyle21;
import com.ixlefen.cooperate.adsdk.dataitem.impl.DataItemExternalAdvStyle22;
import com.ixlefen.cooperate.adsdk.dataitem.impl.DataItemExternalAdvStyle23;
import com.ixlefen.cooperate.adsdk.dataitem.impl.DataItemExternalAdvStyle24;
import com.ixlefen.cooperate.adsdk.dataitem.impl.DataItemExternalAdvStyle25;
import com.ixlefen.cooperate.adsdk.dataitem.impl.DataItemExternalAdvStyle26;
import com.ixlefen.cooperate.adsdk.dataitem.impl.DataItemExternalAdvStyle27;
import com.ixlefen.cooperate.adsdk.dataitem.impl.DataItemExternalAdvStyle28;
import com.ixlefen.cooperate.adsdk.dataitem.impl.DataItemExternalAdvStyle3;
import com.ixlefen.cooperate.adsdk.dataitem.impl.DataItemExternalAdvStyle30;
import com.ixlefen.cooperate.adsdk.dataitem.impl.DataItemExternalAdvStyle31;
import com.ixlefen.cooperate.adsdk.dataitem.impl.DataItemExternalAdvStyle33;
import com.ixlefen.cooperate.adsdk.dataitem.impl.DataItemExternalAdvStyle34;
import com.ixlefen.cooperate.adsdk.dataitem.impl.DataItemExternalAdvStyle35;
import com.ixlefen.cooperate.adsdk.dataitem.impl.DataItemExternalAdvStyle36;
import com.ixlefen.cooperate.adsdk.dataitem.impl.DataItemExternalAdvStyle37;
import com.ixlefen.cooperate.adsdk.dataitem.impl.DataItemExternalAdvStyle4;
import com.ixlefen.cooperate.adsdk.dataitem.impl.DataItemExternalAdvStyle5;
import com.ixlefen.cooperate.adsdk.dataitem.impl.DataItemExternalAdvStyle6;
import com.ixlefen.cooperate.adsdk.dataitem.impl.DataItemExternalAdvStyle7;
import com.ixlefen.cooperate.adsdk.dataitem.impl.DataItemExternalAdvStyle8;
import com.ixlefen.cooperate.adsdk.dataitem.impl.DataItemExternalAdvStyle9;
import com.ixlefen.cooperate.adsdk.constant.AdStyleType;
import com.ixlefen.cooperate.adsdk.model.AdvBean;
import com.ixlefen.cooperate.adsdk.view.BaseAdViewHolder;

/**
 * Title: DateItemExternalAdvBuilder
 */
public class DateItemExternalAdvBuilder {

    /**
     * Returns null for a null context or bean, or for a style id with no case below. Otherwise it
     * returns the created item even when binding failed or threw, so callers must not assume its
     * views are filled. A caller reaches the bound holder through getmViewHolder, which is soft
     * and may be cleared later.
     */
    public static AbsBaseDataItemAdv builder(Context context, AdvBean dataItemExternalAdv) {
        if (context == null || dataItemExternalAdv == null)
            return null;
        // The style id is logged before any branching, so unmatched ids still appear in the log.
        Log.i("builder", "style = " + dataItemExternalAdv.getStyleId());
        int styleId = dataItemExternalAdv.getStyleId();
        // Both ids go unchanged to the chosen item's constructor, and they later reach the
        // container's setStyleType during attachView.
        int platformId = dataItemExternalAdv.getPlatform();

        // Stays null when no case matches, because the switch has no default branch.
        AbsBaseDataItemAdv absBaseDataItemAdv = null;
        // Each case creates a distinct item class whose getResLayoutId picks the layout to
        // inflate. Adding a style means adding a case here, because no other mapping exists.
        switch (styleId) {
            case AdStyleType.BASE_EXTERNAL_ADV_STYLE2:
                absBaseDataItemAdv = new DataItemExternalAdvStyle2(context, platformId, styleId);
                break;
            case AdStyleType.BASE_EXTERNAL_ADV_STYLE3:
                absBaseDataItemAdv = new DataItemExternalAdvStyle3(context, platformId, styleId);
                break;
            case AdStyleType.BASE_EXTERNAL_ADV_STYLE4:
                absBaseDataItemAdv = new DataItemExternalAdvStyle4(context, platformId, styleId);
                break;
            case AdStyleType.BASE_EXTERNAL_ADV_STYLE5:
                absBaseDataItemAdv = new DataItemExternalAdvStyle5(context, platformId, styleId);
                break;
            case AdStyleType.BASE_EXTERNAL_ADV_STYLE6:
                absBaseDataItemAdv = new DataItemExternalAdvStyle6(context, platformId, styleId);
                break;
            case AdStyleType.BASE_EXTERNAL_ADV_STYLE7:
                absBaseDataItemAdv = new DataItemExternalAdvStyle7(context, platformId, styleId);
                break;
            case AdStyleType.BASE_EXTERNAL_ADV_STYLE8:
                absBaseDataItemAdv = new DataItemExternalAdvStyle8(context, platformId, styleId);
                break;
            case AdStyleType.BASE_EXTERNAL_ADV_STYLE9:
                absBaseDataItemAdv = new DataItemExternalAdvStyle9(context, platformId, styleId);
                break;
            case AdStyleType.BASE_EXTERNAL_ADV_STYLE10:
                absBaseDataItemAdv = new DataItemExternalAdvStyle10(context, platformId, styleId);
                break;
            case AdStyleType.BASE_EXTERNAL_ADV_STYLE11:
                absBaseDataItemAdv = new DataItemExternalAdvStyle11(context, platformId, styleId);
                break;
            case AdStyleType.BASE_EXTERNAL_ADV_STYLE12:
                absBaseDataItemAdv = new DataItemExternalAdvStyle12(context, platformId, styleId);
                break;
            case AdStyleType.BASE_EXTERNAL_ADV_STYLE13:
                absBaseDataItemAdv = new DataItemExternalAdvStyle13(context, platformId, styleId);
                break;
            case AdStyleType.BASE_EXTERNAL_ADV_STYLE14:
                absBaseDataItemAdv = new DataItemExternalAdvStyle14(context, platformId, styleId);
                break;
            // Style 15 and style 29 reuse the style 31 item class, but the original style id is
            // still passed in. As a result, the container receives 15 or 29 rather than 31.
            case AdStyleType.BASE_EXTERNAL_ADV_STYLE15:
            case AdStyleType.BASE_EXTERNAL_ADV_STYLE29:
                absBaseDataItemAdv = new DataItemExternalAdvStyle31(context, platformId, styleId);
                break;
            case AdStyleType.BASE_EXTERNAL_ADV_STYLE16:
                absBaseDataItemAdv = new DataItemExternalAdvStyle16(context, platformId, styleId);
                break;
            case AdStyleType.BASE_EXTERNAL_ADV_STYLE17:
                absBaseDataItemAdv = new DataItemExternalAdvStyle17(context, platformId, styleId);
                break;
            case AdStyleType.BASE_EXTERNAL_ADV_STYLE18:
                absBaseDataItemAdv = new DataItemExternalAdvStyle18(context, platformId, styleId);
                break;
            case AdStyleType.BASE_EXTERNAL_ADV_STYLE19:
                absBaseDataItemAdv = new DataItemExternalAdvStyle19(context, platformId, styleId);
                break;
            case AdStyleType.BASE_EXTERNAL_ADV_STYLE20:
                absBaseDataItemAdv = new DataItemExternalAdvStyle20(context, platformId, styleId);
                break;
            case AdStyleType.BASE_EXTERNAL_ADV_STYLE21:
                absBaseDataItemAdv = new DataItemExternalAdvStyle21(context, platformId, styleId);
                break;
            case AdStyleType.BASE_EXTERNAL_ADV_STYLE22:
                absBaseDataItemAdv = new DataItemExternalAdvStyle22(context, platformId, styleId);
                break;
            case AdStyleType.BASE_EXTERNAL_ADV_STYLE23:
                absBaseDataItemAdv = new DataItemExternalAdvStyle23(context, platformId, styleId);
                break;
            case AdStyleType.BASE_EXTERNAL_ADV_STYLE24:
                absBaseDataItemAdv = new DataItemExternalAdvStyle24(context, platformId, styleId);
                break;
            case AdStyleType.BASE_EXTERNAL_ADV_STYLE25:
                absBaseDataItemAdv = new DataItemExternalAdvStyle25(context, platformId, styleId);
                break;
            case AdStyleType.BASE_EXTERNAL_ADV_STYLE26:
                absBaseDataItemAdv = new DataItemExternalAdvStyle26(context, platformId, styleId);
                break;
            case AdStyleType.BASE_EXTERNAL_ADV_STYLE27:
                absBaseDataItemAdv = new DataItemExternalAdvStyle27(context, platformId, styleId);
                break;
            case AdStyleType.BASE_EXTERNAL_ADV_STYLE28:
                absBaseDataItemAdv = new DataItemExternalAdvStyle28(context, platformId, styleId);
                break;
            case AdStyleType.BASE_EXTERNAL_ADV_STYLE30:
                absBaseDataItemAdv = new DataItemExternalAdvStyle30(context, platformId, styleId);
                break;
            // The same class as the shared 15/29 branch above; this case passes 31 as its style
            // id.
            case AdStyleType.BASE_EXTERNAL_ADV_STYLE31:
                absBaseDataItemAdv = new DataItemExternalAdvStyle31(context, platformId, styleId);
                break;
            case AdStyleType.BASE_EXTERNAL_ADV_STYLE33:
                absBaseDataItemAdv = new DataItemExternalAdvStyle33(context, platformId, styleId);
                break;
            case AdStyleType.BASE_EXTERNAL_ADV_STYLE34:
                absBaseDataItemAdv = new DataItemExternalAdvStyle34(context, platformId, styleId);
                break;
            case AdStyleType.BASE_EXTERNAL_ADV_STYLE35:
                absBaseDataItemAdv = new DataItemExternalAdvStyle35(context, platformId, styleId);
                break;
            case AdStyleType.BASE_EXTERNAL_ADV_STYLE36:
                absBaseDataItemAdv = new DataItemExternalAdvStyle36(context, platformId, styleId);
                break;
            case AdStyleType.BASE_EXTERNAL_ADV_STYLE37:
                absBaseDataItemAdv = new DataItemExternalAdvStyle37(context, platformId, styleId);
                break;
        }
        try {
            if (absBaseDataItemAdv != null) {
                // Inflating with a null parent gives a detached view, and any layout_* attributes
                // on the layout's root are not applied.
                BaseAdViewHolder baseAdViewHolder = new BaseAdViewHolder(LayoutInflater.from(
                        context).inflate(absBaseDataItemAdv.getResLayoutId(), null));
                // The bean is set before binding so that the data is already in place when the
                // subclass fill inside attachView runs.
                absBaseDataItemAdv.setData(dataItemExternalAdv);
                // A fill that returns false hides the item view, yet the item is still returned
                // below.
                absBaseDataItemAdv.attachView(baseAdViewHolder);
            }
        } catch (Exception e) {
            // A failure in inflation or binding is only logged. The item built so far, if any, is
            // still returned.
            Log.printErrStackTrace(e, null, null);
        }

        // The caller receives the item together with its already bound holder.
        return absBaseDataItemAdv;
    }

}
