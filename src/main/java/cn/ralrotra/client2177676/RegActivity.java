package cn.ralrotra.client2177676;

import android.os.Bundle;

import unnamed.RegView;

/** The registration screen: a registration saved here closes it with RESULT_OK. */
public class RegActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared first so the registration view is the only one in the content area.
        contentLayout.removeAllViews();
        contentLayout.addView(new RegView(this, this));
    }

}
