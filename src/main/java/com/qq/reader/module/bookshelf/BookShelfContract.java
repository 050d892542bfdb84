/*
 * Groups the bookshelf's view, model and presenter contracts in one interface, so the three roles
 * share a single namespace. The view exposes the list widget and adapter and shows guide, footer,
 * share, menu and privacy UI. The model returns bookmark arrays by category and sorts lists. The
 * presenter takes user actions such as clicks, long clicks, selection, deletion, pinning and
 * sharing.
 */
package com.qq.reader.module.bookshelf;

import android.widget.ListView;

import com.qq.reader.common.mark.Mark;
import com.qq.reader.core.utils.BaseContract;
import com.qq.reader.cservice.cloud.CloudActionListener;
import com.qq.reader.module.bookshelf.view.BookShelfAdapter;

import java.util.ArrayList;

/**
 * 书架的接口定义集合
 */
public interface BookShelfContract {

    /**
     * 书架View接口
     */
    public interface View extends BaseContract.BaseView {

        BookShelfAdapter getBookListAdapter();

        ListView getBookListView();

        /**
         * 以下为首次条件、弱条件决策引导层
         */
        void initGuidView();

        void showGuide();

        void setShowGuideView(boolean show);

        void showCategoryOpDialog(ArrayList<Mark> data);

        void updateFootView();

        void showFooterView();

        void hideFooterView();

        void updateSelectView();

        /**
         * 展示分享给好友的ui
         *
         * @param title   分享理由
         * @param thumURL 分享缩略图
         */
        void showShareDialog(String title, String thumURL);

        /**
         * 展示书籍的长按操作时UI
         */
        void showLongClickMenu(int mDataCount);

        void showPrivateDialog();

        void importBooksMenu();

        void showMoreMenu();

    }

    /**
     * 书架模型接口
     */
    public interface Model extends BaseContract.BaseModel {

        /**
         * 获取书架数据
         */
        Mark[] getBookShelfBooksData(int categoryID);

        void doSort(ArrayList<Mark> data, int sort);

    }

    /**
     * 连接View层和Module层，获取数据后通知View刷新布局
     */
    public interface Presenter extends BaseContract.BasePresenter {

        /**
         * BookShelfModel.getBookShelfBooksData filters by such a category id and treats
         * Mark.CATEGORY_ALL_VALUE_ID as no filter.
         */
        void initBookList(int targetCategoryId);

        void onEmpty();

        void updateCloudList();

        /**
         * 书架刷新接口
         */
        void refresh();

        void edit();

        void toReadTimeInfo(int type, int day);

        void groupTo();

        void top();

        void cancelTop();

        void bookUpdateTip();

        void delBook(Mark mark, boolean onlyDelete);

        void commitFailCloudSyncBook(CloudActionListener listener);

        void onLongClick(int position);

        void search();

        void onClickBook(int pos);

        void onSelectBook(int pos);

        void shareTo();

        void more();

        void setPrivate(int isPrivate);

        /**
         * Two-outcome callback for a login attempt; neither method passes any data.
         */
        interface OnLoginListener {

            void onSuccess();

            void onFail();
        }
    }


}
