/*
 * Background task that fetches a payment order from the server and then starts the payment for the
 * chosen channel. doInBackground GETs the PayGet URL built from the action item and payType,
 * stores the parsed PayResponse on the activity and returns its success flag. onPostExecute runs
 * on the UI thread and reads that stored response. For type 1 it calls PayVerifier.pay with the
 * activity's handler. For type 2 it closes the dialog and calls PayUtil.startPay, offering a retry
 * when startPay returns non-zero.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client2177676.PaylistActivity;

public final class PayCheckTask extends AsyncTask {
    final PaylistActivity activity;
    private ActionItem request;
    private Context context;
    private int payType;
    
    @Override
    protected final Object doInBackground (Object[] params) {
        return queryPayStatus();
    }
    
    @Override
    protected final void onPostExecute (Object result) {
        Boolean res = (Boolean) result;
        // A false result (request failed or server said no) closes the progress dialog the
        // channel showed.
        if (res) {
            // Any exception while starting the payment shows a short toast instead of escaping
            // onPostExecute.
            try {
                switch (payType) {
                    case 1:
                        if (new PayVerifier().pay(
                                PaylistActivity.getPayResponse(activity).orderInfo,
                                PaylistActivity.getHandler(activity),
                                1, activity)) {
                            // When pay returns true, the channel's progress dialog is replaced by
                            // a new one stored on the activity.
                            activity.dismissProgressDialog();
                            PaylistActivity.setProgressDialog(activity, LogUtil.showProgress(activity,null,activity.getString(2131165252),false));
                        }
                        break;
                      case 2:
                        activity.dismissProgressDialog();
                        String orderno = PaylistActivity.getPayResponse(activity).orderInfo;
                        int payResult = PayUtil.startPay(activity, null,null, orderno , "00");
                        // A non-zero result shows a dialog whose positive button retries through
                        // RetryPayListener and whose negative button only closes it.
                        if (payResult != 0) {
                          AlertDialog.Builder builder = new AlertDialog.Builder(
                              activity);
                          builder
                              .setIcon(2130837615)
                              .setTitle(2131165219)
                              .setMessage(2131165494)
                              .setPositiveButton(2131165417,
                                  new RetryPayListener(this))
                              .setNegativeButton(2131165408,
                                  new DismissListener(this));
                          AlertDialog alert = builder.create();
                          alert.show();
                        }
                        break;
                      }
            } catch (Exception e) {
                Toast.makeText(activity, 2131165391, Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.dismissProgressDialog();
        }
        super.onPostExecute(result);
    }
    
    public PayCheckTask (PaylistActivity paylistActivity, ActionItem actionitem, Context context, int payType) {
        this.activity = paylistActivity;
        this.request = actionitem;
        this.context = context;
        this.payType = payType;
    }
    
    private Boolean queryPayStatus () {
        boolean flag;
        try {
            // cacheTime also sets the boolean argument: a cacheTime of 0 or more passes true, and
            // -1 passes false.
            PaylistActivity.setPayResponse(activity, new PayResponse(HttpClient.get(context, LoginSession.getBaseUrl(context, request.hostId) + "/pay/PayGet." + LoginSession.pageExtension + "?ActionID=" + request.actionId + "&SourceID=" + request.sourceId + "&ZID=" + request.zid + request.params + "&PayType=" + payType + "&UIControl=" + request.uiControl + LoginSession.getCommonParams(context), request.cacheTime, request.cacheTime >= 0, false)));
            // The response is stored on the activity before success is read, so onPostExecute can
            // use its orderInfo.
            flag = PaylistActivity.getPayResponse(activity).status.success;
        } catch (Exception ioexception) {
            ioexception.printStackTrace();
            flag = false;
        }
        return Boolean.valueOf(flag);
    }
}
