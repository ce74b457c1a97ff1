package com.draravik.base.pop;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import razerdp.basepopup.BasePopupWindow;

/**
 * A pop-up whose content view comes from onCreateContentView and is bound while the pop-up is
 * built, so subclasses read their views right after super().
 */
public abstract class BasePopup extends BasePopupWindow {

    public BasePopup(Context context) {
        super(context);
        View contentView = onCreateContentView();
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
    }

    public abstract View onCreateContentView();
}
