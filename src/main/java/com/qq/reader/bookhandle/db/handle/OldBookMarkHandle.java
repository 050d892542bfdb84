/*
 * Reads the legacy bookshelf store in SQLite and turns its rows into Mark objects.
 * getAllAutoMarkDB and getAllAutoMarkDBHw query the caller's database. Each reads a fixed,
 * position-indexed column list ordered by add_time, skips incomplete rows, and maps each stored
 * type code to a Mark type. Each then calls DBErrorHandler to back up the bookmarks after a full
 * read or restore them after a failure. getOnlineBookCurChapter opens its own helper on a separate
 * online-history database file and builds a map of per-book chapter state keyed by online id. On
 * two build flavors it retries with fewer columns if the first query throws. All three methods are
 * synchronized static, so concurrent calls queue on the class lock.
 */
package com.qq.reader.bookhandle.db.handle;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qq.reader.bookhandle.exception.DBErrorHandler;
import com.qq.reader.bookhandle.mark.MarkBuilder;
import com.qq.reader.common.account.AccountConstant;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.db.SDSQLiteOpenHelper;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 旧的书籍数据操作
 *
 */
public class OldBookMarkHandle {
	
	/**
	 * Table read by both shelf readers; every query on it selects all rows, with no where clause.
	 */
	public static final String TABLE_NAME = "bookshelf";
	
    public static final String ID = "_id";					//id

    private static final String USER_MARK_CHAPTER_ID = "chapterid";
    
    private static final String USER_MARK_CHAPTER_OFFSET = "chapteroffset";

    private static final String USER_MARK_ADD_TIME = "addtime";

    public static final String BOOK_MARK_ID = "path";  //书籍唯一标识，路径
	public static final String BOOK_PATH_ID = "pathid";  //pathid(无实际意义)
    public static final String BOOK_NAME   = "name";
    
    public static final String BOOK_STARTPOINT = "startpoint";
    public static final String BOOK_DATE   = "date";
    public static final String BOOK_PERCENT= "percent";
    public static final String BOOK_DESCRIPTION= "description";			//简单描述		
    public static final String BOOK_AUTHOR= "author";
    public static final String BOOK_LAST_READ_TIME= "time";		//最近阅读时间
    public static final String BOOK_ENCODING= "encoding";				//编码格式
    /**
     * Stored integer type of a row, read at cursor index 9 and compared against the TYPE_
     * constants to pick how the Mark is built.
     */
    public static final String BOOK_TYPE= "type";
    public static final String BOOK_LENGTH= "length";
    public static final String BOOK_CATEGORY= "category";				//关联表id

    public static final String BOOK_NEW_CONTENT= "newcontent";
    public static final String BOOK_TRUEPAGE_BYTES= "truepagebytes";
    public static final String BOOK_TRUEPAGE_FONT= "truepagefont";
    public static final String BOOK_TRUEPAGE_CURPAGEINDEX= "truepagecurpageindex";
    public static final String BOOK_LAST_OPERATE_TIME= "add_time";
    public static final String BOOK_NET_ID = "book_id";					//网络id
    
    public static final String BOOK_LAST_UPDATE_TIME = "update_time";
    public static final String BOOK_LAST_UPDATE_CHAPTER = "update_chapter";
    public final static String BOOK_IS_FINISHED = "book_isfinished";
    public static final String BOOK_NET_CHANNEL = "channel_id";
    public static final String BOOK_SORT_INDEX = "sortindex";
    public static final String BOOK_COVER_URL = "cover_url";
    public static final String BOOK_SYNC_CLOUD_FLAG = "incloud";
    public static final String BOOK_DOWNLOADINFO = "downloadinfo";
    public static final String BOOK_LAST_READ_CHAPTER = "lastread_chapter";
    /**
     * Read only by getAllAutoMarkDB at index 27; the Hw reader puts the vip free end time at that
     * position instead.
     */
    public static final String BOOK_PRIVATE_PROPERTY = "private_property";
    /**
     * Read only by getAllAutoMarkDBHw, as a long at cursor index 27.
     */
    public static final String BOOK_VIP_FREE_END_TIME = "vipFreeEndTime";
    
    /**
     * Values of sortindex, passed through unchanged to Mark.setSortIndex by every branch of both
     * shelf readers.
     */
    public final static int BOOK_SORT_NORMAL = 0;		//未排序
    public final static int BOOK_SORT_TOP = 1;		//置顶
    
    /**分类名称*/
    private static final String CATEGORY_TABLE_NAME = "category";
    private static final String CATEGORY_TABLE_COLUMN_CN = "category_name";
    public static final String CATEGORY_UNKNOWN_VALUE = "未分组";	//默认分类
    public static final String CATEGORY_ONLINE_VALUE = "在线";
    public static final String CATEGORY_ALL_VALUE = "全部";
    
    /**
     * Of these codes, the shelf readers build marks only for 1, 2, 3, 4 and 8; rows stored with 0,
     * 5, 6 or 7 leave mark null and are left out of the result.
     */
    public static final int TYPE_AUTO_LOCAL = 1;	//本地书籍
    public static final int TYPE_CHAPTER_LOCAL = 2;//章节本地书籍
    public static final int TYPE_AUTO_DOWNLOAD = 3;//自动下载记录
    public static final int TYPE_AUTO_ONLINE = 4; //自动 网络存书数据
    public static final int TYPE_RECOMMEND = 5; 	//推荐
    public static final int TYPE_MUSIC = 6; 		//书籍鱼音乐
    public static final int TYPE_USER_ONLINE = 7; 	//用户操作的在线数据,由客户端同步做的其他类型同步成在线
    public static final int TYPE_TING = 8; 	//听
    public static final int TYPE_USER_LOCAL = 0; 	//用户操作的本地书籍

    /**
     * 在线表的表名
     */
    public static final String ONLINE_TABLE_NAME = "online";

    /**
     * 书籍id
     */
    public static final String ONLINE_ID = "onlineid";
    /**
     * 当前阅读的章节id
     */
    public static final String ONLINE_CHAPTER_ID = "chapterid";
    /**
     * 当前阅读的章节名
     */
    public static final String ONLINE_CHAPTER_NAME = "chaptername";
    
    /**
     * 章节自动购买标记
     */
    public static final String ONLINE_BOOK_AUTO_PAY = "autopay";
    
    /**
     * 自动优惠券标记
     */
    public static final String ONLINE_BOOK_AUTO_COUPON = "autocoupon";
    
    /**
     * 在线书籍的总章节数
     */
    public static final String ONLINE_CHAPTER_COUNTS = "chapternums";


    /**
     * Helper used only by getOnlineBookCurChapter to open the online-history database file; its
     * create and upgrade hooks do nothing, so the online table must already exist in that file,
     * otherwise the query throws and the caller's catch handles it.
     */
    private static class BookMarkDbHelper extends SDSQLiteOpenHelper
    {

        /**
         * Passes the file name, cursor factory and version straight to SDSQLiteOpenHelper;
         * getOnlineBookCurChapter always passes a null factory and version 10.
         */
        public BookMarkDbHelper(String databaseName,
                                SQLiteDatabase.CursorFactory factory, int version)
        {
            super(databaseName, factory, version);
        }

        /**
         * Empty body: no tables are created when the file is new.
         */
        @Override
        public void onCreate(SQLiteDatabase db)
        {
        }
        /**
         * Empty body: no migration runs when the stored version differs from the requested one.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
        }
    }    
    
    /**
     * 查询all书籍,除了在线书籍之外
     * 
     * @return 所有本地书籍列表
     */
    public synchronized static ArrayList<Mark> getAllAutoMarkDB(SQLiteDatabase db) {
        // The list is returned even when the query fails, so callers may get the rows converted
        // before the exception, or an empty list.
        ArrayList<Mark> markList = new ArrayList<Mark>();
        Cursor cursor = null; 
        boolean isSuccess = false;
        // Newest operation first; marks are appended in cursor order, so index 0 of the result is
        // the most recently operated book.
        String orderBy =  BOOK_LAST_OPERATE_TIME  + " DESC";
        // Column positions are fixed; every getter below reads by index, so inserting or
        // reordering a column here shifts all later reads.
        String[] columns = new String[]{
        		BOOK_MARK_ID,		//0. 书籍唯一标识，路径
                BOOK_NAME, 											//1
                BOOK_STARTPOINT, 									//2
                BOOK_DATE, 											//3
                BOOK_PERCENT,										//4
                BOOK_DESCRIPTION,									//5
                BOOK_AUTHOR,		//6
                BOOK_LAST_READ_TIME,		//7 最近阅读时间，判断是否未读用
                BOOK_ENCODING,				//8 书籍编码格式
                BOOK_TYPE,									//9 书籍 类型
                BOOK_LENGTH,								//10
                BOOK_CATEGORY,				//11 自定义分组查询
                BOOK_NEW_CONTENT,		//12 是否有新内容
                BOOK_TRUEPAGE_BYTES,									//13
                BOOK_TRUEPAGE_FONT,				//14 真分页时的字号
                BOOK_TRUEPAGE_CURPAGEINDEX,		//15 真分页时的当前打开页
                BOOK_LAST_OPERATE_TIME,		//16 最近操作时间，排序用
                BOOK_NET_ID,			//17
                BOOK_LAST_UPDATE_TIME,	//18
                BOOK_LAST_UPDATE_CHAPTER,	//19
                BOOK_IS_FINISHED,		//20
                BOOK_NET_CHANNEL,	//21 网络渠道号
                BOOK_SORT_INDEX,	//22
                BOOK_COVER_URL,				//23
                BOOK_SYNC_CLOUD_FLAG, //24
                BOOK_DOWNLOADINFO,	//25 离线章节下载信息
                BOOK_LAST_READ_CHAPTER,    //26 最后阅读章节
                BOOK_PRIVATE_PROPERTY      //27 私有属性，1表明私有，其他公开阅读
        };
        
        try
        {
            cursor = db.query(TABLE_NAME, columns, null, null,
                    null, null, orderBy); //查询

            // On an empty table moveToFirst is false, the loop is skipped, isSuccess still becomes
            // true and an empty list is backed up and returned.
            if (cursor.moveToFirst())
            {

                do
                {
                    String path = cursor.getString(0);			//书籍路径
                    String bookname = cursor.getString(1);	//书名
                    long bookpoint = 0;
                    // startpoint is stored as text; a null or non-numeric value makes parseLong
                    // throw, the exception is swallowed, and bookpoint stays 0.
                    String point = cursor.getString(2);  //书签
                    try{
                    	bookpoint = Long.parseLong(point);
                    }catch (Exception e) {
                    }
                    
                    String markdate = cursor.getString(3);	//时间
                    String percent = cursor.getString(4);		//百分比
                    String desc    = cursor.getString(5);		//简单描述
                    String author    = cursor.getString(6);	//作者
                    long lastReadTime    = cursor.getLong(7);	//阅读时间
                    int coding   = cursor.getInt(8);			//编码格式
                    int type   = cursor.getInt(9);			//书籍类型
                    long length    = cursor.getLong(10);		//书籍长度
                    int category = cursor.getInt(11);	//分类索引
                    // Any non-zero stored value counts as new content, e.g. 2 gives true and 0
                    // gives false.
                    boolean newcontent = cursor.getInt(12) == 0 ? false : true;//是否有新内容 
                    final float bytes = cursor.getFloat(13);
                    final int trueCurFont = cursor.getInt(14);
                    final long trueCurPageIndex = cursor.getLong(15);
                    long lastOperateTime = cursor.getLong(16);
                    long netBookId = cursor.getLong(17);		//网络id
                    long updateTime = cursor.getLong(18);	//更新时间
                    String updateChapter = cursor.getString(19);	//更新章节
                    int isFinished = cursor.getInt(20);	//是否完结
                    String channelId = cursor.getString(21);	//渠道号
                    int sortIndex = cursor.getInt(22);	//排序值：0:非置顶（默认） 1：置顶
                    String coverUrl = cursor.getString(23);//封面更新url 
                    int isSyncCloud = cursor.getInt(24); //是否同步过云端
                    final String downloadinfo = cursor.getString(25);
                    final String lastReadChapter = cursor.getString(26);//最后阅读章节名
                    final int privateProperty = cursor.getInt(27);//私有属性
                    
                    // Inside a do-while, continue jumps to the moveToNext condition, so only this
                    // row is dropped and the loop goes on; markdate is read only for this check.
                    if(null == path || null == bookname || markdate == null){
                        continue;
                    }
                    // 8 is TYPE_TING; these rows are built by MarkBuilder.buildTingMark from the
                    // net id and name, and carry no path, length, start point, percent or
                    // encoding.
                    if(type == 8)
                    {
                        Mark mark = MarkBuilder.buildTingMark(netBookId, bookname);
                        mark.setHasNewContent(newcontent)
                                .setAuthor(author)
                                .setRead(lastReadTime > 0)
                                .setOperateTime(lastOperateTime)
                                .setBookId(netBookId)
                                .setCategoryID(category)
                                .setLastUpdateTime(updateTime)
                                .setLastUpdateChapter(updateChapter)
                                .setFinished(isFinished)
                                .setNetChannel(channelId)
                                .setSortIndex(sortIndex)
                                .setDownloadInfo(downloadinfo)
                                .setLastReadChapterName(lastReadChapter)
                                .setPrivateProperty(privateProperty == 1?false:true);        
                         // The continue keeps the listen-book row out of the switch below, so it
                         // is added exactly once.
                         markList.add(mark);
                            continue;
                    }
                    Mark mark = null;
                    // Translates the stored type code to a Mark type code: 1 becomes 3 or 1, 2
                    // becomes 11, 4 becomes 2, and 3 stays 3; any other stored code falls through
                    // with mark still null.
                    switch (type) {
                        case TYPE_AUTO_LOCAL://2种本地书籍 互转添加，暂时这样
                            mark = new Mark();
                            // A stored local book with a net id is promoted, e.g. type 1 with
                            // book_id 12345 becomes Mark type 3 with bookId 12345, while book_id 0
                            // keeps Mark type 1 and no book id is set.
                            if(netBookId != 0){
                                mark.setType(3).setBookId(netBookId);
                            }else{
                                mark.setType(1);
                            }
                            mark.setBookPath(path)
                                    .setFileLength(length)
                                    .setBookName(bookname)
                                    .setStartPoint(bookpoint)
                                    .setPercentStr(percent)
                                    .setDescriptionStr(desc)
                                    .setAuthor(author)
                                    .setEncoding(coding)
                                    .setCategoryID(category)
                                    .setHasNewContent(newcontent)
                                    .setOperateTime(lastOperateTime)
                                    .setLastUpdateTime(updateTime)
                                    .setLastUpdateChapter(updateChapter)
                                    .setFinished(isFinished)
                                    .setNetChannel(channelId)
                                    .setSortIndex(sortIndex)
                                    .setDownloadInfo(downloadinfo)
                                    .setLastReadChapterName(lastReadChapter)
                                    .setPrivateProperty(privateProperty == 1?false:true);
                            break;
                        // Stored chapter-local books become Mark type 11 keyed by net id; no book
                        // path is set on them.
                        case TYPE_CHAPTER_LOCAL:
                            mark = new Mark();
                            mark.setType(11).setBookId(netBookId)
                                    .setFileLength(length).setBookName(bookname)
                                    .setStartPoint(bookpoint)
                                    .setPercentStr(percent).setDescriptionStr(desc)
                                    .setAuthor(author).setEncoding(coding)
                                    .setCategoryID(category).setHasNewContent(newcontent)
                                    .setOperateTime(lastOperateTime).setLastUpdateTime(updateTime)
                                    .setLastUpdateChapter(updateChapter).setFinished(isFinished)
                                    .setNetChannel(channelId).setSortIndex(sortIndex)
                                     .setDownloadInfo(downloadinfo)
                                     .setLastReadChapterName(lastReadChapter)
                                     .setPrivateProperty(privateProperty == 1?false:true);
                            break;
                        // Stored online records become Mark type 2, keyed by net id and without a
                        // book path.
                        case TYPE_AUTO_ONLINE:
                            mark = new Mark();
                            mark.setType(2).setBookId(netBookId)
                                    .setFileLength(length).setBookName(bookname)
                                    .setStartPoint(bookpoint)
                                    .setPercentStr(percent).setDescriptionStr(desc)
                                    .setAuthor(author).setEncoding(coding)
                                    .setCategoryID(category).setHasNewContent(newcontent)
                                    .setOperateTime(lastOperateTime)
                                     .setLastUpdateTime(updateTime)
                                     .setLastUpdateChapter(updateChapter)
                                     .setFinished(isFinished)
                                     .setNetChannel(channelId)
                                     .setSortIndex(sortIndex)
                                     .setDownloadInfo(downloadinfo)
                                     .setLastReadChapterName(lastReadChapter)
                                     .setPrivateProperty(privateProperty == 1?false:true);
                            break;
  
                        // Download records keep type 3 and both the path and the net id.
                        case TYPE_AUTO_DOWNLOAD:
                            mark = new Mark();
                            mark.setBookPath(path).setBookName(bookname).setType(TYPE_AUTO_DOWNLOAD)
                                    .setCategoryID(category).setBookId(netBookId)
                                    .setDownloadInfo(downloadinfo)
                                    .setStartPoint(bookpoint).setPercentStr(percent)
                                    .setDescriptionStr(desc).setAuthor(author)
                                    .setRead(lastReadTime > 0).setEncoding(coding)
                                    .setCategoryID(category).setHasNewContent(newcontent)
                                    .setOperateTime(lastOperateTime)
                                    .setLastUpdateTime(updateTime)
                                    .setLastUpdateChapter(updateChapter).setFinished(isFinished)
                                    .setNetChannel(channelId).setSortIndex(sortIndex)
                                    .setDownloadInfo(downloadinfo).setLastReadChapterName(lastReadChapter)
                                    .setPrivateProperty(privateProperty == 1?false:true);
                            break;
                    }
                    // Null here means the stored type matched no case, so the row is silently
                    // excluded.
                    if (null != mark) {
                        markList.add(mark);
                    }
                } while (cursor.moveToNext());

            }
            // Reached only after every row is converted; any exception in the loop skips this and
            // leaves isSuccess false.
            isSuccess = true;
        } catch (Exception e) {
            // The exception is logged rather than rethrown, so the caller still receives markList.
            Log.printErrStackTrace("BookmarkHandle", e, null, null);
            Log.e("DB", "getAllAutoMarkDB with exception: " + e.toString());
        }
        finally {
            // Cursor is null when db.query itself threw, hence the check before closing.
            if (cursor != null)
            {
                cursor.close();
            }
            // 读取成功则备份数据库，失败则尝试恢复
            if (isSuccess) {
                // A complete read triggers a backup; the meaning of the argument 0 is defined by
                // DBErrorHandler.
                DBErrorHandler.getInstance().backupBookmarks(0);
            } else {
                // After a failed read a restore is attempted, but the list returned by this call
                // still holds only what was read before the failure.
                DBErrorHandler.getInstance().restoreBookmarks(0);
            }
        }

        return markList;
    }
    
	
	/**
	 * 获取所有书籍信息，包含听书的vip免费截止时间
	 * */
	public synchronized static ArrayList<Mark> getAllAutoMarkDBHw(SQLiteDatabase db) {
		// Same flow as getAllAutoMarkDB, except that index 27 carries the vip free end time, which
		// is set on every mark; the private property is not read, and the read flag is also set
		// for types 1, 2 and 4.
		ArrayList<Mark> markList = new ArrayList<Mark>();
		
		Cursor cursor = null;
		boolean isSuccess = false;

		// Most recently operated books come first in the result.
		String orderBy = BOOK_LAST_OPERATE_TIME + " DESC";

		// Must stay in step with the index reads below; only position 27 differs from
		// getAllAutoMarkDB.
		String[] columns = new String[] { BOOK_MARK_ID, // 0 书籍唯一标识，路径
				BOOK_NAME, // 1
				BOOK_STARTPOINT, // 2
				BOOK_DATE, // 3
				BOOK_PERCENT, // 4
				BOOK_DESCRIPTION, // 5
				BOOK_AUTHOR, // 6
				BOOK_LAST_READ_TIME, // 7 最近阅读时间，判断是否未读用
				BOOK_ENCODING, // 8 书籍编码格式
				BOOK_TYPE, // 9 书籍 类型
				BOOK_LENGTH, // 10
				BOOK_CATEGORY, // 11 自定义分组查询
				BOOK_NEW_CONTENT, // 12 是否有新内容
				BOOK_TRUEPAGE_BYTES, // 13
				BOOK_TRUEPAGE_FONT, // 14 真分页时的字号
				BOOK_TRUEPAGE_CURPAGEINDEX, // 15 真分页时的当前打开页
				BOOK_LAST_OPERATE_TIME, // 16 最近操作时间，排序用
				BOOK_NET_ID, // 17
				BOOK_LAST_UPDATE_TIME, // 18
				BOOK_LAST_UPDATE_CHAPTER, // 19
				BOOK_IS_FINISHED, // 20
				BOOK_NET_CHANNEL, // 21 网络渠道号
				BOOK_SORT_INDEX, // 22
				BOOK_COVER_URL, // 23
				BOOK_SYNC_CLOUD_FLAG, // 24
				BOOK_DOWNLOADINFO, // 25 离线章节下载信息
				BOOK_LAST_READ_CHAPTER, // 26 最后阅读章节
				BOOK_VIP_FREE_END_TIME// 27 vip听免费截止时间
		};
		
		try {
			cursor = db.query(TABLE_NAME, columns, null, null, null, null,
					orderBy);

			// On an empty table this is false, and the method backs up and returns an empty list.
			if (cursor.moveToFirst()) {
				do {
					String path = cursor.getString(0);// 书籍路径
					String bookname = cursor.getString(1);// 书名
					long bookpoint = 0;
					String point = cursor.getString(2); // 书签
					try {
						// A null or non-numeric start point leaves bookpoint at 0 instead of
						// failing the whole read.
						bookpoint = Long.parseLong(point);
					} catch (Exception e) {
					}
					
					String markdate = cursor.getString(3);// 时间
					String percent = cursor.getString(4);// 百分比
					String desc = cursor.getString(5);// 简单描述
					String author = cursor.getString(6);// 作者
					long lastReadTime = cursor.getLong(7);// 阅读时间
					int coding = cursor.getInt(8);// 编码格式
					int type = cursor.getInt(9);// 书籍类型
					long length = cursor.getLong(10);// 书籍长度
					int category = cursor.getInt(11);// 分类索引
					boolean newcontent = cursor.getInt(12) == 0 ? false : true;// 是否有新内容
					final float bytes = cursor.getFloat(13);
					final int trueCurFont = cursor.getInt(14);
					final long trueCurPageIndex = cursor.getLong(15);
					long lastOperateTime = cursor.getLong(16);
					long netBookId = cursor.getLong(17);// 网络id
					long updateTime = cursor.getLong(18);// 更新时间
					String updateChapter = cursor.getString(19);// 更新章节
					int isFinished = cursor.getInt(20);// 是否完结
					String channelId = cursor.getString(21);// 渠道号
					int sortIndex = cursor.getInt(22);// 排序值：0:非置顶（默认） 1：置顶
					String coverUrl = cursor.getString(23);// 封面更新url
					int isSyncCloud = cursor.getInt(24); // 是否同步过云端
					final String downloadinfo = cursor.getString(25);
					final String lastReadChapter = cursor.getString(26);// 最后阅读章节名
					// Listen-book vip free end time, copied onto whichever Mark this row produces.
					final long vipFreeEndTime = cursor.getLong(27);// 听vip免费截止时间
					// Rows lacking path, name or date are skipped; continue proceeds to moveToNext
					// and does not end the loop.
					if (null == path || null == bookname || markdate == null) {
						continue;
					}
					
					// Listen books are built by MarkBuilder and added directly; the continue
					// bypasses the switch.
					if (type == TYPE_TING) {
						Mark mark = MarkBuilder.buildTingMark(netBookId,
								bookname);
						mark.setHasNewContent(newcontent).setAuthor(author)
								.setRead(lastReadTime > 0)
								.setOperateTime(lastOperateTime)
								.setBookId(netBookId).setCategoryID(category)
								.setLastUpdateTime(updateTime)
								.setLastUpdateChapter(updateChapter)
								.setFinished(isFinished).setNetChannel(channelId)
								.setSortIndex(sortIndex)
								.setDownloadInfo(downloadinfo)
								.setLastReadChapterName(lastReadChapter)
								.setVipFreeEndTime(vipFreeEndTime);
						markList.add(mark);
						continue;
					}
					Mark mark = null;
					switch (type) {
					// Same mapping as the other reader: stored 1 becomes Mark type 3 when a net id
					// exists, else 1.
					case TYPE_AUTO_LOCAL:// 2种本地书籍 互转添加，暂时这样
						mark = new Mark();
						// The if and else cover only the type and book-id call; the chain below
						// runs for both branches.
						if (netBookId != 0)
							mark.setType(3).setBookId(
									netBookId);
						else
							mark.setType(1);
						mark.setBookPath(path).setFileLength(length)
								.setBookName(bookname)
								.setStartPoint(bookpoint).setPercentStr(percent)
								.setDescriptionStr(desc).setAuthor(author)
								.setRead(lastReadTime > 0).setEncoding(coding)
								.setCategoryID(category)
								.setHasNewContent(newcontent)
								.setOperateTime(lastOperateTime)
								.setLastUpdateTime(updateTime)
								.setLastUpdateChapter(updateChapter)
								.setFinished(isFinished).setNetChannel(channelId)
								.setSortIndex(sortIndex)
								.setDownloadInfo(downloadinfo)
								.setLastReadChapterName(lastReadChapter)
								.setVipFreeEndTime(vipFreeEndTime); 
						break;
					// Stored 2 maps to Mark type 11, keyed by net id and without a path.
					case TYPE_CHAPTER_LOCAL:
						mark = new Mark();
						mark.setType(11).setBookId(netBookId)
								.setFileLength(length).setBookName(bookname)
								.setStartPoint(bookpoint)
								.setPercentStr(percent).setDescriptionStr(desc)
								.setAuthor(author).setRead(lastReadTime > 0)
								.setEncoding(coding).setCategoryID(category)
								.setHasNewContent(newcontent)
								.setOperateTime(lastOperateTime)
								.setLastUpdateTime(updateTime)
								.setLastUpdateChapter(updateChapter)
								.setFinished(isFinished).setNetChannel(channelId)
								.setSortIndex(sortIndex)
								.setDownloadInfo(downloadinfo)
								.setLastReadChapterName(lastReadChapter)
								.setVipFreeEndTime(vipFreeEndTime);// 听
						break;
					// Stored 4 maps to Mark type 2, keyed by net id and without a path.
					case TYPE_AUTO_ONLINE:
						mark = new Mark();
						mark.setType(2).setBookId(netBookId)
								.setFileLength(length).setBookName(bookname)
								.setStartPoint(bookpoint)
								.setPercentStr(percent).setDescriptionStr(desc)
								.setAuthor(author).setRead(lastReadTime > 0)
								.setEncoding(coding).setCategoryID(category)
								.setHasNewContent(newcontent)
								.setOperateTime(lastOperateTime)
								.setLastUpdateTime(updateTime)
								.setLastUpdateChapter(updateChapter)
								.setFinished(isFinished).setNetChannel(channelId)
								.setSortIndex(sortIndex)
								.setDownloadInfo(downloadinfo)
								.setLastReadChapterName(lastReadChapter)
								.setVipFreeEndTime(vipFreeEndTime);// 听
						break;
					// Stored 3 keeps type 3 and carries the path.
					case TYPE_AUTO_DOWNLOAD:
						mark = new Mark();
						mark.setBookPath(path).setBookName(bookname)
								.setType(TYPE_AUTO_DOWNLOAD)
								.setCategoryID(category).setBookId(netBookId)
								.setDownloadInfo(downloadinfo)
								.setStartPoint(bookpoint).setPercentStr(percent)
								.setDescriptionStr(desc).setAuthor(author)
								.setRead(lastReadTime > 0).setEncoding(coding)
								.setCategoryID(category)
								.setHasNewContent(newcontent)
								.setOperateTime(lastOperateTime)
								.setLastUpdateTime(updateTime)
								.setLastUpdateChapter(updateChapter)
								.setFinished(isFinished).setNetChannel(channelId)
								.setSortIndex(sortIndex)
								.setDownloadInfo(downloadinfo)
								.setLastReadChapterName(lastReadChapter)
								.setVipFreeEndTime(vipFreeEndTime);// 听
						break;
					}
					// Rows whose stored type matched no case leave mark null and are dropped.
					if (null != mark)
						markList.add(mark);
				} while (cursor.moveToNext());

			}
			// Set only after the whole cursor is consumed; this flag decides backup versus restore
			// below.
			isSuccess = true;
		} catch (Exception e) {
			Log.printErrStackTrace("BookmarkHandle", e, null, null);
			Log.e("DB", "getAllAutoMarkDB with exception: " + e.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			// 读取成功则备份数据库，失败则尝试恢复
			if (isSuccess) {
				// A full read triggers a backup of the bookmarks.
				DBErrorHandler.getInstance().backupBookmarks(0);
			} else {
				// A failed read triggers a restore, which does not change the list returned here.
				DBErrorHandler.getInstance().restoreBookmarks(0);
			}
		}
		
		return markList;

	}
	
    /**
     * 读取所有在线书籍的阅读章节
     */
    public synchronized static Map<Long, Mark> getOnlineBookCurChapter()
    {
        // A new helper is created on every call and closed in the finally block, so no connection
        // outlives the call.
        BookMarkDbHelper bookMarkDbHelper = null;
        SQLiteDatabase db = null;

        // Opens the online-history file named by AccountConstant with version 10; with the empty
        // hooks above this neither creates nor migrates tables.
        bookMarkDbHelper = new BookMarkDbHelper(
                AccountConstant.BOOKS_ONLINE_HISTORY_PATH_NEW, null, 10);// 打开数据库
        // Keyed by online id; if two rows share an id, the later put replaces the earlier mark.
        Map<Long, Mark> olineChapters = new HashMap<Long, Mark>();
        Cursor cursor = null;
        try
        {
            // getWritableDatabase is called even though the method only reads; if it throws, db
            // stays null and the catch below is entered.
            db = bookMarkDbHelper.getWritableDatabase();
            String[] columns = new String[] {
                    ONLINE_ID,// 书籍id
                    ONLINE_CHAPTER_ID, // 当前阅读的章节id
                    ONLINE_CHAPTER_NAME,// 当前阅读的章节名
                    ONLINE_BOOK_AUTO_PAY,// 自动购买标记
                    ONLINE_BOOK_AUTO_COUPON, ONLINE_CHAPTER_COUNTS};
            // Reads every row of the online table with no selection or ordering.
            cursor = db.query(ONLINE_TABLE_NAME, columns, null, null, null,
                    null, null); // 查询

            // 如果下一个元素位置值存在(不为)空，继续循环
            if (cursor.moveToFirst())
            {
                do
                {
                    long onlineid = cursor.getLong(0);
                    int chapterid = cursor.getInt(1);
                    String chaptername = cursor.getString(2);
                    // Only a stored 1 enables auto pay; 0, 2 or null all read as false, and the
                    // same rule applies to the coupon flag.
                    boolean isAutoPay = cursor.getInt(3)==1;
                    boolean isCouponOn = cursor.getInt(4)==1;
                    int chapterCounts = cursor.getInt(5);

                    // Each row yields a Mark built from its online id, carrying chapter id,
                    // chapter name, both auto flags and total chapter count.
                    Mark mark = MarkBuilder.buildMark(onlineid).setCurChapterId(chapterid).setChapterName(chaptername)
                    .setAutoPay(isAutoPay).setAutoCoupon(isCouponOn).setTotalChapterCount(chapterCounts);
                    olineChapters.put(onlineid, mark);

                } while (cursor.moveToNext());

            }
        }
        catch (Exception e) {
        	
        	// Only for the two flavors FlavorUtils checks here is a second query tried, with the
        	// autocoupon column left out; for all other flavors the error is just logged.
        	if (FlavorUtils.isHuaWei() || FlavorUtils.isVivo()) {
				// 不含自动优惠券列时的查询
				try {
					// If getWritableDatabase was what failed, db is null, this call throws, and
					// the inner catch only logs; marks put before the first failure stay in the
					// map, and rows read again replace them by id.
					cursor = db.query(ONLINE_TABLE_NAME, new String[] {
							ONLINE_ID,// 书籍id
							ONLINE_CHAPTER_ID, // 当前阅读的章节id
							ONLINE_CHAPTER_NAME,// 当前阅读的章节名
							ONLINE_BOOK_AUTO_PAY,// 自动购买标记
							ONLINE_CHAPTER_COUNTS,// 总章节数
					}, null, null, null, null, null);

					if (cursor.moveToFirst()) {
						do {
							long onlineid = cursor.getLong(0);
							int chapterid = cursor.getInt(1);
							String chaptername = cursor.getString(2);
							// Without the coupon column, setAutoCoupon is never called on these
							// marks.
							boolean isAutoPay = cursor.getInt(3)==1;
							int chapterCounts = cursor.getInt(4);

							Mark mark = MarkBuilder.buildMark(onlineid)
									.setCurChapterId(chapterid)
									.setChapterName(chaptername)
									.setAutoPay(isAutoPay)
									.setTotalChapterCount(chapterCounts);
							// Long.valueOf gives the same key that autoboxing gives in the first
							// pass, so entries for the same id replace each other.
							olineChapters.put(Long.valueOf(onlineid), mark);
						} while (cursor.moveToNext());
					}

				} catch (Exception e1) {
					// Failure of the retry is logged and the partly filled map is still returned.
					e1.printStackTrace();
					Log.printErrStackTrace("OnlineTagHandle huawei", e,
							null, null);
					Log.i("DB",
							"getAllOnlineTags huawei with exception: "
									+ e.toString());
				}

			}else{
		        // For other flavors the first failure is only logged; the method returns whatever
		        // rows were collected before it.
		        Log.printErrStackTrace("OnlineTagHandle", e, null, null);
		        Log.i("DB", "getAllOnlineTags with exception: " + e.toString());
			}
        }
        finally
        {
            // Closes whichever cursor was assigned last, whether from the first query or the
            // retry.
            if (cursor != null)
            {
                cursor.close();
            }
            // The helper is closed only when a database was actually opened.
            if (null != db)
            {
                bookMarkDbHelper.close();
            }
        }

        // Never null: on any failure the caller gets an empty or partly filled map.
        return olineChapters;
    }
 
}
