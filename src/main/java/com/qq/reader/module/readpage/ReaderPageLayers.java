/*
 * Holds every layer of one page and broadcasts to them in insertion order: special-mode and
 * scroll-mode switches, drawing on a canvas for a given text line, and messages arriving on its
 * handler. Each message goes to all layers whatever they return, and handleMessage itself always
 * returns false.
 */
package com.qq.reader.module.readpage;

import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;

import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.talmero.kernel.QTextLine;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 一页书的所有层
 */
public class ReaderPageLayers implements Handler.Callback{
  protected List<ReaderPageLayer> layerViewList = new ArrayList<ReaderPageLayer>();

  private Handler reciveMsgHandler = new WeakReferenceHandler(this);

  public Handler getMsgHandler() {
    return reciveMsgHandler;
  }

  /**
   *  添加一个层
   */
  public void addLayerView(ReaderPageLayer temp) {
    layerViewList.add(temp);
  }

  /**
   *  获取一页书的所有层列表
   */
  public List<ReaderPageLayer> getReaderPageLayerList() {
    // Returns the live list rather than a copy, so changes made through it affect every later
    // broadcast.
    return layerViewList;
  }

  /**
   *  将所有的层设置为Special模式
   */
  public void changeLayerMode(Boolean Mode) {
    for (ReaderPageLayer temp : layerViewList) {
      temp.setSpecialMode(Mode);
    }
  }

  /**
   *  将所有的层设置为滚屏模式
   */
  public void changeLayerScrollMode(boolean Mode) {
    for (ReaderPageLayer temp : layerViewList) {
      temp.setScrollMode(Mode);
    }
  }

  /**
   *  这个是渲染一页书的所有层
   */
  protected void drawLayer(Canvas canvas,QTextLine line) {
      Log.i("TAG","drawLayer");
    for (ReaderPageLayer temp : layerViewList) {
      temp.drawInCanvas(canvas,line);

    }
  }

    @Override
    public boolean handleMessage(Message msg) {
    for (ReaderPageLayer temp : layerViewList) {
        temp.handleMessage(msg);
    }
        return false;
    }
}
