/*
 * A pop-up that shows a captcha image and collects the typed code. Every button only reports to
 * the listener: the image asks for a refresh, the no view reports a cancel, and the yes view
 * passes on the trimmed input. None of them dismisses the pop-up, so the listener decides when to
 * close it. setIvBitmap and clearEditInput let the caller show a new image and reset the field
 * between attempts.
 */
package com.draravik.JapaneseLearning.pop;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.draravik.JapaneseLearning.R;
import com.draravik.base.pop.BasePopup;

import okhttp3.ResponseBody;

/**
 * Shows the server's image captcha and takes the typed code; a tap on the image asks for another.
 */
public class BitmapCodePop extends BasePopup {
    private final ImageView ivBitmapCode;
    private final EditText etBitmapCode;
    private onItemClickListener onItemClickListener;

    public BitmapCodePop(Activity activity) {
        super(activity);
        ivBitmapCode = findViewById(R.id.iv_bitmap_code);
        etBitmapCode = findViewById(R.id.et_bitmap_code);
        ivBitmapCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) onItemClickListener.refreshBitmapCode();
            }
        });
        findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) onItemClickListener.onNoSure();
            }
        });
        findViewById(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is passed on even when empty, so rejecting an empty code is
                // left to the listener.
                if (onItemClickListener != null) onItemClickListener.onYesSure(etBitmapCode.getText().toString().trim());
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_bitmap_code);
    }

    public void setIvBitmap(ResponseBody body) {
        // Decodes the whole response stream on the calling thread. If the bytes are not an image,
        // decodeStream returns null and the view shows no bitmap.
        ivBitmapCode.setImageBitmap(BitmapFactory.decodeStream(body.byteStream()));
    }

    public void clearEditInput() {
        // Empties the input so the next attempt starts blank.
        etBitmapCode.setText("");
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onYesSure(String checkCode);

        void onNoSure();

        void refreshBitmapCode();
    }
}
