/*
 * Reads and writes user-related values through SPUtils, all in its single preferences file. The
 * logged-in user is one JSON string under "SP_SP_USERINFO": setUserInfo serializes it with
 * GsonUtils, the getters parse it back on each call, and clearUser overwrites it with an empty
 * string. Each other pair stores one string or boolean under its own key, with the getter's
 * default used when the key is absent.
 */
package com.draravik.base.utils;

import android.content.Context;
import android.text.TextUtils;

import com.draravik.base.bean.UserInfo;

/**
 * 用户信息工具类
 */
public class UserUtil {

    public static void clearUser(Context context) {
        // Writing "" leaves the key in place, so the readers parse an empty string and treat a
        // null result as no user.
        SPUtils.getInstance().put(context, "SP_SP_USERINFO", "");
    }


    //判断用户是否已经登录
    public static boolean isLogin(Context context) {
        // Login rests only on a non-empty id in the stored JSON, so a saved user without an id
        // counts as logged out.
        return !TextUtils.isEmpty(getUserId(context));
    }

    /**
     * 获取保存的userId
     */
    public static String getUserId(Context context) {
        // Each call reads and parses the whole JSON again; nothing is cached.
        String info = (String) SPUtils.getInstance().get(context, "SP_SP_USERINFO", "");
        UserInfo user = GsonUtils.getInstance().fromJson(info, UserInfo.class);
        if (user != null) {
            return user.getId();
        }
        return "";
    }

    public static String getUserPhone(Context context) {
        String info = (String) SPUtils.getInstance().get(context, "SP_SP_USERINFO", "");
        UserInfo user = GsonUtils.getInstance().fromJson(info, UserInfo.class);
        if (user != null) {
            return user.getPhone();
        }
        return "";
    }

    //获取用户信息
    public static UserInfo getUserInfo(Context context) {
        String info = (String) SPUtils.getInstance().get(context, "SP_SP_USERINFO", "");
        // Returns whatever the parse gives, possibly null, where the other readers fall back to an
        // empty string.
        return GsonUtils.getInstance().fromJson(info, UserInfo.class);
    }

    //获取用户头像
    public static String getHeadImage(Context context) {
        String image = "";
        String info = (String) SPUtils.getInstance().get(context, "SP_SP_USERINFO", "");
        UserInfo user = GsonUtils.getInstance().fromJson(info, UserInfo.class);
        if (user != null) {
            image = user.getProfileUrl();
        }
        // The resolved URL is logged on each call, including an empty one.
        LogUtils.e("头像", "  头像 " + image);
        return image;
    }

    //保存用户信息
    public static void setUserInfo(Context context, UserInfo userInfo) {
        // The whole object replaces the previous JSON; stored fields are not merged with the new
        // ones.
        SPUtils.getInstance().put(context, "SP_SP_USERINFO", GsonUtils.getInstance().toJson(userInfo));
    }


    //获取 客服微信号
    public static String getContactUsWeChat(Context context) {
        return (String) SPUtils.getInstance().get(context, "contactUsWeChat", "");
    }

    //保存 客服电话
    public static void setContactUsTel(Context context, String tel) {
        // SPUtils.put ignores null, so a null tel keeps the previous number.
        SPUtils.getInstance().put(context, "contactUsTel", tel);
    }

    //获取 客服电话
    public static String getContactUsTel(Context context) {
        return (String) SPUtils.getInstance().get(context, "contactUsTel", "");
    }


    //保存 客服微信号
    public static void setContactUsWeChat(Context context, String weChat) {
        SPUtils.getInstance().put(context, "contactUsWeChat", weChat);
    }

    //获取  个人微信号
    public static String getUserWeChat(Context context) {
        return (String) SPUtils.getInstance().get(context, "UserWeChat", "");
    }


    //保存  个人微信号
    public static void setUserWeCHat(Context context, String weChat) {
        SPUtils.getInstance().put(context, "UserWeChat", weChat);
    }

    //获取 学习专区提交资料状态
    public static boolean getIsSubmitAiStudy(Context context) {

        // The Boolean default makes SPUtils return a Boolean, which the cast unboxes; an absent
        // key reads as not submitted.
        return (boolean) SPUtils.getInstance().get(context, "IsSubmitAiStudy", false);

    }

    //保存 学习专区提交资料状态
    public static void setIsSubmitAiStudy(Context context, boolean isSubmitAiStudy) {
        SPUtils.getInstance().put(context, "IsSubmitAiStudy", isSubmitAiStudy);
    }

    //获取 学习专区本地保存的学习目标资料
    public static String getLocalStudyContent(Context context) {
        return (String) SPUtils.getInstance().get(context, "localStudyContent", "");
    }

    //保存 学习专区本地学习目标资料
    public static void setLocalStudyContent(Context context, String localStudyContent) {
        SPUtils.getInstance().put(context, "localStudyContent", localStudyContent);
    }


    //获取 市场链接
    public static String getMarketUrl(Context context) {
        return (String) SPUtils.getInstance().get(context, "marketUrl", "");
    }

    //保存 市场链接
    public static void setMarketUrl(Context context, String marketUrl) {
        SPUtils.getInstance().put(context, "marketUrl", marketUrl);
    }


    //获取 是否开启推送
    public static boolean getIsOpenPush(Context context) {

        return (boolean) SPUtils.getInstance().get(context, "IsOpenPush", false);

    }

    //保存 是否开启推送
    public static void setIsOpenPush(Context context, boolean isOpenPush) {
        SPUtils.getInstance().put(context, "IsOpenPush", isOpenPush);
    }


    //获取 是否还没点击过方块创作按钮
    public static boolean getIsFirstWrite(Context context) {

        // Defaults to true, so the flag reads as not yet clicked until false is stored.
        return (boolean) SPUtils.getInstance().get(context, "IsFirstWrite", true);

    }

    //保存 是否还没点击过方块创作按钮
    public static void setIsFirstWrite(Context context, boolean isFirstWrite) {
        SPUtils.getInstance().put(context, "IsFirstWrite", isFirstWrite);
    }



    //获取  开屏页是否为第一次跳到 看文配图
    public static boolean getIsFirstEnterWrite(Context context) {

        // Same true default as IsFirstWrite: an absent key means the first jump has not happened.
        return (boolean) SPUtils.getInstance().get(context, "IsFirstEnterWrite", true);

    }

    //保存  开屏页是否为第一次跳到 看文配图
    public static void setIsFirstEnterWrite(Context context, boolean IsFirstEnterWrite) {
        SPUtils.getInstance().put(context, "IsFirstEnterWrite", IsFirstEnterWrite);
    }


    //获取  开屏页是否为第一次跳到 图文转化页面
    public static boolean getIsFirstEnterPicture(Context context) {

        return (boolean) SPUtils.getInstance().get(context, "IsFirstEnterPicture", true);

    }

    //保存  开屏页是否为第一次跳到 图文转化页面
    public static void setIsFirstEnterPicture(Context context, boolean IsFirstEnterPicture) {
        SPUtils.getInstance().put(context, "IsFirstEnterPicture", IsFirstEnterPicture);
    }




}
