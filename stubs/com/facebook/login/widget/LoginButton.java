// Stand-in for the Facebook Android SDK's LoginButton: a plain button that runs the app's click listener and then starts a login.
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.login.LoginManager;

import java.util.Collections;
import java.util.List;

public class LoginButton extends Button {
    private List<String> permissions = Collections.emptyList();
    private OnClickListener externalOnClickListener;

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(v -> {
            if (externalOnClickListener != null) {
                externalOnClickListener.onClick(v);
            }
            // Unlike the SDK's button, which offers logout while a token is current, this one
            // always starts a login.
            Context c = getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c instanceof Activity) {
                LoginManager.getInstance().logInWithReadPermissions((Activity) c, permissions);
            }
        });
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        externalOnClickListener = l;
    }

    public void setReadPermissions(List<String> permissions) {
        this.permissions = permissions;
    }
}
