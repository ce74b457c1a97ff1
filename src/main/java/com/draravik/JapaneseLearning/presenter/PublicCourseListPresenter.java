/*
 * Loads pages of public courses filtered by a type and a sort order. Either it fetches an explicit
 * page, or it fetches the first page using values stored on the presenter. The setters only record
 * type and sort. getData then requests page 1 with them, while getPublicCourseList uses its own
 * arguments and leaves the stored values untouched. Both paths flat-map through RxBasicsFunc1,
 * bind to the lifecycle provider, apply RxSchedulersHelper.toMain(), and report to the same view
 * callbacks, so the view cannot tell which call produced a result.
 */
package com.draravik.JapaneseLearning.presenter;

import com.draravik.JapaneseLearning.api.Api;
import com.draravik.JapaneseLearning.bean.PublicCourseListBean;
import com.draravik.JapaneseLearning.contract.PublicCourseListContract;
import com.draravik.base.dao.factory.RetrofitFactory;
import com.draravik.base.dao.po.BasicsResponse;
import com.draravik.base.dao.rx.RxBasicsFunc1;
import com.draravik.base.dao.rx.RxBasicsObserver;
import com.draravik.base.dao.rx.RxSchedulersHelper;
import com.draravik.base.presenter.StatusPresenter;
import com.draravik.base.ui.activity.BasicsActivity;
import com.draravik.base.utils.LogUtils;

public class PublicCourseListPresenter extends StatusPresenter<PublicCourseListContract.View> implements PublicCourseListContract.Presenter{

    private Api apiService;
    /**
     * Both fields start as empty strings and are sent that way by getData until setType or setSort
     * changes them.
     */
    private String type = "";
    private String sort = "";

    public PublicCourseListPresenter(BasicsActivity context) {
        super(context);
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }

    /**
     * Setting a value does not reload. For example, setType("a") followed by getData() requests
     * page 1 with "a" and the current sort.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    @Override
    public void getPublicCourseList(String type, int pageNumber, String sort) {
        // The arguments here do not touch the stored fields. For example, getPublicCourseList("b",
        // 3, "c") asks for page 3 with "b" and "c", while type and sort keep their earlier values.
        // The fixed 15 is passed in the same position as in getData.
        apiService.getPublicCourseList(type,15,pageNumber,sort)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<PublicCourseListBean>>() {
                    @Override
                    protected void success(BasicsResponse<PublicCourseListBean> value) {
                        if (view != null)
                            view.getPublicCourseListSuccess(value.getData());
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        LogUtils.e("wcj","error   code  "+code+"   errormsg  "+errorMsg);
                        if (view != null)
                            view.getPbulicCourseListFail(errorMsg);
                    }
                });
    }

    /**
     * Always starts from page 1, so later pages have to be fetched through getPublicCourseList
     * with explicit arguments.
     */
    @Override
    public void getData() {
        // Loads the first page with the currently set type and sort
        apiService.getPublicCourseList(type,15,1,sort)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<PublicCourseListBean>>() {
                    @Override
                    protected void success(BasicsResponse<PublicCourseListBean> value) {
                        if (view != null)
                            view.getPublicCourseListSuccess(value.getData());
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // super.error runs before logging and the view callback, matching the
                        // explicit-page path.
                        super.error(code, errorMsg);
                        LogUtils.e("wcj","error   code  "+code+"   errormsg  "+errorMsg);
                        if (view != null)
                            view.getPbulicCourseListFail(errorMsg);
                    }
                });
    }
}
