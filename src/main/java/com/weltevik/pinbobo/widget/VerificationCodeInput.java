/*
 * Builds six single-digit EditText boxes in a row. Typing a digit moves focus forward, and Delete
 * in an empty box steps back. After each digit, the boxes are read in order to see whether the
 * code is whole. The overridden setEnabled locks all the boxes together or resets them all.
 */
package com.weltevik.pinbobo.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A row of one-digit boxes for the SMS code. When every box holds a digit, the input disables
 * itself and hands the code to the listener; setEnabled(true) clears the boxes for a new try.
 */
public class VerificationCodeInput extends LinearLayout {
    private static final int BOX_COUNT = 6;
    /**
     * Holds the boxes in screen order; checkAndCommit joins them in this order.
     */
    private final EditText[] boxes = new EditText[BOX_COUNT];
    private Listener listener;

    public interface Listener {
        void onComplete(String content);
    }

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < BOX_COUNT; i++) {
            final int index = i;
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            // The length filter keeps each box at one character, so a complete code is exactly six
            // characters long.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing a box, by setEnabled(true) or by the back-step, lands here and must
                    // neither move focus nor commit.
                    if (s.length() == 0) {
                        return;
                    }
                    if (index < BOX_COUNT - 1) {
                        boxes[index + 1].requestFocus();
                    }
                    // Checked after a digit goes into any box, not only the last, so filling a box
                    // that was left blank earlier also completes the code.
                    checkAndCommit();
                }
            });
            // Delete in an empty box goes back to the previous one and clears it.
            box.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && boxes[index].length() == 0 && index > 0) {
                    boxes[index - 1].setText("");
                    boxes[index - 1].requestFocus();
                    return true;
                }
                return false;
            });
            // Zero width with weight 1 gives all six boxes equal shares of the row.
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            boxes[i] = box;
        }
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }

    private void checkAndCommit() {
        StringBuilder content = new StringBuilder();
        for (EditText box : boxes) {
            if (box.length() == 0) {
                return;
            }
            content.append(box.getText());
        }
        // Disabling happens before the callback, so a listener that calls setEnabled(true) at once
        // gets cleared boxes instead of having them disabled afterwards.
        setEnabled(false);
        if (listener != null) {
            listener.onComplete(content.toString());
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (EditText box : boxes) {
            if (enabled) {
                // Each setText("") fires afterTextChanged with an empty text, which returns at
                // once, so a reset never commits.
                box.setText("");
            }
            box.setEnabled(enabled);
        }
        if (enabled) {
            boxes[0].requestFocus();
        }
    }
}
