/*
 * Presenter for paged lists: it keeps a page number for subclasses and fixes the page size.
 */
package com.draravik.base.presenter;

import com.draravik.base.contract.PagesContract;
import com.draravik.base.ui.activity.BasicsActivity;

public abstract class PagesPresenter<V extends PagesContract.View> extends StatusPresenter<V>
        implements PagesContract.Presenter<V> {
    /**
     * Starts at 0; only setPage changes it.
     */
    private int page;

    public PagesPresenter(BasicsActivity context) {
        super(context);
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Fixed at 15 items per page.
     */
    public int getPageSize() {
        return 15;
    }
}
