/*
 * Links a recommend view with its data provider: the constructor registers the presenter with the
 * view, and the view reads the loaded cards through getData.
 */
package app.base.biz.feature.recommend;

import app.bookstore.dataitem.BaseDataItem;

import com.qq.reader.core.utils.BaseContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 书架保存推荐：连接视图与数据
 */
public class RecommendPresenter implements BaseContract.BasePresenter {

    public RecommendViewContract view;
    public RecommendDataProvider dataProvider;

    public RecommendPresenter(RecommendViewContract view, RecommendDataProvider dataProvider) {
        this.view = view;
        this.dataProvider = dataProvider;
        if (view != null) {
            view.addPresenterToList(this);
        }
    }

    public RecommendDataProvider getDataProvider() {
        return dataProvider;
    }

    /**
     * 最近一次加载得到的卡片
     */
    public List<BaseDataItem> getData() {
        // Gives a new empty list when there is no provider or it has no items yet, so callers
        // never receive null.
        if (dataProvider == null || dataProvider.getItems() == null) {
            return new ArrayList<>();
        }
        return dataProvider.getItems();
    }

    @Override
    public void release() {
        // Only drops the view reference; the provider and its items stay reachable through this
        // presenter.
        view = null;
    }
}
