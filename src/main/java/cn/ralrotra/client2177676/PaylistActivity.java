/*
 * Takes the screen's title from the ActionItem extra and shows the pay channels in a list whose
 * adapter is built with this activity. Pay results come back through a PayResultHandler made with
 * this activity. The last PayResponse and the progress dialog are kept in fields that outside code
 * reaches through static accessors, and dismissProgressDialog closes the dialog.
 */
package cn.ralrotra.client2177676;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.LogUtil;
import unnamed.PayChannel;
import unnamed.PayChannelAdapter;
import unnamed.PayResponse;
import unnamed.PayResultHandler;

/**
 * Pays for an action (type 15): lists the pay channels (1 the wallet app, 2 the bank card
 * plug-in); the chosen one gets the order from the server and pays it. A paid order ends the
 * screen with the action's uiControl as its result.
 */
public class PaylistActivity extends Activity {
    public ActionItem payAction;
    public ArrayList<PayChannel> payChannels = new ArrayList<PayChannel>();
    private PayResponse payResponse;
    private ProgressDialog progressDialog;
    /**
     * Created with the activity on the main thread, so messages sent to it are handled there.
     */
    private Handler handler = new PayResultHandler(this);

    public static Handler getHandler(PaylistActivity activity) {
        return activity.handler;
    }

    public static PayResponse getPayResponse(PaylistActivity activity) {
        return activity.payResponse;
    }

    public static void setPayResponse(PaylistActivity activity, PayResponse response) {
        activity.payResponse = response;
    }

    public static void setProgressDialog(PaylistActivity activity, ProgressDialog dialog) {
        activity.progressDialog = dialog;
    }

    /**
     * Dismisses only a dialog that is still showing, then drops the reference in every case. A
     * second call, or a call with no dialog, therefore does nothing.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getString(R.string.statistical_source).equals("2")) {
            LogUtil.startSession(this);
        }
        // getExtras() is null when the intent has no extras, and a missing "ActionItem" leaves
        // payAction null. Either case fails at once with a NullPointerException on the next steps.
        payAction = (ActionItem) getIntent().getExtras().getSerializable("ActionItem");
        setTitle(payAction.title);
        // Channels 1 and 2 are both added before the adapter is created, so the list is complete
        // when the adapter first sees it.
        payChannels.add(new PayChannel(this, getString(R.string.pay_channel_1), 1));
        payChannels.add(new PayChannel(this, getString(R.string.pay_channel_2), 2));
        ListView list = new ListView(this);
        list.setAdapter(new PayChannelAdapter(this, this));
        setContentView(list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getString(R.string.statistical_source).equals("1")) {
            NdAnalytics.onStartSession(this);
        } else if (getString(R.string.statistical_source).equals("2")) {
            LogUtil.resumeSession(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getString(R.string.statistical_source).equals("1")) {
            NdAnalytics.onStopSession(this);
        } else if (getString(R.string.statistical_source).equals("2")) {
            LogUtil.pauseSession(this);
        }
    }
}
