package com.weltevik.pinbobo.app.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plain activity (no data binding) whose subclass sets up the status bar in setStatusBar, which
 * runs right after its content view is set, so it can find the views to offset.
 */
public class BaseStatusBarActivity extends AppCompatActivity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setStatusBar();
    }

    protected void setStatusBar() {
    }
}
