/*
 * Builds the options page by replacing the base layout's content with OptionListView. It exposes
 * setupOptionsItems to fill listView with numbered OptionItems once that list exists.
 */
package cn.ralrotra.client2177676;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListView;

/**
 * The "More" options list: scan, notification settings, update check, customer service, the
 * account dialog (left out when the home data hides the account) and pay.
 */
public class OptionListActivity extends BaseActivity {
    public ListView listView;
    public Handler handler = new Handler();

    /**
     * listView must already be set, or setAdapter fails with a NullPointerException. Each call
     * builds a fresh item list and a new adapter.
     */
    public static void setupOptionsItems(OptionListActivity activity) {
        ArrayList<OptionItem> items = new ArrayList<OptionItem>();
        items.add(new OptionItem(activity, activity.getString(R.string.option_scan), 1));
        items.add(new OptionItem(activity, activity.getString(R.string.option_settings), 2));
        items.add(new OptionItem(activity, activity.getString(R.string.option_update), 3));
        items.add(new OptionItem(activity, activity.getString(R.string.option_service), 4));
        // Without HideAccount the items are numbered 1 to 6. With it, 5 is dropped and pay moves
        // from position 5 to 4, so taps must be told apart by the item's number, not its position.
        if (!activity.getIntent().getBooleanExtra("HideAccount", false)) {
            items.add(new OptionItem(activity, activity.getString(R.string.option_account), 5));
        }
        items.add(new OptionItem(activity, activity.getString(R.string.option_pay), 6));
        activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleText.setText(R.string.options_title);
        // Clears what the base layout put there, so the options view is the only content.
        contentLayout.removeAllViews();
        contentLayout.addView(new OptionListView(this, this));
    }
}
