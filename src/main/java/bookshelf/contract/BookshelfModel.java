/*
 * Marker contract for the bookshelf model, adding nothing to the base model.
 */
package bookshelf.contract;

import com.qq.reader.core.utils.BaseContract;

public interface BookshelfModel extends BaseContract.BaseModel {
}
