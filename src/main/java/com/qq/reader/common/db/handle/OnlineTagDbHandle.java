package com.qq.reader.common.db.handle;

/**
 * The online tag store under the name some screens use; it is {@link OnlineTagHandle}
 * (getInstance and getChapterFilePath are inherited, so both names reach the same store).
 */
public class OnlineTagDbHandle extends OnlineTagHandle {
    private OnlineTagDbHandle() {
    }
}
