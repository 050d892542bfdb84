/*
 * Serves a coupon tree page: opening a shelved book, counting picks, reporting tree state, and
 * building a list of up to three books to show. getBookList fills that list first from the user's
 * cached read-end records that are still unfinished and rewrites that cache. It then tops up from
 * shelf marks, using ";"-joined ids to avoid listing a book twice. The read-end cache is keyed by
 * the logged-in user's uin and accessed through the application instance.
 */
package com.qq.reader.common.web.js.v2;

import android.app.Activity;
import android.content.Intent;

import app.config.AppSettings;
import app.readtask.AdSwitches;
import app.reader.readend.ReadEndManager;
import app.statistics.TreeProgressWidget;

import com.qq.reader.bookhandle.common.OpenBook;
import com.qq.reader.ReaderApplication;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.DateTimeUtils;
import com.qq.reader.entity.ReadEndBean;
import com.qq.reader.module.usertask.TreeBean;
import com.qq.reader.web.js.core.JsBridge;
import com.tencent.mars.xlog.Log;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSCouponTree extends JsBridge.JsHandler {
    public Activity mAct;

    public JSCouponTree() {
    }

    public JSCouponTree(Activity activity) {
        mAct = activity;
    }

    /**
     * Does nothing when the id has no stored mark; otherwise opens the reader from mAct.
     */
    public void onClickBook(String id) {
        Mark mark = BookmarkHandle.getInstance().getMarkByBookId(id);
        if (mark != null) {
            Intent intent = new Intent();
            intent.putExtra("com.qq.reader.mark", mark);
            OpenBook.openBook(intent, mAct);
        }
    }

    /**
     * Only "1" and "2" have any effect: each sets the static pickType and raises the stored pick
     * count by one, e.g. 4 becomes 5; any other value, including null, is ignored.
     */
    public void isPick(String type) {
        if (type != null && "2".equals(type)) {
            AppSettings.ChannelResolver.pickType = 2;
            int count = AppSettings.ChannelResolver.getPickCount(ReaderApplication.getInstance());
            AppSettings.ChannelResolver.setPickCount(ReaderApplication.getInstance(), count += 1);
        }
        if (type != null && "1".equals(type)) {
            AppSettings.ChannelResolver.pickType = 1;
            int count = AppSettings.ChannelResolver.getPickCount(ReaderApplication.getInstance());
            AppSettings.ChannelResolver.setPickCount(ReaderApplication.getInstance(), count += 1);
        }
    }

    /**
     * Returns "{}" when the tree widget has no bean yet.
     */
    public String treeParam() {
        TreeBean treeBean = TreeProgressWidget.getInstance().getTreeBean();
        JSONObject result = new JSONObject();
        if (treeBean != null) {
            try {
                result.put("isLogin", treeBean.isLogin());
                result.put("treeLevel", treeBean.getTreeLevel());
            } catch (JSONException e) {
                Log.printErrStackTrace(e, null, null);
            }
        }
        return result.toString();
    }

    public String getBookList() {
        // Pruning runs first, before the cached read-end records are loaded.
        ReadEndManager.getInstance().pruneOldRecords(ReaderApplication.getInstance());
        List<ReadEndBean> readEnds = GsonUtil.parseJsonToList(AdSwitches.getCachedReadEnds(ReaderApplication.getInstance(), BaseLoginManager.Companion.getLoginUser().getUin()), ReadEndBean.class);
        JSONObject jsonResult = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();

            String readEndStr = "";
            int readCount = 0;
            if (readEnds != null && readEnds.size() > 0) {
                // Stops after three unfinished books; records without an auto bookmark are
                // skipped, and each visited record has its read-end state refreshed from its mark
                // before the check.
                for (int i = 0; i < readEnds.size() && readCount < 3; i++) {
                    Mark mark = BookmarkHandle.getInstance().getAutoBookMark(readEnds.get(i).getBookId(), true);
                    if (mark == null) {
                        continue;
                    }
                    ReadEndBean bean = readEnds.get(i);
                    ReadEndManager.getInstance().refreshReadEnd(mark, bean);//刷新读完状态
                    if (!bean.isReadEnd()) {
                        JSONObject jsonObjectBook = new JSONObject();
                        jsonObjectBook.put("id", mark.getBookId());
                        jsonObjectBook.put("title", mark.getBookShortName());
                        jsonObjectBook.put("author", mark.getAuthor());
                        jsonObjectBook.put("coverBigUrl", mark.getImageURI());
                        jsonObjectBook.put("finallyReadTime", DateTimeUtils.timeForRecord(bean.getFinallyReadTime()));

                        jsonArray.put(jsonObjectBook);
                        readCount++;
                        // Ids are kept as "12;345;" so the shelf pass can match whole ids.
                        readEndStr += (mark.getBookId() + ";");
                    }
                }
            }
            // The whole list is saved back, including records past the point where three books
            // were found.
            String mJsonStr = GsonUtil.parseListToJson(readEnds);
            AdSwitches.saveCachedReadEnds(ReaderApplication.getInstance(), BaseLoginManager.Companion.getLoginUser().getUin(), mJsonStr);//保存最新readEnds到本地
            List<Mark> marks = null;
            String internalBookId = CommonConfig.getInternalBookIds(ReaderApplication.getInstance());
            // 读完列表不足3本时，用书架最近阅读补足
            while (readCount < 3) {
                marks = BookmarkHandle.getInstance().getAllMarks();
                long curTime = System.currentTimeMillis();
                if (marks == null) {
                    break;
                }
                if (marks.size() <= 0) {
                    break;
                }
                for (int i = 0; i < marks.size() && readCount < 3; i++) {
                    Mark mark = marks.get(i);
                    // Prefixing ";" lets ";id;" match whole ids only: with readEndStr "12;345;",
                    // id 345 matches but 34 does not.
                    int index = (";" + readEndStr).indexOf(";" + mark.getBookId() + ";"); // 判断最后阅读的书有阅读结束的标志
                    if (index != -1 || !(mark.getType() == 2 || mark.getType() == 3)) {
                        continue;
                    }
                    String bookId = mark.getBookId() + "";
                    // This is a plain substring test, so an id contained anywhere in the internal
                    // ids string is skipped.
                    if (internalBookId.indexOf(bookId) != -1) {
                        continue;
                    }
                    String percentStr = mark.getPercentStr();
                    float percent = 0;
                    // A value like "45.5%" gives 45.5; null, the unread label or an unparsable
                    // string leaves 0.
                    if (percentStr != null && !"未读".equals(percentStr)) {
                        try {
                            percent = new Float(percentStr.substring(0, percentStr.indexOf("%")));
                        } catch (Exception e) {
                            Log.e("数据转换异常——》", "书架列表阅读进度百分比转换异常");
                        }
                    }
                    // 3600000 * 24 is one day in milliseconds; books untouched for 90 or more
                    // whole days, or past 98 percent, are left out.
                    if ((curTime - mark.getOperateTime()) / (3600000 * 24) >= 90 || percent > 98) {
                        continue;
                    }
                    JSONObject jsonObjectBook = new JSONObject();
                    jsonObjectBook.put("id", mark.getBookId());
                    jsonObjectBook.put("title", mark.getBookShortName());
                    jsonObjectBook.put("author", mark.getAuthor());
                    jsonObjectBook.put("coverBigUrl", mark.getImageURI());
                    jsonObjectBook.put("finallyReadTime", DateTimeUtils.timeForRecord(mark.getOperateTime()));

                    jsonArray.put(jsonObjectBook);
                    readCount++;
                }
                break;
            }

            jsonResult.put("list", jsonArray);
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        }
        // If a JSON error occurs before the list is stored, "{}" is returned.
        return jsonResult.toString();
    }

    @SuppressWarnings("unused")
    private void initLastRead(List<Mark> marks) {
    }

}
