/*
 * Shows a four-digit code as a row of boxes. A 1-pixel EditText with transparent text takes the
 * real input. Every text change redraws the boxes from that text and tells the listener whether
 * the code is complete. Tapping the row focuses the field and asks for the keyboard.
 */
package com.draravik.JapaneseLearning.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of code boxes fed by one hidden EditText; typing the last digit calls inputComplete.
 */
public class VerifyCodeView extends LinearLayout {
    /**
     * Sets the number of boxes, the input length cap and the length that counts as complete, all
     * at once.
     */
    private static final int CODE_LENGTH = 4;
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private final EditText editText;
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(22);
            box.setTextColor(Color.parseColor("#101010"));
            box.setTypeface(Typeface.DEFAULT_BOLD);
            // Width 0 with weight 1 shares the row equally among the boxes; the height and margins
            // are dp values scaled by density, e.g. 50 at density 3 is 150px.
            LayoutParams lp = new LayoutParams(0, (int) (50 * density), 1);
            lp.setMargins((int) (8 * density), 0, (int) (8 * density), 0);
            addView(box, lp);
            boxes[i] = box;
        }
        // The input field is 1px and shows nothing; the boxes display what it holds.
        editText = new EditText(context);
        editText.setBackground(null);
        editText.setCursorVisible(false);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps the input at four characters, so a longer paste keeps only the first four.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addView(editText, new LayoutParams(1, 1));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateBoxes();
                if (inputCompleteListener != null) {
                    // Every change that leaves fewer than four characters, including the empty
                    // text set by clearInput, reports invalidContent; reaching four reports
                    // inputComplete.
                    if (s.length() == CODE_LENGTH) {
                        inputCompleteListener.inputComplete();
                    } else {
                        inputCompleteListener.invalidContent();
                    }
                }
            }
        });
        // The hidden field is too small to tap, so the row itself takes the tap, moves focus to
        // the field and asks for the keyboard.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
        // Draws the empty boxes with the first one highlighted before any input arrives.
        updateBoxes();
    }

    private void updateBoxes() {
        String text = getEditContent();
        for (int i = 0; i < CODE_LENGTH; i++) {
            boxes[i].setText(i < text.length() ? String.valueOf(text.charAt(i)) : "");
            GradientDrawable border = new GradientDrawable();
            border.setCornerRadius(6 * getResources().getDisplayMetrics().density);
            // The highlighted box is the next one to fill, clamped to the last box: 0 digits
            // highlights box 0, 2 digits highlight box 2, and 4 digits highlight box 3.
            boolean current = i == Math.min(text.length(), CODE_LENGTH - 1);
            // The stroke is 2 raw pixels, not scaled by density, and each update builds a new
            // drawable for every box.
            border.setStroke(2, Color.parseColor(current ? "#2C49B4" : "#DDDDDD"));
            boxes[i].setBackground(border);
        }
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public String getEditContent() {
        return editText.getText().toString();
    }

    public void clearInput() {
        editText.setText("");
    }

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }
}
