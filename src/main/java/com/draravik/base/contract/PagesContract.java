package com.draravik.base.contract;

import java.util.List;

/**
 * A status screen that loads its list page by page; option is 1 first load, 2 refresh, 3 load more.
 */
public interface PagesContract {
    interface View extends StatusContract.View {
        void getItemListSuccess(List dataList, int option);
    }

    interface Presenter<V extends View> extends StatusContract.Presenter<V> {
        void getItemList(int page, int option);
    }
}
