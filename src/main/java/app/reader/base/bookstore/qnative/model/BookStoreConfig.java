package app.reader.base.bookstore.qnative.model;

import com.qq.reader.common.utils.CommonConfig;

/**
 * The store's settings that its pages read.
 */
public class BookStoreConfig {
    /**
     * The reader's preference (1 boy, 2 girl, 3 publish; 0 none chosen), as the store was opened with it.
     */
    public static int preferenceType = CommonConfig.getWebUserLike();
}
