// Stand-in for the Facebook SDK sample view com.facebook.android.LoginButton (a sample, not part of
// the served SDK). No Facebook account can sign in here: a tap reports a login error.
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

public class LoginButton extends ImageButton {

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Activity activity, Facebook facebook) {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SessionEvents.onLoginError("Facebook sign-in is not available");
            }
        });
    }
}
