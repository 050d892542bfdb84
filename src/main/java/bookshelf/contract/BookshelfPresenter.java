/*
 * Marker contract for the bookshelf presenter, adding nothing to the base presenter.
 */
package bookshelf.contract;

import com.qq.reader.core.utils.BaseContract;

public interface BookshelfPresenter extends BaseContract.BasePresenter {
}
