/*
 * Keeps a JSON-stored list of reading records for each logged-in user, marking whether each book
 * was read to its end. Every public method except compareUpdateBook loads the current uin's list
 * from ReadConfig, changes it in memory, and writes the whole list back. Adding moves a book to
 * the front, removing drops every match, and a cleanup pass deletes records 90 or more days old.
 * compareUpdateBook re-checks a single record against the book's current state and clears the
 * read-end flag when newer content exists.
 */
package com.qq.reader.talmero.widget;

import android.content.Context;

import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.entity.ReadEndBean;
import com.qq.reader.talmero.appconfig.ReadConfig;
import com.qq.reader.service.login.LoginRouterService;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 阅读完成状态的book 管理
 */
public class ReadEndBooksManager {

    /**
     * volatile makes the double-checked creation in getInstance hand a fully built object to other
     * threads.
     */
    private static volatile ReadEndBooksManager mReadEndBooksManager;

    private ReadEndBooksManager() {
    }

    public static ReadEndBooksManager getInstance() {
        if (null == mReadEndBooksManager) {
            synchronized (ReadEndBooksManager.class) {
                if (null == mReadEndBooksManager) {
                    mReadEndBooksManager = new ReadEndBooksManager();
                }
            }
        }

        return mReadEndBooksManager;
    }

    /**
     * Type 2 records also keep the last chapter id and the finished flag. Type 3 records keep
     * whether the path ends in .trial. Other types get only id, flag, type and the current time.
     */
    private ReadEndBean createReadEndBean(Mark bookMark, boolean isReadEnd) {

        ReadEndBean bean = new ReadEndBean();
        bean.setBookId(bookMark.getBookId() + "");
        bean.setReadEnd(isReadEnd);
        bean.setType(bookMark.getType());
        bean.setFinallyReadTime(System.currentTimeMillis());
        if (bookMark.getType() == 2) {
            bean.setFinallyReadChapterId(bookMark.getCurChapterId());
            bean.setFinish(bookMark.isFinished());

        } else if (bookMark.getType() == 3) {
            String path = bookMark.getBookPath();
            if (path.endsWith(".trial")) {
                bean.setTrial(true);
            } else {
                bean.setTrial(false);
            }
        }
        return bean;
    }

    public void addDontReadEndBook(Mark bookMark, boolean isReadEnd, Context context) {
        if (bookMark == null) return;

        //内置书籍不存入
        if (CommonConfig.getInternalBookIds(context).indexOf(bookMark.getBookId() + "") != -1) return;

        ReadEndBean bookInfoBean = createReadEndBean(bookMark, isReadEnd);
        String bookId = bookInfoBean.getBookId();

        // Records are stored per uin, so after a user switch a different list is read.
        String uin = LoginRouterService.getLoginUIN(context);
        String jsonString = ReadConfig.getDontReadEndBooks(context, uin);
        List<ReadEndBean> beans = GsonUtil.parseJsonToList(jsonString, ReadEndBean.class);
        Iterator<ReadEndBean> iterator = beans.iterator();

        // Only the first 99 stored entries are checked for the same id; a duplicate at index 120,
        // for example, would stay next to the new entry.
        for (int i = 0; iterator.hasNext() && i < 99; i++) {
            ReadEndBean tempBean = iterator.next();
            String beanId = tempBean.getBookId();
            if (bookId.equals(beanId)) {
                //如果beans中已经有这本书，删除原bean
                iterator.remove();
            }
        }

        // Inserting at index 0 keeps the most recently added book first.
        beans.add(0, bookInfoBean);

        ReadConfig.setDontReadEndBooks(context, uin, GsonUtil.parseListToJson(beans));
    }

    /**
     * bookId must be non-null because equals is called on it; every stored match is removed, not
     * just the first.
     */
    public void removeDontReadEndBooks(String bookId, Context context) {

        String uin = LoginRouterService.getLoginUIN(context);
        String jsonString = ReadConfig.getDontReadEndBooks(context, uin);
        List<ReadEndBean> beans = GsonUtil.parseJsonToList(jsonString, ReadEndBean.class);
        Iterator<ReadEndBean> iterator = beans.iterator();

        while (iterator.hasNext()) {
            ReadEndBean tempBean = iterator.next();
            String beanId = tempBean.getBookId();
            if (bookId.equals(beanId)) {
                //如果beans中有这本书，删除该bean
                iterator.remove();
            }
        }


        ReadConfig.setDontReadEndBooks(context, uin, GsonUtil.parseListToJson(beans));
    }

    // 移除最近一次阅读已超过90天的记录
    public void filtration90DayBooks(Context context) {

        String uin = LoginRouterService.getLoginUIN(context);
        String jsonString = ReadConfig.getDontReadEndBooks(context, uin);
        List<ReadEndBean> beans = GsonUtil.parseJsonToList(jsonString, ReadEndBean.class);


        List<ReadEndBean> removeBeans = new ArrayList<ReadEndBean>();
        Long now = System.currentTimeMillis();
        // Matches are gathered first and then removed with removeAll, which compares using
        // ReadEndBean.equals.
        for (int i = beans.size() - 1; i >= 0; i--) {
            ReadEndBean bean = beans.get(i);

            long unreadTime = now - bean.getFinallyReadTime();
            // Integer division floors the age: 89 days 23 hours counts as 89 and is kept, while 90
            // days is removed. The divisor, 86,400,000, fits in an int.
            long days = unreadTime / (1000 * 60 * 60 * 24);
            if (days >= 90) {
                removeBeans.add(bean);
            }
        }

        beans.removeAll(removeBeans);

        ReadConfig.setDontReadEndBooks(context, uin, GsonUtil.parseListToJson(beans));
    }

    public ReadEndBean compareUpdateBook(Mark bookDbHelper, ReadEndBean readEndBean) {


        // The Mark and the record must both be type 2 or both type 3; any other pairing returns
        // the record unchanged.
        if (bookDbHelper.getType() == 2 && readEndBean.getType() == 2) {
            //如果最新章节大于记录的阅读结束的章节，更新
            if (!readEndBean.isFinish() && readEndBean.isReadEnd() && bookDbHelper.getTotalChapterCount() > readEndBean.getFinallyReadChapterId()) {
                readEndBean.setReadEnd(false);
            }

        } else if (bookDbHelper.getType() == 3 && readEndBean.getType() == 3) {

            // If a trial record's current path no longer ends in trial, the read-end flag is
            // cleared.
            if (readEndBean.isReadEnd() && readEndBean.isTrial()) {
                if (!bookDbHelper.getBookPath().endsWith("trial")) {
                    readEndBean.setReadEnd(false);
                }
            }


            String path = bookDbHelper.getBookPath();
            // replace swaps every occurrence of trial. If there is none, the path stays equal and
            // the file check is skipped.
            String qtebPath = path.replace("trial", "qteb");
            File qtebFile = new File(qtebPath);
            if (!qtebPath.equals(path) && qtebFile.exists()) {
                readEndBean.setReadEnd(false);
                return readEndBean;
            }

            String tebPath = path.replace("trial", "teb");
            File tebFile = new File(tebPath);
            if (!tebPath.equals(path) && tebFile.exists()) {
                readEndBean.setReadEnd(false);
                return readEndBean;
            }
        }


        // The same bean is changed in place and also returned.
        return readEndBean;
    }

}
