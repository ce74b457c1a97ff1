// Stand-in for the NetEase one-press login SDK (not served by any registry), written from the app's calls.
package com.netease.nis.quicklogin.utils;

import android.content.Context;
import android.view.View;

public final class LoginUiHelper {
    private LoginUiHelper() {
    }

    public interface CustomViewListener {
        void onClick(Context context, View view);
    }
}
