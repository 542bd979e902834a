package cn.ralrotra.client2177676;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginView;

/** The login screen: username and password; a login saved here closes it with RESULT_OK. */
public class LoginActivity extends BaseActivity {

    /**
     * Created with the screen on the main thread, so what is posted to it runs there.
     */
    private Handler handler = new Handler();

    public static Handler getHandler(LoginActivity activity) {
        return activity.handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces whatever BaseActivity put in the content frame with the login form.
        contentLayout.removeAllViews();
        contentLayout.addView(new LoginView(this, this));
    }

}
