package cn.ralrotra.client2177676;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

/** The account menu: change username, change password, log in (as someone else), my profile. */
public class ManageAccountActivity extends BaseActivity {
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces whatever BaseActivity put in the content frame with the account menu.
        contentLayout.removeAllViews();
        contentLayout.addView(new ManageAccountView(this, this));
    }

}
