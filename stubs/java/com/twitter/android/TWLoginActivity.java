// Stand-in for the old Twitter sign-in screen com.twitter.android.TWLoginActivity (not served): no
// Twitter account can sign in here, so it returns at once with "result" false.
package com.twitter.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class TWLoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent().putExtra("result", false));
        finish();
    }
}
