package app.bookinfo;

import com.qq.reader.core.utils.BaseContract;

/**
 * Player presenter contract; declares nothing beyond BaseContract.BasePresenter.
 */
public interface PlayerPresenter extends BaseContract.BasePresenter {

}
