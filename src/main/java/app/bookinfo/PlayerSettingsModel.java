package app.bookinfo;

import com.qq.reader.core.utils.BaseContract;

/**
 * Model side of the player screen contract: state of the book being played.
 */
public interface PlayerSettingsModel extends BaseContract.BaseModel  {

    /** True once the book's chapter data has loaded. */
    boolean isInitialized();

    boolean hasValidBookId();

    boolean isFreeBook();

    /** True when the book is on the shelf. */
    boolean isBookmarked();

    /** True when the downloaded audio needs no decryption. */
    boolean isNoDecrypt();

    String getBookName();
}
