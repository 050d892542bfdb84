/*
 * Builds server request URLs and on-disk paths for online books, and moves chapter files from
 * older storage layouts into the current one. The current layout keeps each book in a folder named
 * by its id or cloud key under AccountConstant.BOOKS_ONLINE_PATH. That folder holds
 * <chapterId>.qct chapter files plus the book.q and chapter.q meta files. The path getters build
 * on getBookFolder and return null for invalid input. findBookChapter converts a legacy .txt or
 * .qrt chapter into an encrypted .qct through updateOldOnlineFile on first access, and the
 * synchronized methods share the class lock.
 */
package com.qq.reader.common.utils;

import android.text.TextUtils;

import app.net.http.AppConfig;

import com.qq.reader.common.account.AccountConstant;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.monitor.channel.ChannelConfig;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderIOTask;
import com.qq.reader.core.utils.FileUtils;
import com.qq.reader.core.utils.crypto.EasyEncrypt;
import com.tencent.mars.xlog.Log;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 网络书籍辅助工具
 */
public class OnlineTagUtils {
    // 本地元文件

    public static final String BOOKS_ONLINE_CHAPTER_FILE_TAG = "chapter.q";

    public static final String BOOKS_ONLINE_BOOK_FILE_TAG = "book.q";

    /**
     * URL_A joins query parameters; each P_ constant is a name= prefix whose value is appended
     * right after it.
     */
    public static final String URL_A = "&";
    public static final String URL_S = "?";
    public static final String P_CHAPTERS = "scids=";
    public static final String P_TO_CHANNEL = "origin=";

    public static final String P_CHAPTER_PRE = "usepreview=1";
    public static final String P_CHAPTER_ID = "fromChapId=";

    public static final String P_BOOK_ID = "bookId=";
    public static final String P_TYPE = "type=";
    public static final String P_TEXT_TYPE = "text_type=";
    public static final String P_NEW_AUTH = "tafauth=1";

    /**
     * useindex=1 is the default; requstBookDirDownloadUrl can swap the 1 for a given directory
     * number.
     */
    public static final String P_BOOKDIR = "useindex=1";

    /**
     * Fixed once, when the class is loaded, from AppConfig.platform at that moment.
     */
    public static final String P_PLATFORM = "c_platform=" + AppConfig.platform;

    /**
     * Only the length of this string matters: checkChapterId pads ids to it with leading zeros.
     */
    public static final String CHAPTER_ID_MODEL_STR = "00000";

    public static final String P_FROM_CHAPTER_ID = "fromChapId=";
    public static final String P_TO_CHAPTER_ID = "toChapId=";

    /**
     * 获取书的在线阅读请求地址
     */
    public static String RequstUrl(Mark book, String cloudKey) {
        StringBuffer url = new StringBuffer();
        // Outside the CoFree flavor, the mark's net channel is refreshed from ChannelConfig as a
        // side effect of building the URL.
        if (!FlavorUtils.isCoFree()) {
            book.setNetChannel(ChannelConfig.get(book.getBookId() + ""));
        }

        // Types 2 and 3 use the book endpoint, and type 4 uses the music endpoint with text_type=2
        // and cidtype=1; any other type returns an empty string.
        switch (book.getType()) {
            case 2:
            case 3:
                url.append(ServerUrl.READONLINE_BOOK_URL);
                url.append(P_BOOK_ID);
                // The cloud key replaces the numeric id only in the CoFree flavor and only when
                // non-empty, and in that case c_platform is added too.
                if (FlavorUtils.isCoFree() && !TextUtils.isEmpty(cloudKey)) {
                    url.append(cloudKey);
                    url.append(URL_A);
                    url.append(P_PLATFORM);
                } else {
                    url.append(book.getBookId());
                }
                url.append(URL_A);
                url.append(P_CHAPTER_PRE);
                url.append(URL_A);
                url.append(P_TYPE);
                url.append(0);
                url.append(URL_A);
                url.append(P_NEW_AUTH);
                url.append(URL_A);
                // The URL ends with an open scids= so the caller can append chapter ids. For
                // example, type 2, id 123 and not CoFree give READONLINE_BOOK_URL +
                // bookId=123&usepreview=1&type=0&tafauth=1&scids=.
                url.append(P_CHAPTERS);
                break;
            case 4:
                url.append(ServerUrl.READONLINE_MUSIC_URL);
                url.append(P_BOOK_ID);
                if (FlavorUtils.isCoFree() && !TextUtils.isEmpty(cloudKey)) {
                    url.append(cloudKey);
                    url.append(URL_A);
                    url.append(P_PLATFORM);
                } else {
                    url.append(book.getBookId());
                }
                url.append(URL_A);
                url.append(P_TEXT_TYPE);
                url.append(2);
                url.append(URL_A);
                url.append(P_TYPE);
                url.append(0);
                url.append(URL_A);
                url.append(P_NEW_AUTH);
                url.append(URL_A);
                url.append("cidtype=1");
                url.append(URL_A);
                url.append(P_CHAPTERS);
                break;
        }
        return url.toString();
    }

    /**
     * 检查chapterID使之成为5位长度
     */
    public static String checkChapterId(int chapterId) {
        String tempChapterId = chapterId + "";
        StringBuffer buffer = new StringBuffer();

        // Pads with leading zeros up to five characters: 7 becomes 00007, while ids of five or
        // more digits, such as 123456, are returned unchanged.
        for (int i = tempChapterId.length(); i < CHAPTER_ID_MODEL_STR.length(); i++) {
            buffer.append(0);
        }
        buffer.append(tempChapterId);
        return buffer.toString();
    }

    public static String checkChapterName(String name) {
        // Each CR and each LF becomes a space, so a CRLF pair turns into two spaces before
        // checkPath processes the name.
        name = name.replaceAll("\r|\n", " ");
        return CommonUtility.checkPath(new StringBuffer(name));
    }

    /**
     * 删除已经下载的章节
     *
     * @param delChapList
     */
    public static synchronized void delOnlineChapter(long bookId,
                                                     final List<Integer> delChapList) {
        delOnlineChapter("" + bookId, delChapList);
    }

    /**
     * 删除已经下载的章节
     *
     * @param bookId
     * @param delChapList
     */
    public static synchronized void delOnlineChapter(String bookId,
                                                     final List<Integer> delChapList) {
        // A null id, or a null or empty list, does nothing.
        if (bookId == null || delChapList == null || delChapList.size() <= 0)
            return;
        // Paths are resolved now, under the class lock, but the files are removed later on a
        // ReaderTaskHandler IO task. Chapter ids of zero or less give null paths, which the task
        // skips.
        final List<String> toDelChapterPaths = new ArrayList<String>();
        for (Integer chapId : delChapList) {
            toDelChapterPaths.add(OnlineTagUtils.getChapterFileAccess(bookId,
                    chapId));
        }
        ReaderIOTask deleteTask = new ReaderIOTask() {
            @Override
            public void run() {
                for (String path : toDelChapterPaths) {
                    if (TextUtils.isEmpty(path))
                        continue;
                    File file = new File(path);
                    if (file.exists()) {
                        // Each file is renamed to its path plus del before deletion; if the rename
                        // fails, the file is deleted under its original name.
                        File destFile = new File(path + "del");
                        if (file.renameTo(destFile)) {
                            file = destFile;
                        }
                        file.delete();
                    }
                }
            }
        };
        ReaderTaskHandler.getInstance().addTask(deleteTask);

    }

    /**
     * 查找章节文件，必要时把旧格式的章节文件迁移为新格式
     */

    public synchronized static File findBookChapter(Mark aMark) {
        // The numeric book id serves as the cloud key for both current and legacy paths.
        String cloudkey = "" + aMark.getBookId();
        String bookName = aMark.getBookName();
        int chapterId = aMark.getFetchChapterId();
        String chapterName = aMark.getChapterName();
        // Needs a book name and a positive fetch chapter id; otherwise it returns null without
        // touching the disk.
        if (bookName != null && chapterId > 0) {
            String newFolder = getBookFolder(aMark.getBookId());
            if (newFolder == null) {
                return null;
            }
            File checkFile = new File(newFolder);
            // If the id-named folder is missing, a legacy folder from getOldBookFolder is renamed
            // into its place; if there is none, an empty folder is created.
            if (!checkFile.exists()) {
                File oldNameDir = new File(
                        getOldBookFolder(cloudkey, bookName));
                if (oldNameDir.exists()) {
                    oldNameDir.renameTo(checkFile);
                } else {
                    FileUtils.mkdirsIfNotExit(checkFile);
                }
            }

            File bookAccess = new File(getBookAccess(cloudkey,
                    chapterId) + ".qct");
            // Lookup order for chapter 7: <folder>/7.qct, else <folder>/7.qrt, else the legacy
            // text file ending in 00007 plus the chapter name and .txt. That text file is renamed
            // to 7.qrt and then converted.
            if (!bookAccess.exists()) {
                File oldBookAccess = new File(getBookAccess(cloudkey, chapterId)
                        + ".qrt");
                if (!oldBookAccess.exists()) {
                    File oldTxtAccess = new File(getOldBookAccess(cloudkey,
                            bookName, chapterId, chapterName)
                            + ".txt");
                    if (!oldTxtAccess.exists()) {
                        // The old folder may already have been renamed to the new one.
                        oldTxtAccess = new File(checkFile, oldTxtAccess.getName());
                    }
                    if (oldTxtAccess.exists()) {
                        oldTxtAccess.renameTo(oldBookAccess);
                    }
                }
                // This also converts a .qrt that already existed; on an IOException the error is
                // only logged, and the .qct File is still returned.
                if (oldBookAccess.exists()) {
                    try {
                        OnlineTagUtils.updateOldOnlineFile(oldBookAccess,
                                bookAccess);
                    } catch (IOException e) {
                        Log.printErrStackTrace("OnlineTagHandle", e, null, null);
                    }
                }
            }
            // The returned File may not exist, so callers have to check before reading it.
            return bookAccess;
        }
        return null;
    }

    /**
     * 获取指定目录下章节文件的路径
     */

    public static String getChapterPath(String strPath, int chapterId) {
        // Returns an empty string, not null, for a null or empty folder or a chapter id of zero or
        // less. A slash is added only if missing, so (/a/b, 7) and (/a/b/, 7) both give
        // /a/b/7.qct.
        if (strPath == null || strPath.length() <= 0 || chapterId <= 0) {
            return "";
        }
        StringBuffer url = new StringBuffer();
        url.append(strPath);
        if (!strPath.endsWith("/")) {
            url.append("/");
        }
        url.append(chapterId);
        url.append(".qct");
        return url.toString();
    }

    public static String getBookAccess(String cloudkey, int chapterId) {

        // Same path as getChapterFileAccess but without the .qct extension, which findBookChapter
        // adds itself.
        if (cloudkey == null || cloudkey.length() <= 0 || chapterId <= 0) {

            return null;
        }
        return getBookFolder(cloudkey) + File.separator + chapterId;
    }

    public static String getOldBookAccess(String cloudkey, String booknName,
                                          int chapterId, String chapterName) {

        // Legacy layout: key and book name are joined with no separator, then a slash, then the
        // zero-padded chapter id directly followed by the cleaned chapter name, with no extension.
        // cloudkey must be non-null.
        if (cloudkey.length() <= 0 || booknName == null || chapterId <= 0
                || chapterName == null) {

            return null;
        }
        StringBuffer url = new StringBuffer();
        url.append(AccountConstant.BOOKS_ONLINE_PATH);
        url.append(cloudkey);
        url.append(booknName);
        url.append("/");
        url.append(checkChapterId(chapterId));
        url.append(checkChapterName(chapterName));
        return url.toString();
    }

    public static String getChapterFileAccess(String cloudkey, int chapterId) {
        // cloudkey must be non-null, since length() is called on it; an empty key or a chapter id
        // of zero or less yields null.
        if (cloudkey.length() <= 0 || chapterId <= 0) {

            return null;
        }
        return getBookFolder(cloudkey) + File.separator + chapterId
                + ".qct";
    }

    public static String getChapterFileAccess(long bookId, int chapterId) {
        return getChapterFileAccess("" + bookId, chapterId);
    }


    public static String getBookFolder(String cloudkey) {
        // For key 123 this gives BOOKS_ONLINE_PATH, a separator, then 123; an empty key yields
        // null and a null key throws.
        if (cloudkey.length() > 0)
            return new StringBuffer().append(AccountConstant.BOOKS_ONLINE_PATH).append(File.separator).append(cloudkey).toString();
        return null;
    }

    public static String getBookFolder(long bookId) {
        return getBookFolder("" + bookId);
    }


    public static String getOldBookFolder(String cloudkey, String booknName) {
        // Unlike getBookFolder, no separator goes between the key and the book name, and the name
        // is passed through checkPath.
        if (cloudkey.length() > 0 && booknName != null)
            return new StringBuffer().append(AccountConstant.BOOKS_ONLINE_PATH).append(File.separator).append(cloudkey).append(CommonUtility.checkPath(new StringBuffer(booknName))).toString();
        return null;
    }

    public static String getOldBookFolder(long bookId, String booknName) {
        return getOldBookFolder("" + bookId, booknName);
    }

    /**
     * 返回book.q的全路径
     */
    public static String getMetaInfoFilePath(String cloudKey) {
        // Null whenever getFileDir is null, which happens for an empty key.
        String fileDir = getFileDir(cloudKey);
        if (fileDir != null)
            return fileDir + BOOKS_ONLINE_BOOK_FILE_TAG;
        return null;
    }

    public static String getMetaInfoFilePath(long bookId) {
        return getMetaInfoFilePath("" + bookId);
    }

    /**
     * 返回chapter.q的全路径
     */
    public static String getTocFilePath(String cloudKey) {
        String fileDir = getFileDir(cloudKey);
        if (fileDir != null)
            return fileDir + BOOKS_ONLINE_CHAPTER_FILE_TAG;
        return null;
    }

    public static String getTocFilePath(long bookId) {
        return getTocFilePath("" + bookId);
    }

    /**
     * 返回chapter.q.temp的全路径
     */
    public static String getTempTocFilePath(String cloudKey) {
        // Appends .temp to the chapter.q path, giving chapter.q.temp in the same folder.
        String filPath = getTocFilePath(cloudKey);
        if (filPath != null)
            return filPath + ".temp";
        return null;
    }

    public static String getTempTocFilePath(long bookId) {
        return getTempTocFilePath("" + bookId);
    }

    /**
     * 返回book文件目录
     */
    public static String getFileDir(String cloudKey) {
        // Adds a trailing separator so file names can be appended directly.
        String bookFolder = getBookFolder(cloudKey);
        if (bookFolder != null) {
            bookFolder += File.separator;
        }
        return bookFolder;
    }

    public static String getFileDir(long bookId) {
        return getFileDir("" + bookId);
    }

    public static String getReadFileName(String cloudKey, int chapterId) {
        return getChapterFileAccess(cloudKey, chapterId);
    }

    public static String getZipFileName(long bookId, int chapterId) {
        return getZipFileName("" + bookId, chapterId);
    }

    public static String getZipFileName(String cloudKey, int chapterId) {
        // The zip name is the .qct chapter path plus .zip, for example <folder>/7.qct.zip.
        return getReadFileName(cloudKey, chapterId) + ".zip";
    }
    public static void updateOldOnlineFile(File source, File dest)
            throws IOException {
        // The buffer size sets the chunk each Encrypt call sees: every read of up to 1050 bytes is
        // encrypted on its own.
        byte[] buf = new byte[1050];
        int readCount = 0;
        BufferedInputStream in = null;
        FileOutputStream out = null;
        File destFile = null;
        DataOutputStream dataOutputStream = null;
        try {
            // Output goes first to dest plus .tmp, which is cleared beforehand, so dest appears
            // only by rename after the whole source has been written.
            destFile = new File(dest.getAbsolutePath() + ".tmp");
            FileUtils.forceDeleteFile(destFile);
            destFile.createNewFile();
            in = new BufferedInputStream(new FileInputStream(source));
            out = new FileOutputStream(destFile);
            dataOutputStream = new DataOutputStream(out);
            while ((readCount = in.read(buf)) != -1) {
                // Encrypt receives the full buffer, but only the first readCount bytes of its
                // result are written, so a final 300-byte read writes 300 bytes.
                dataOutputStream.write(EasyEncrypt.Encrypt(buf), 0, readCount);
            }

            // The source is deleted after the rename call whatever its result, but any exception
            // before this point leaves the source in place.
            destFile.renameTo(dest);
            source.delete();
        } finally {
            if (in != null)
                in.close();
            if (dataOutputStream != null)
                dataOutputStream.close();
            if (out != null)
                out.close();
            // After a successful rename the .tmp file no longer exists; otherwise the partial
            // output is removed here.
            if (destFile != null)
                FileUtils.forceDeleteFile(destFile);
        }
    }

    public synchronized static File findOnlineHistroy(Mark mark) {
        if (mark == null)
            return null;
        // A fetch chapter id of zero or less is reset to 1, together with the current chapter id,
        // on the passed mark itself, so the first chapter is looked up.
        if (mark.getFetchChapterId() <= 0) {
            mark.setCurChapterId(1);
            mark.setFetchChapterId(1);
        }
        return OnlineTagUtils.findBookChapter(mark);
    }

    /**
     * 获取书的目录下载地址
     *
     * @param book
     * @param cloudkey
     * @param bookDirNum
     */
    public static String requstBookDirDownloadUrl(Mark book, String cloudkey,
                                                  String bookDirNum) {
        StringBuilder url = new StringBuilder();
        // Types 2 and 3 get the book endpoint, and type 4 gets the music endpoint plus
        // text_type=2&; any other type starts directly with bookId=.
        switch (book.getType()) {
            case 2:
            case 3:
                url.append(ServerUrl.READONLINE_BOOK_URL);
                break;
            case 4:
                url.append(ServerUrl.READONLINE_MUSIC_URL);
                url.append(P_TEXT_TYPE);
                url.append(2);
                url.append(URL_A);
                break;
        }
        url.append(OnlineTagUtils.P_BOOK_ID);
        if (FlavorUtils.isCoFree() && !TextUtils.isEmpty(cloudkey)) {
            url.append(cloudkey);
        } else {
            url.append(book.getBookId());
        }
        url.append(URL_A);
        url.append(OnlineTagUtils.P_TYPE);
        url.append(0);
        url.append(URL_A);
        url.append(OnlineTagUtils.P_NEW_AUTH);
        url.append(URL_A);
        // In the CoFree flavor, a non-empty bookDirNum replaces the 1 in useindex=1, so 3 gives
        // useindex=3; the URL always ends with scids=0.
        if (FlavorUtils.isCoFree() && !TextUtils.isEmpty(bookDirNum)) {
            url.append(OnlineTagUtils.P_BOOKDIR.replace("=1", "=" + bookDirNum));
        } else {
            url.append(OnlineTagUtils.P_BOOKDIR);
        }
        url.append(URL_A);
        url.append(OnlineTagUtils.P_CHAPTERS);
        url.append(0);
        return url.toString();
    }

}
