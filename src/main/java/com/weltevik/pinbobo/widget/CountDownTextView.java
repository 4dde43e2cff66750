/*
 * Disables itself and runs a CountDownTimer for sixty seconds, rewriting its text on each
 * one-second tick, then enables itself again; stop and detaching from the window cancel the timer.
 */
package com.weltevik.pinbobo.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Resend button of the SMS code: start() counts 60 seconds down and keeps it disabled meanwhile;
 * when the time is up, or after stop(), it can be tapped again.
 */
public class CountDownTextView extends AppCompatTextView {
    private static final long MILLIS = 60 * 1000;
    private CountDownTimer timer;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        // Cancels any running countdown first, so two timers never write the text at once.
        stop();
        setEnabled(false);
        timer = new CountDownTimer(MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds, e.g. 59400 ms left gives (59400 + 999) / 1000 = 60,
                // so the text never reads 0s before onFinish.
                setText((millisUntilFinished + 999) / 1000 + "s后重新发送");
            }

            @Override
            public void onFinish() {
                timer = null;
                setEnabled(true);
                setText("重新发送");
            }
        };
        timer.start();
        // Sets the starting text directly instead of waiting for the first tick.
        setText(MILLIS / 1000 + "s后重新发送");
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        setEnabled(true);
        setText("重新发送");
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels without touching the enabled state or the text, so a removed view gets no more
        // timer callbacks.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }
}
