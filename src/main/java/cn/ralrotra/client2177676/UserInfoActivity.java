package cn.ralrotra.client2177676;

import android.os.Bundle;
import android.widget.TextView;

/** "My profile" of the account menu: the account this device is logged in with. */
public class UserInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeader(getString(R.string.account_profile), null);
        TextView info = new TextView(this);
        info.setPadding(20, 20, 20, 20);
        // With no saved "username", only the label and the full-width colon show.
        info.setText(getString(R.string.username_label) + "：" + getSharedPreferences("login", MODE_PRIVATE).getString("username", ""));
        contentLayout.removeAllViews();
        contentLayout.addView(info);
    }

}
