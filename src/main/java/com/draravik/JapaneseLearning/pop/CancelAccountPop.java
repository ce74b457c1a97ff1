/*
 * A confirmation pop-up. Cancel only dismisses, while confirm calls onCancelAccount before
 * dismissing, so the listener runs while the pop-up is still showing.
 */
package com.draravik.JapaneseLearning.pop;

import android.app.Activity;
import android.view.View;

import com.draravik.JapaneseLearning.R;
import com.draravik.base.pop.BasePopup;

/**
 * Asks before the account is cancelled.
 */
public class CancelAccountPop extends BasePopup {
    private onItemClickListener onItemClickListener;

    public CancelAccountPop(Activity activity) {
        super(activity);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirming only closes the pop-up.
                if (onItemClickListener != null) onItemClickListener.onCancelAccount();
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_cancel_account);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onCancelAccount();
    }
}
