/*
 * Registers the reading page's overlay layers with a LayerManager in a fixed order. The order is
 * vote, activity exposure, the chapter comment layer if it is enabled, a flavor-specific
 * open-month layer, and then four ad layers in the order A, C, B, D. LayerManager draws and
 * dispatches in list order, so this order is also the paint order: later layers draw over earlier
 * ones on the same canvas. The ad layers are bound to the page switcher before they are
 * registered.
 */
package app.reader.layer;

import android.content.Context;

import reader.adv.layer.PageAdLayer;
import reader.adv.layer.PageAdLayerB;
import reader.adv.layer.PageAdLayerC;
import reader.adv.layer.PageAdLayerD;
import app.reader.layer.widget.LayerManager;
import app.reader.layer.widget.PageLayer;

import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.module.readpage.ReaderPageSwither;
import com.qq.reader.module.readpage.readerui.layer.ReaderPageLayerActiveExposure;
import com.qq.reader.module.readpage.readerui.layer.ReaderPageLayerChapterComment;
import com.qq.reader.module.readpage.readerui.layer.ReaderPageLayerOpenMonth;
import com.qq.reader.module.readpage.readerui.layer.ReaderPageLayerVote;

/**
 * 层工厂，用来生产页面对应的层
 */
public class LayerFactory {

    /**
     * 添加层
     */
    public static void addLayers(Context context, LayerManager manager, String bookId, ReaderPageSwither mReaderPageSwither){
        //vote
        ReaderPageLayerVote vote = new ReaderPageLayerVote(context);
        manager.addLayer(vote);
        //eventView
        ReaderPageLayerActiveExposure event = new ReaderPageLayerActiveExposure(context);
        manager.addLayer(event);

        //评论(章节点评)入口
        ReaderPageLayerChapterComment comment = new ReaderPageLayerChapterComment(context);
        // The comment layer is always constructed, but it is added only when the switcher does not
        // hide chapter comments. That choice is made once here and is not revisited if the setting
        // changes later.
        if (!mReaderPageSwither.isChapterCommentHidden()) {
            manager.addLayer(comment);
        }

        // This layer exists only in builds where the flavor check passes; other builds get one
        // layer fewer.
        if (FlavorUtils.isOPPO()) {
            ReaderPageLayerOpenMonth openMonthLayer = new ReaderPageLayerOpenMonth(context);
            manager.addLayer(openMonthLayer);
        }

        /**
         *   添加广告控件层
         */
        //广告A
        PageLayer adLayer = new PageAdLayer(context, bookId);
        // In the base PageLayer, bindSwitcher has an effect only when the layer's content view is
        // a ReaderViewGroup.
        adLayer.bindSwitcher(mReaderPageSwither);
        manager.addLayer(adLayer);

        //广告C
        PageLayer adLayerC = new PageAdLayerC(context, bookId);
        adLayerC.bindSwitcher(mReaderPageSwither);
        manager.addLayer(adLayerC);

        //广告B
        PageLayer adLayerB = new PageAdLayerB(context, bookId);
        adLayerB.bindSwitcher(mReaderPageSwither);
        manager.addLayer(adLayerB);

        //广告D
        PageLayer adLayerD = new PageAdLayerD(context, bookId);
        adLayerD.bindSwitcher(mReaderPageSwither);
        manager.addLayer(adLayerD);
    }

}
