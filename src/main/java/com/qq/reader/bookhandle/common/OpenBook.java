/*
 * Sends an intent that carries a Mark under "com.qq.reader.mark" to the right reader screen. A pdf
 * path goes to the pdf plug-in bridge, or to the plug-in download page when no installed handler
 * is found. Types 1, 2 and 4 go to goToTxt. Type 3 goes to goToTeb, which reads the teb trailer
 * and then also ends in goToTxt. goToTxt may change the Mark's type or encoding, record an auto
 * bookmark and write the Mark back into the intent before it starts ReaderPageActivity.
 */
package com.qq.reader.bookhandle.common;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qq.reader.bookhandle.R;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.bookhandle.utils.ResourceUtils;
import com.qq.reader.common.drm.teb.TebReader;
import com.qq.reader.common.mark.BookType;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.core.view.ReaderToast;
import com.tencent.mars.xlog.Log;

import app.plugin.handler.BasePluginHandler;
import app.plugin.manager.PluginHandlerManager;
import app.plugin.model.PluginInfo;
import com.qq.reader.pluginmodule.define.PluginType;
import plugin.repository.PluginRepository;

public class OpenBook {

  /**
   * A null intent or context returns without any toast or navigation.
   */
  public static void openBook(Intent intent, Context activity) {
    if (intent == null || activity == null) {
      return;
    }

    jumpByFileType(intent, activity);
  }

  private static void jumpByFileType(Intent intent, Context context) {
    if (intent == null || context == null) {
      return;
    }
    Mark mark = intent.getParcelableExtra("com.qq.reader.mark");

    if (mark == null) {
      // With no Mark in the intent nothing can be opened, so only a short toast is shown.
      ToastUtils.showToast_Short(context, R.string.lack_bookinfo_unable_read);
      return;
    }
    // A pdf is read by the installed pdf plug-in, through the plug-in bridge; else its download page opens.
    if (mark.getBookPath() != null && mark.getBookPath().toLowerCase().endsWith(".pdf")) {
      PluginInfo pluginInfo = PluginRepository.getInstance().getPlugin(PluginType.PLUGIN_TYPE_PDF);
      // A handler is looked up only when the repository knows a pdf plug-in; otherwise handler
      // stays null and the download branch runs.
      BasePluginHandler handler = pluginInfo == null ? null : PluginHandlerManager.getInstance().registerHandler(pluginInfo);
      if (handler != null && handler.isInstalled()) {
        // All extras of the incoming intent, Mark included, travel to the bridge, plus
        // "pluginname" set to "pdf".
        ARouter.getInstance().build("/app/pluign/bridgeactivity").with(intent.getExtras())
            .withString("pluginname", "pdf").navigation(context);
      } else {
        ARouter.getInstance().build("/plugin/download").withString("plugin_type", PluginType.PLUGIN_TYPE_PDF).navigation(context);
      }
      return;
    }
    // Local (1), txt (2), teb (3) and online (4) books open. Any other type returns with no toast and no activity.
    switch (mark.getType()) {
      case 4:
      case 1:
      case 2:
        goToTxt(intent, context);
        break;
      case 3:
        goToTeb(intent, context);
        break;
      default:
        break;
    }
  }

  private static void goToTxt(Intent intent, Context context) {

    Log.d("路线TXT。。。。。。", "。。。。。。。。");
    // The Mark is read again from the intent, so a caller must have put it under the same key.
    Mark mark = intent.getParcelableExtra("com.qq.reader.mark");

    // For a txt-type book with encoding 101, checkBookType decides the route. A result of 1 turns
    // it into a teb book (type 3) and adds "fileencrypt" only when the trailer reports encryption
    // type 0. Any other result resets the encoding to -1. Both routes save an auto bookmark.
    if (mark.getType() == 2
        && mark.getEncoding() == 101) {
      if (BookType.checkBookType(mark.getBookPath()) == 1) {

        mark.setType(3);

        TebReader.TebTrailer tebTrailer =
            TebReader.readTebTrailer(mark.getBookPath());

        if (tebTrailer != null) {
          int encryptType = tebTrailer.getEncrypted_type();
          if (encryptType == 0) {
            intent.putExtra("fileencrypt", encryptType);
          }
        }

        BookmarkHandle.getInstance().addAutoBookMark(mark, true);
      } else {

        mark.setEncoding(-1);
        BookmarkHandle.getInstance().addAutoBookMark(mark, true);
      }
      // The changed Mark is stored back so ReaderPageActivity receives the updated type or
      // encoding.
      intent.putExtra("com.qq.reader.mark", mark);

    } else if (mark.getType() == 1
        && mark.getEncoding() == 101) {

      // 判断是不是txt
      if (BookType.checkBookType(mark.getBookPath()) == 0) {
        mark.setEncoding(-1);
        intent.putExtra("com.qq.reader.mark", mark);
      }
    }

    // The component is named explicitly inside the app's own package instead of being resolved by
    // an action.
    intent.setClassName(context.getPackageName(),
        "com.qq.reader.activity.ReaderPageActivity");

    context.startActivity(intent);
  }

  private static void goToTeb(Intent intent, Context context) {

    Mark mark = intent.getParcelableExtra("com.qq.reader.mark");
    String bookPath = mark.getBookPath();

    Log.d("路线精排。。。。。。。。", bookPath);

    // 全本下载 epub下载完毕
    if (!mark.epubNeedDownload()) {
      Log.d("路线精排版下载完成。。。。。。。。", bookPath);
      TebReader.TebTrailer tebTrailer =
          TebReader.readTebTrailer(bookPath);

      // Without a readable trailer the method returns silently: no toast and no activity.
      if (null == tebTrailer) {
        return;
      }

      int encryptType = tebTrailer.getEncrypted_type();

      int type = tebTrailer.getTeb_book_type();

      if (encryptType == 0) {
        intent.putExtra("fileencrypt", encryptType);
      }

      // Only teb book type 101 opens. Here the Mark is type 3, so goToTxt skips both of its type 1
      // and 2 branches and just starts the reader.
      if (type == 101) {

        goToTxt(intent, context);
      } else {

        ReaderToast.makeText(context, ResourceUtils
                .getStringById(R.string.unrecognized_file_format),
            Toast.LENGTH_SHORT).show();
        Log.e("OpenBook",
            ResourceUtils.getStringById(R.string.unrecognized_file_format)
                + type);
      }

    }
    // 试读版本 epub
    else {
      Log.d("路线精排试读版。。。。。。。。", bookPath);
      // A trial copy is opened without reading any trailer, always marked with encryption type 0.
      intent.putExtra("fileencrypt", 0);
      goToTxt(intent, context);
    }
  }

}
