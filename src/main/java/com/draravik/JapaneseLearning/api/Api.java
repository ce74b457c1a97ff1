/*
 * Declares the app's remote calls as a Retrofit service. Each method maps to one HTTP POST on a
 * relative path. Most calls send their arguments as form fields and return an RxJava Observable
 * that yields a BasicsResponse wrapping the bean for that call. The multipart image upload and the
 * picture verification code fetch are the exceptions: the latter returns the raw ResponseBody,
 * leaving the caller to read the bytes itself. Calls that take no arguments drop @FormUrlEncoded,
 * since Retrofit rejects a form-encoded method that has no @Field.
 */
package com.draravik.JapaneseLearning.api;

import com.draravik.JapaneseLearning.bean.AllPictureBooksListBean;
import com.draravik.JapaneseLearning.bean.AppointmentItemBean;
import com.draravik.JapaneseLearning.bean.BannerBean;
import com.draravik.JapaneseLearning.bean.ContactUsItemBean;
import com.draravik.JapaneseLearning.bean.EmptyBean;
import com.draravik.JapaneseLearning.bean.FailJumpBean;
import com.draravik.JapaneseLearning.bean.FeedbackTypeBean;
import com.draravik.JapaneseLearning.bean.FiftyIntroductionItemBean;
import com.draravik.JapaneseLearning.bean.IsAppointmentBean;
import com.draravik.JapaneseLearning.bean.LearningDetailsBean;
import com.draravik.JapaneseLearning.bean.LearningProgressListsBean;
import com.draravik.JapaneseLearning.bean.MarketLoadBean;
import com.draravik.JapaneseLearning.bean.MyCollectPictureBooksListBean;
import com.draravik.JapaneseLearning.bean.NewPictureBooksListBean;
import com.draravik.JapaneseLearning.bean.OfferReminderListItemBean;
import com.draravik.JapaneseLearning.bean.OriginDetailsBean;
import com.draravik.JapaneseLearning.bean.OriginListItemBean;
import com.draravik.JapaneseLearning.bean.PictureDetailsItemBean;
import com.draravik.JapaneseLearning.bean.PublicCourseDetailsBean;
import com.draravik.JapaneseLearning.bean.PublicCourseListBean;
import com.draravik.JapaneseLearning.bean.RecommendPublicCourseBean;
import com.draravik.JapaneseLearning.bean.StudyPlanBean;
import com.draravik.JapaneseLearning.bean.TeacherDetailsBean;
import com.draravik.JapaneseLearning.bean.TeacherRecommendBean;
import com.draravik.JapaneseLearning.bean.UploadHeaderBean;
import com.draravik.JapaneseLearning.bean.VersionInfoBean;
import com.draravik.JapaneseLearning.bean.WordsStudyItemBean;
import com.draravik.JapaneseLearning.bean.WordsTestBean;
import com.draravik.base.bean.UserInfo;
import com.draravik.base.dao.po.BasicsResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface Api {

    //获取单词测试题列表
    @FormUrlEncoded
    @POST("5d0de/1c7e8")
    Observable<BasicsResponse<List<WordsTestBean>>> getWordsTestList(@Field("questionType")String questionType,
                                                                     @Field("questionLabel")String questionLabel,
                                                                     @Field("rowNo")String rowNo,
                                                                     @Field("soundMarkType")String soundMarkType);
    //获取单词音标列表（50音图）
    @FormUrlEncoded
    @POST("d2640/edaefa")
    Observable<BasicsResponse<List<WordsStudyItemBean>>> getFiftyWordsReviewDetails(@Field("rome")String rome);
    //获取单词音标列表（50音图）
    @FormUrlEncoded
    @POST("d2640/5b4ae")
    Observable<BasicsResponse<List<WordsStudyItemBean>>> getWordsStudyDetails(@Field("vocabularyRow")String vocabularyRow,
                                                                              @Field("vocabularySoundMarkRow")String vocabularySoundMarkRow);
    //获取课程回顾(50音图)
    @FormUrlEncoded
    @POST("d2640/56ebc")
    Observable<BasicsResponse<List<FiftyIntroductionItemBean>>> getFiftyIntroductionLists(@Field("userId")String userId,
                                                                                          @Field("type")String type);
    //提交课程回顾结果
    @FormUrlEncoded
    @POST("d2640/36cdf3")
    Observable<BasicsResponse<EmptyBean>> sendPracticeResult(@Field("vocabularyRow")String vocabularyRow,
                                                             @Field("userId")String userId,
                                                             @Field("testResult")String testResult,
                                                             @Field("type")String type);

    //授课老师推荐
    @POST("5866f/dea0f")
    Observable<BasicsResponse<List<TeacherRecommendBean>>> getTeacherRecommendLists();
    //授课老师详情
    @FormUrlEncoded
    @POST("5866f/338952")
    Observable<BasicsResponse<TeacherDetailsBean>> getTeacherDetails(@Field("teacherId")String teacherId);
    //根据老师ID获取老课程列表
    @FormUrlEncoded
    @POST("5866f/askjd")
    Observable<BasicsResponse<PublicCourseListBean>> getTeacherOldCourseList(@Field("teacherId")String teacherId,
                                                                             @Field("pageSize")int pageSize,
                                                                             @Field("pageNumber")int pageNumber);


    //根据老师ID获取绘本列表
    @FormUrlEncoded
    @POST("37f3b/053ab2")
    Observable<BasicsResponse<NewPictureBooksListBean>> getTeacherPictureBooksList(@Field("author")String author,
                                                                                   @Field("pageNum")int pageNum,
                                                                                   @Field("pageSize")int pageSize);

    //获取语言课程学习进度列表
    @FormUrlEncoded
    @POST("cdd10/4d905")
    Observable<BasicsResponse<LearningProgressListsBean>> getLearningProgressLists(@Field("pageNumber")int pageNum,
                                                                                   @Field("pageSize")int pageSize);

    //获取语言课程学习详情
    @FormUrlEncoded
    @POST("cdd10/e4569e")
    Observable<BasicsResponse<LearningDetailsBean>> getLearningProgressDetails(@Field("processId")String processId,
                                                                               @Field("userId")String userId);
    //获取公开课列表
    @FormUrlEncoded
    @POST("e038d1/29a53")
    Observable<BasicsResponse<PublicCourseListBean>> getPublicCourseList(@Field("type")String type,
                                                                         @Field("pageSize")int pageSize,
                                                                         @Field("pageNumber")int pageNumber,
                                                                         @Field("sort")String sort);

    //获取推荐公开课列表
    @POST("e038d1/64c39")
    Observable<BasicsResponse<List<RecommendPublicCourseBean>>> getRecommendPublicCourseList();

    //获取出国留学列表
    @POST("8ebe1/oCes3k")
    Observable<BasicsResponse<List<OriginListItemBean>>> getOriginListData();

    //获取出国留学详情
    @FormUrlEncoded
    @POST("8ebe1/ew1js")
    Observable<BasicsResponse<OriginDetailsBean>> getOriginDetails(@Field("originId")String originId);

    //获取轮播图
    @FormUrlEncoded
    @POST("8ebe1/3ncyd")
    Observable<BasicsResponse<List<BannerBean>>> getBannerData(@Field("imgType") String imgType);

    //发送短信验证码
    @FormUrlEncoded
    @POST("b4ba8e/c482d")
    Observable<BasicsResponse<EmptyBean>> getPhoneCode(@Field("phone")String phoneNo,
                                                       @Field("uuid")String uuid,
                                                       @Field("checkCode")String checkCode);

    //登录
    @FormUrlEncoded
    @POST("b4ba8e/f8391")
    Observable<BasicsResponse<UserInfo>> phoneCodeLogin(@Field("phoneCode")String phoneCode,
                                                        @Field("phoneNo")String phoneNo,
                                                        @Field("market")String market,
                                                        @Field("ip")String ip,
                                                        @Field("idfa")String idfa,
                                                        @Field("uuid")String uuid,
                                                        @Field("appVersion")String appVersion,
                                                        @Field("phoneType")String phoneType,
                                                        @Field("phoneVersion")String phoneVersion);

    //登录
    @FormUrlEncoded
    @POST("b4ba8e/4c0b72")
    Observable<BasicsResponse<UserInfo>> checkTokenLogin(@Field("token")String token,
                                                         @Field("accessToken")String accessToken,
                                                         @Field("market")String market,
                                                         @Field("ip")String ip,
                                                         @Field("idfa")String idfa,
                                                         @Field("uuid")String uuid,
                                                         @Field("appVersion")String appVersion,
                                                         @Field("phoneType")String phoneType,
                                                         @Field("phoneVersion")String phoneVersion);
    //获取课程预约提醒列表
    @FormUrlEncoded
    @POST("e038d1/adawwc")
    Observable<BasicsResponse<List<OfferReminderListItemBean>>> getOfferReminderList(@Field("userId")String UserId);

    //开启课程预约
    @FormUrlEncoded
    @POST("8ebe1/asdef")
    Observable<BasicsResponse<EmptyBean>> openOfferReminder(@Field("courseId")String courseId,
                                                            @Field("userId")String UserId);
    //关闭课程预约
    @FormUrlEncoded
    @POST("8ebe1/qiCbh3")
    Observable<BasicsResponse<EmptyBean>> deleteOfferReminder(@Field("userId")String UserId,
                                                              @Field("courseId")String courseId);

    //检查APP版本更新
    @FormUrlEncoded
    @POST("8ebe1/ck1vsI")
    Observable<BasicsResponse<VersionInfoBean>> getVersionInfo(@Field("checkType")String checkType);

    //上传图片
    @Multipart    //注意这里一定要声明这是一个文件上传请求
    @POST("ad4749/5544")
    Observable<BasicsResponse<UploadHeaderBean>> uploadImage(@Part MultipartBody.Part file );
    //获取用户信息
    @FormUrlEncoded
    @POST("b4ba8e/asdgas")
    Observable<BasicsResponse<UserInfo>> getPersonInfo(@Field("userId")String UserId);

    //修改用户信息
    @FormUrlEncoded
    @POST("b4ba8e/d17d8")
    Observable<BasicsResponse<EmptyBean>> changePersonInfo(@Field("userId")String UserId,
                                                           @Field("userIcon")String userIcon,
                                                           @Field("signature")String signature,
                                                           @Field("nickName")String nickName,
                                                           @Field("wx")String wx);

    //获取联系我们列表
    @POST("8ebe1/af82d0")
    Observable<BasicsResponse<List<ContactUsItemBean>>> getContactUs();

    //获取渠道信息
    @POST("8ebe1/deIjf3")
    Observable<BasicsResponse<List<MarketLoadBean>>> getMarketLoad();

    //账户注销
    @FormUrlEncoded
    @POST("b4ba8e/gfGkw4")
    Observable<BasicsResponse<EmptyBean>> cannelAccount(@Field("userId")String userId);

    //获取失败跳转页面
    @POST("8ebe1/jaSd23")
    Observable<BasicsResponse<List<FailJumpBean>>> getFailJump();

    //获取预约课程所需数据
    @POST("8ebe1/djh37")
    Observable<BasicsResponse<List<AppointmentItemBean>>> getAppointmentData();

    //预约课程
    @FormUrlEncoded
    @POST("8ebe1/921a89d")
    Observable<BasicsResponse<EmptyBean>> appointmentCourse(@Field("userId")String userId,
                                                            @Field("phone")String phone,
                                                            @Field("time")String time,
                                                            @Field("type")String type);
    //提交好课申请
    @FormUrlEncoded
    @POST("8ebe1/91414")
    Observable<BasicsResponse<EmptyBean>> getGoodCourse(@Field("userId")String userId,
                                                            @Field("processTitle")String processTitle,
                                                            @Field("processId")String processId,
                                                            @Field("tel")String tel);
    //是否预约
    @FormUrlEncoded
    @POST("8ebe1/ashJcb")
    Observable<BasicsResponse<IsAppointmentBean>> getIsAppointment(@Field("userId")String userId);

    //获取所有绘本列表
    @FormUrlEncoded
    @POST("37f3b/08a9")
    Observable<BasicsResponse<AllPictureBooksListBean>> getAllPictureBooksList(@Field("pageNum")int pageNum,
                                                                              @Field("pageSize")int pageSize);
    //获取我的收藏
    @FormUrlEncoded
    @POST("37f3b/1fc14")
    Observable<BasicsResponse<MyCollectPictureBooksListBean>> getMyCollectPictureBooksList(@Field("userId")String userId,
                                                                                           @Field("pageNum")int pageNum,
                                                                                           @Field("pageSize")int pageSize);

    //提交绘本阅读进度并收藏
    @FormUrlEncoded
    @POST("37f3b/b8a5c")
    Observable<BasicsResponse<EmptyBean>> submitProgressAndCollect(@Field("bookId")String bookId,
                                                                    @Field("userId")String userId,
                                                                    @Field("readSchedule")int readSchedule,
                                                                    @Field("pages")int pages);
    //取消收藏
    @FormUrlEncoded
    @POST("37f3b/cec32")
    Observable<BasicsResponse<EmptyBean>> cannelPictureCollect(@Field("bookId")String bookId,
                                                               @Field("userId")String userId);
    //获取最新绘本列表
    @FormUrlEncoded
    @POST("37f3b/8fa4a")
    Observable<BasicsResponse<NewPictureBooksListBean>> getNewPictureBooksList(@Field("pageNum")int pageNum,
                                                                               @Field("pageSize")int pageSize);
    //用户反馈
    @FormUrlEncoded
    @POST("8ebe1/e5e49")
    Observable<BasicsResponse<EmptyBean>> sendFeedBack(@Field("userId")String userId,
                                                       @Field("backType")String backType,
                                                       @Field("backInfo")String backInfo,
                                                       @Field("backTel")String backTel);
    //获取反馈类型列表
    @POST("8ebe1/e5e33")
    Observable<BasicsResponse<List<FeedbackTypeBean>>> getFeedBackTypeLists();
    //获取绘本详情
    @FormUrlEncoded
    @POST("37f3b/2a6c")
    Observable<BasicsResponse<PictureDetailsItemBean>> getPictureDetails(@Field("bookId")String bookId,
                                                                         @Field("userId")String userId);
    //获取学习计划
    @POST("8ebe1/a6e21")
    Observable<BasicsResponse<StudyPlanBean>> getStudyPlan();
    //获取图片验证码
    @FormUrlEncoded
    @POST("3f17b8e/8c9df")
    Observable<ResponseBody> getBitmapCode(@Field("UUID")String UUID);
    //获取公开课详情
    @FormUrlEncoded
    @POST("e038d1/1dcc28")
    Observable<BasicsResponse<PublicCourseDetailsBean>> getPublicCourseDetails(@Field("courseId")String courseId,
                                                            @Field("userId")String userId);
    //提交学习计划
    @FormUrlEncoded
    @POST("b4ba8e/3ab1ab")
    Observable<BasicsResponse<EmptyBean>> submitStudyPlan(@Field("userId")String userId,
                                                          @Field("studyPlan")String studyPlan);

}
