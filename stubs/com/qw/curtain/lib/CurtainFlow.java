// Stand-in for soulqw Curtain (not served by any registry), written from the app's calls.
package com.qw.curtain.lib;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.qw.curtain.lib.flow.CurtainFlowInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each added curtain as a dialog in builder order, dismissing the previous one; push() moves
 * to the next, and onFinish follows the last step or a cancel of the showing dialog. onProcess
 * runs even when a finishing activity keeps the dialog from showing.
 */
public class CurtainFlow implements CurtainFlowInterface {
    private final List<Integer> ids;
    private final List<Curtain> curtains;
    private CallBack callBack;
    private Dialog current;
    private int index = -1;

    private CurtainFlow(Builder builder) {
        this.ids = new ArrayList<>(builder.ids);
        this.curtains = new ArrayList<>(builder.curtains);
    }

    public void start(CallBack callBack) {
        this.callBack = callBack;
        showAt(0);
    }

    @Override
    public void push() {
        if (index >= 0 && index < ids.size()) {
            showAt(index + 1);
        }
    }

    @Override
    public View findViewInCurrentCurtain(int id) {
        return current != null ? current.findViewById(id) : null;
    }

    private void showAt(int position) {
        dismissCurrent();
        index = position;
        if (position >= ids.size()) {
            callBack.onFinish();
            return;
        }
        Curtain curtain = curtains.get(position);
        current = curtain.buildDialog();
        current.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (dialog == current) {
                    current = null;
                    index = ids.size();
                    callBack.onFinish();
                }
            }
        });
        if (curtain.canShow()) {
            current.show();
        }
        callBack.onProcess(ids.get(position), this);
    }

    private void dismissCurrent() {
        Dialog dialog = current;
        current = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface CallBack {
        void onProcess(int currentId, CurtainFlowInterface curtainFlow);

        void onFinish();
    }

    public static class Builder {
        private final List<Integer> ids = new ArrayList<>();
        private final List<Curtain> curtains = new ArrayList<>();

        public Builder with(int id, Curtain curtain) {
            ids.add(id);
            curtains.add(curtain);
            return this;
        }

        public CurtainFlow create() {
            return new CurtainFlow(this);
        }
    }
}
