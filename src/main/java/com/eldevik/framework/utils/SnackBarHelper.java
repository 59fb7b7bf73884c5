/*
 * One shared instance shows a Snackbar from either a string resource or plain text.
 */
package com.eldevik.framework.utils;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shows short messages at the bottom of a screen.
 */
public final class SnackBarHelper {
    /**
     * Made once when the class loads; it holds no state, so every caller shares it.
     */
    private static final SnackBarHelper instance = new SnackBarHelper();

    public static SnackBarHelper getInstance() {
        return instance;
    }

    /**
     * The view can be any view of the screen, since Snackbar finds a parent to attach to from it;
     * duration takes Snackbar's LENGTH constants.
     */
    public void shown(View view, int messageRes, int duration) {
        Snackbar.make(view, messageRes, duration).show();
    }

    public void shown(View view, String message, int duration) {
        Snackbar.make(view, message, duration).show();
    }
}
