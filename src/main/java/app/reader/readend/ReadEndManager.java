/*
 * Keeps a per-login list of read-end records as JSON, read and written through AdSwitches under
 * the login uin and parsed by GsonUtil into ReadEndBean lists. Saving builds a bean from a Mark,
 * drops earlier records for the same book and puts the new one first, so the list runs from newest
 * to oldest. Other methods delete records by book id or by age, and refreshReadEnd turns a
 * finished record back to in progress when the Mark shows newer content.
 */
package app.reader.readend;

import android.content.Context;

import app.login.service.LoginHelper;
import app.readtask.AdSwitches;

import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.entity.ReadEndBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ReadEndManager{

    private static volatile ReadEndManager instance = null;

    private ReadEndManager(){
    }

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the lock ensures only one is created.
     */
    public static ReadEndManager getInstance(){
        if(instance == null){
            synchronized(ReadEndManager.class) {
                if (instance == null) {
                    instance=new ReadEndManager();
                }
            }
        }
        return instance;
    }

    private ReadEndBean createReadEndBean(Mark mark, boolean isReadEnd) {
        ReadEndBean readEndBean = new ReadEndBean();
        readEndBean.setBookId(mark.getBookId() + "");
        readEndBean.setReadEnd(isReadEnd);
        readEndBean.setType(mark.getType());
        readEndBean.setFinallyReadTime(System.currentTimeMillis());
        // Type 2 records the current chapter and the finish flag, type 3 records whether the file
        // path ends in .trial, and other types get neither.
        if (mark.getType() == 2) {
            readEndBean.setFinallyReadChapterId(mark.getCurChapterId());
            readEndBean.setFinish(mark.isFinished());
        }
        else if(mark.getType() == 3) {
            if(mark.getBookPath().endsWith(".trial")){
                readEndBean.setTrial(true);
            }
            else{
                readEndBean.setTrial(false);
            }
        }
        return readEndBean;
    }

    // 保存或更新阅读完毕的书籍
    public void saveReadEnd(Mark mark, boolean isReadEnd, Context context){
        if(mark == null){
            return;
        }
        //内置书籍不存
        if (CommonConfig.getInternalBookIds(context).indexOf("" + mark.getBookId()) != -1) {
            return;
        }
        ReadEndBean endBean = createReadEndBean(mark, isReadEnd);
        String newBookId = endBean.getBookId();
        String uin = LoginHelper.getLoginUin(context);
        //拿到记录
        String values = AdSwitches.getReadEndData(context, uin);
        List<ReadEndBean> list = GsonUtil.parseJsonToList(values, ReadEndBean.class);

        int index = 0;
        Iterator<ReadEndBean> iterator = list.iterator();
        // Only the first 99 stored records are checked for the same book id; a matching record
        // further down stays in the list beside the new one.
        while (iterator.hasNext() && index < 99) {
            ReadEndBean bean = iterator.next();
            String bookId = bean.getBookId();
            if (newBookId.equals(bookId)) {
                iterator.remove();
            }
            index ++;
        }
        //添加到头部
        list.add(0, endBean);
        String json = GsonUtil.parseListToJson(list);
        AdSwitches.saveReadEndData(context, uin, json);
    }

    //移除
    public void removeReadEnd(String bookId, Context context) {
        //拿到记录
        String uin = LoginHelper.getLoginUin(context);
        String values = AdSwitches.getReadEndData(context, uin);
        List<ReadEndBean> list = GsonUtil.parseJsonToList(values, ReadEndBean.class);

        Iterator<ReadEndBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            ReadEndBean bean = iterator.next();
            String beanBookId = bean.getBookId();
            // bookId must not be null because equals is called on it; every record with that id is
            // removed.
            if (bookId.equals(beanBookId)) {
                iterator.remove();
            }
        }
        String json = GsonUtil.parseListToJson(list);
        AdSwitches.saveReadEndData(context, uin, json);
    }

    //只保存三个months的上限
    public void pruneOldRecords(Context context) {
        String uid = LoginHelper.getLoginUin(context);
        String data = AdSwitches.getReadEndData(context, uid);
        List<ReadEndBean> list = GsonUtil.parseJsonToList(data, ReadEndBean.class);
        List<ReadEndBean> deleteList = new ArrayList<>();

        //最旧记录在后面，这里从后面向前遍历删除
        Long now = System.currentTimeMillis();
        for (int i = list.size() - 1; i >= 0; i --) {
            ReadEndBean bean = list.get(i);
            Long difference = now - bean.getFinallyReadTime();
            // Integer division counts whole days, so a record 89 days and 23 hours old gives 89
            // and is kept, while one 90 days old is removed.
            Long days = difference / (24 * 60 * 60 * 1000);
            if (days >= 90) {
                deleteList.add(bean);
            }
        }
        list.removeAll(deleteList);
        String json = GsonUtil.parseListToJson(list);
        AdSwitches.saveReadEndData(context, uid, json);
    }

    //1、更新阅读完毕记录 2、更新阅读中记录
    public ReadEndBean refreshReadEnd(Mark mark, ReadEndBean endBean) {
        // Changes the given bean in place and returns it; nothing changes unless the Mark and the
        // record share type 2 or type 3.
        if (mark.getType() == 2 && endBean.getType() == 2) {
            //如果阅读完毕，然后又有了更新
            if (!endBean.isFinish() && endBean.isReadEnd()) {
                //章节总数，将阅读完毕改为阅读中（已读）
                if (mark.getTotalChapterCount() > endBean.getFinallyReadChapterId()) {
                    endBean.setReadEnd(false);
                    return endBean;
                }
            }
        }
        //本地书外部导入转teb或在发布成网络书
        else if (mark.getType() == 3 && endBean.getType() == 3) {
            //试读变完整的
            if (endBean.isReadEnd() && endBean.isTrial() && !mark.getBookPath().endsWith("trial")) {
                endBean.setReadEnd(false);
            }
            String bookPath = mark.getBookPath();
            //存在完整版文件时改为阅读中
            String onlineBookPath = bookPath.replace("trial", "qteb");
            if (new File(onlineBookPath).exists()) {
                endBean.setReadEnd(false);
                return endBean;
            }
            onlineBookPath = bookPath.replace("trial", "teb");
            if (new File(onlineBookPath).exists()) {
                endBean.setReadEnd(false);
                return endBean;
            }
            return endBean;
        }
        return endBean;
    }
}
