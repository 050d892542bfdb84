/*
 * Model side of the player screen contract; declares no methods of its own.
 */
package app.bookinfo;

import com.qq.reader.core.utils.BaseContract;

public interface PlayerBookModel extends BaseContract.BaseModel {
}
