/*
 * Presenter that pages through a teacher's earlier courses and delivers each page to the
 * TeacherOldCourseListContract view. It extends StatusPresenter and has two entry points. getData
 * takes no arguments, reads the teacherId field and always asks for page 1.
 * getTeacherOldCourseList takes the teacher id and page number as parameters and ignores the
 * field. Both send 15 as the page size and report to the same success and failure callbacks, so
 * the view cannot tell which request produced a reply.
 */
package com.draravik.JapaneseLearning.presenter;

import com.draravik.JapaneseLearning.api.Api;
import com.draravik.JapaneseLearning.bean.PublicCourseListBean;
import com.draravik.JapaneseLearning.contract.TeacherOldCourseListContract;
import com.draravik.base.dao.factory.RetrofitFactory;
import com.draravik.base.dao.po.BasicsResponse;
import com.draravik.base.dao.rx.RxBasicsFunc1;
import com.draravik.base.dao.rx.RxBasicsObserver;
import com.draravik.base.dao.rx.RxSchedulersHelper;
import com.draravik.base.presenter.StatusPresenter;
import com.draravik.base.ui.activity.BasicsActivity;
import com.draravik.base.utils.LogUtils;

public class TeacherOldCourseListPresenter extends StatusPresenter<TeacherOldCourseListContract.View>
        implements TeacherOldCourseListContract.Presenter {

    /**
     * Starts empty, so calling getData before setTeacherId sends an empty id.
     */
    private String teacherId=""; // 老师id

    /**
     * Created in the constructor and used by both request methods without a null check.
     */
    private Api apiService;

    public TeacherOldCourseListPresenter(BasicsActivity context) {
        super(context);
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }

    /**
     * Must be called before getData; getTeacherOldCourseList neither reads nor updates this field.
     */
    public void setTeacherId(String teacherId) {
        this.teacherId=teacherId;
    }

    @Override
    public void getData() {
        // Arguments go in the order id, page size 15, page number; the page is fixed at 1 here, so
        // repeated getData calls keep reloading the first page.
        apiService.getTeacherOldCourseList(teacherId,15,1)
                .flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<PublicCourseListBean>>() {
                    @Override
                    protected void success(BasicsResponse<PublicCourseListBean> value) {
                        if (view != null) {
                            view.getTeacherOldCourseListSuccess(value.getData());
                        }
                    }
                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        // Logs the code and message after the base handling, so failures appear in
                        // the log even when no view is attached.
                        LogUtils.e("wcj","error   code  "+code+"   errormsg  "+errorMsg);
                        if (view != null) {
                            view.getTeacherOldCourseListFail(errorMsg);
                        }
                    }
                });
    }

    /**
     * Requests the given page (15 per page) and reports to the same view callbacks as getData.
     */
    @Override
    public void getTeacherOldCourseList(String teacherId, int pageNumber) {
        // The teacherId parameter shadows the field, so this request can target a different
        // teacher than getData; pageNumber is sent without a range check.
        apiService.getTeacherOldCourseList(teacherId,15,pageNumber)
                .flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<PublicCourseListBean>>() {
                    @Override
                    protected void success(BasicsResponse<PublicCourseListBean> value) {
                        if (view != null) {
                            view.getTeacherOldCourseListSuccess(value.getData());
                        }
                    }
                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        // Same logging as getData, so a failure from either request method
                        // produces an identical log line.
                        LogUtils.e("wcj","error   code  "+code+"   errormsg  "+errorMsg);
                        if (view != null) {
                            view.getTeacherOldCourseListFail(errorMsg);
                        }
                    }
                });
    }
}
