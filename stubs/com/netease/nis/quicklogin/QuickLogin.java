// Stand-in for the NetEase one-press login SDK (not served by any registry), written from the app's calls.
package com.netease.nis.quicklogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

import java.lang.ref.WeakReference;

public class QuickLogin {
    private static QuickLogin instance;
    private static String mobileNumber = "13800000000";
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WeakReference<Context> context;
    private Context appContext;
    private UnifyUiConfig uiConfig;
    private QuickLoginTokenListener tokenListener;
    private WeakReference<Activity> page = new WeakReference<>(null);

    private QuickLogin() {
    }

    public static synchronized QuickLogin getInstance(Context context, String businessId) {
        if (instance == null) {
            instance = new QuickLogin();
        }
        instance.context = new WeakReference<>(context);
        instance.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return instance;
    }

    static synchronized QuickLogin current() {
        return instance;
    }

    public static void setMobileNumber(String number) {
        mobileNumber = number;
    }

    static String maskedNumber() {
        String n = mobileNumber;
        return n != null && n.length() >= 7 ? n.substring(0, 3) + "****" + n.substring(n.length() - 4) : n;
    }

    public void setUnifyUiConfig(UnifyUiConfig config) {
        this.uiConfig = config;
    }

    UnifyUiConfig getUnifyUiConfig() {
        return uiConfig;
    }

    public void prefetchMobileNumber(final QuickLoginPreMobileListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(mobileNumber)) {
                    listener.onGetMobileNumberError("ydtoken", "no mobile number on this device");
                } else {
                    listener.onGetMobileNumberSuccess("ydtoken", maskedNumber());
                }
            }
        });
    }

    public void onePass(QuickLoginTokenListener listener) {
        this.tokenListener = listener;
        Context starter = context != null ? context.get() : null;
        if (starter == null) {
            starter = appContext;
        }
        Intent intent = new Intent(starter, QuickLoginActivity.class);
        if (!(starter instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.startActivity(intent);
    }

    public void quitActivity() {
        Activity activity = page.get();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    void attach(Activity activity) {
        page = new WeakReference<>(activity);
    }

    void detach(Activity activity) {
        if (page.get() == activity) {
            page = new WeakReference<>(null);
        }
    }

    void onLoginClick() {
        QuickLoginTokenListener listener = tokenListener;
        if (listener == null) {
            return;
        }
        if (TextUtils.isEmpty(mobileNumber)) {
            listener.onGetTokenError("ydtoken", "no mobile number on this device");
        } else {
            listener.onGetTokenSuccess("token-" + mobileNumber, "access-" + mobileNumber);
        }
    }
}
