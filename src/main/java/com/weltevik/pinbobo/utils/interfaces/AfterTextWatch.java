/*
 * Lets a lambda or class implement only afterTextChanged, since the other two TextWatcher
 * callbacks get empty default bodies.
 */
package com.weltevik.pinbobo.utils.interfaces;

import android.text.TextWatcher;

/**
 * A TextWatcher where only afterTextChanged is written.
 */
public interface AfterTextWatch extends TextWatcher {

    @Override
    default void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    default void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
