package com.evvolin.torvitro.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.login.widget.LoginButton;

/**
 * The sign-in screen's Facebook login button: Facebook's LoginButton, which the screen gives its
 * read permissions and login callback.
 */
public class MyLoginButton extends LoginButton {

    public MyLoginButton(Context context) {
        super(context);
    }

    public MyLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
