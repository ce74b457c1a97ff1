/*
 * Binds the views of the phone-input layout into InputPhoneActivity's fields and routes clicks on
 * four of them to its single onClick method. Each clicked view is kept in its own field so unbind
 * can detach the listener. Unbind then clears every bound field and the target, and throws if it
 * is called a second time.
 */
package com.draravik.JapaneseLearning.ui.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

public class InputPhoneActivity_ViewBinding implements Unbinder {
    private InputPhoneActivity target;

    /**
     * These four fields hold the views that received click listeners, because unbind needs them
     * after the target's fields are cleared.
     */
    private View view7f080086;
    private View view7f080145;
    private View view7f0801a4;
    private View view7f080069;

    public InputPhoneActivity_ViewBinding(InputPhoneActivity target) {
        // With no root given, views are looked up from the activity's decor view, so the content
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public InputPhoneActivity_ViewBinding(final InputPhoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the quoted field when the id is
        // missing or has another type.
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        target.tvBootom = Utils.findRequiredViewAsType(source, R.id.tv_bootom, "field 'tvBootom'", TextView.class);
        // A single lookup serves both the field and the click wiring, which is why the message
        // names field and method.
        view = Utils.findRequiredView(source, R.id.bltv_get_code, "field 'bltvGetCode' and method 'onClick'");
        target.bltvGetCode = Utils.castView(view, R.id.bltv_get_code, "field 'bltvGetCode'", BLTextView.class);
        view7f080086 = view;
        // DebouncingOnClickListener drops a rapid repeat click, and the rest goes to the shared
        // onClick switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        view7f080145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bliv_login, "field 'blivLogin' and method 'onClick'");
        target.blivLogin = Utils.castView(view, R.id.bliv_login, "field 'blivLogin'", BLImageView.class);
        view7f080069 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // This view has a click handler but no field, so it is stored only for unbinding.
        view = Utils.findRequiredView(source, R.id.ll_choose_area, "method 'onClick'");
        view7f0801a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        InputPhoneActivity target = this.target;
        // Throwing here makes a second unbind fail loudly instead of repeating the cleanup.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.edtPhone = null;
        target.tvBootom = null;
        target.bltvGetCode = null;
        target.ivClose = null;
        target.tvArea = null;
        target.ivArrow = null;
        target.blivLogin = null;

        // Removing listeners drops their references to the target activity.
        view7f080086.setOnClickListener(null);
        view7f080086 = null;
        view7f080145.setOnClickListener(null);
        view7f080145 = null;
        view7f080069.setOnClickListener(null);
        view7f080069 = null;
        view7f0801a4.setOnClickListener(null);
        view7f0801a4 = null;
    }
}
