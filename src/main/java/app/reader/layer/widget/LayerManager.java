/*
 * Keeps page layers in insertion order and fans each event out to all of them: handler messages,
 * menu and dialog visibility changes, and drawing. The handler is a WeakReferenceHandler with this
 * object as its callback, so messages sent to it arrive at handleMessage, which forwards them to
 * every layer.
 */
package app.reader.layer.widget;

import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;

import app.core.text.line.TextLine;

import com.qq.reader.core.utils.WeakReferenceHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理页面上的图层
 *
 */
public class LayerManager implements Handler.Callback {

    public List<PageLayer> layers = new ArrayList<PageLayer>();

    public Handler handler = new WeakReferenceHandler(this);

    public Handler getHandler() {
        return handler;
    }

    public List<PageLayer> getLayers() {
        return layers;
    }

    @Override
    public boolean handleMessage(Message msg) {
        for (PageLayer layer : layers) {
            layer.handleMessage(msg);
        }
        // The layers' return values are ignored, and the message is always reported as not
        // handled.
        return false;
    }

    /**
     * 添加层
     */
    public void addLayer(PageLayer layer) {
        layers.add(layer);
    }

    /**
     * 分发阅读器菜单visible/gone事件
     */
    public void dispatchMenuHidden(Boolean hidden) {
        // Every registered layer needs a content view before this runs, because the base PageLayer
        // sets that view's visibility directly.
        for (PageLayer layer : layers) {
            layer.setHiddenByMenu(hidden);
        }
    }

    /**
     * 分发阅读器弹出层visible/gone事件
     */
    public void dispatchDialogHidden(boolean hidden) {
        for (PageLayer layer : layers) {
            layer.setHiddenByDialog(hidden);
        }
    }

    /**
     * 绘制所有图层
     *
     * @param canvas
     */
    public void drawLayers(Canvas canvas, TextLine textLiner) {
        // Layers draw in the order they were added, so a later layer paints over an earlier one.
        for (PageLayer layer : layers) {
            layer.drawLayer(canvas, textLiner);
        }
    }

}
