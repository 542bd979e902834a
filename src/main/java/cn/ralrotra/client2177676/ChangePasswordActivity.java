/*
 * Activity that clears the base layout's content area and fills it with a ChangePasswordView;
 * getHandler hands out the Handler created together with the activity.
 */
package cn.ralrotra.client2177676;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordView;

public class ChangePasswordActivity extends BaseActivity {

    private Handler handler = new Handler();

    public static Handler getHandler(ChangePasswordActivity activity) {
        return activity.handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentLayout.removeAllViews();
        contentLayout.addView(new ChangePasswordView(this, this));
    }

}
