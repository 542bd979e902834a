/*
 * Main-thread handler for payment outcomes posted as messages. Only what==1 is handled, and
 * message.obj carries the result string. The handler closes the progress dialog and cuts the
 * resultStatus value out of the string. It then checks the string with PayResultParser against the
 * verifyKey stored on the activity. A verify code of 1 shows an alert, a status of {9000} finishes
 * the activity with the uiControl result, and any other status shows an alert from the string
 * resource named after the status.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client2177676.PaylistActivity;

public final class PayResultHandler extends Handler {
    
    private PaylistActivity activity;
    
    public PayResultHandler (PaylistActivity activity) {
        this.activity = activity;
    }
    
    public final void handleMessage(Message message) {
        try {
            String resultMessage = (String) message.obj;
            switch (message.what) {
                case 1:
                    activity.dismissProgressDialog();
                    try {
                        // Example: in "...resultStatus={4000};...", statusStart lands on the '{'
                        // and statusEnd falls just past the next '}', so idx is "{4000}" with its
                        // braces.
                        int statusStart = "resultStatus=".length()
                                + resultMessage.indexOf("resultStatus=");
                        int statusEnd = resultMessage.indexOf("}", statusStart) + 1;
                        String idx = resultMessage.substring(statusStart, statusEnd);
                        int verifyResultCode = new PayResultParser(resultMessage).verify(
                                PaylistActivity.getPayResponse(activity).verifyKey);
                        // Verification is checked before the status, so a code of 1 wins even when
                        // the status is {9000}.
                        if (verifyResultCode == 1) {
                            LogUtil.showAlert(
                                    activity,
                                    activity.getString(2131165219),
                                    activity.getResources().getString(
                                            2131165390),
                                    android.R.drawable.ic_dialog_alert);
                        } else if (idx.equals("{9000}")) {
                            activity.setResult(activity.payAction.uiControl);
                            activity.finish();
                        } else {
                            Resources res = activity.getResources();
                            // The braces are stripped to build the name, so {4000} becomes
                            // alpay_error_4000. If no such string exists, getString throws and the
                            // catch shows the raw result instead.
                            int resID = res.getIdentifier(
                                    "alpay_error_"
                                            + idx.substring(1, idx.length() - 1),
                                    "string", activity.getPackageName());
                            LogUtil.showAlert(
                                    activity,
                                    activity.getString(2131165219),
                                    activity.getString(resID),
                                    2130837630);
                        }
                    } catch (Exception e) {
                        // Any exception in this block falls back to showing the raw result string.
                        e.printStackTrace();
                        LogUtil.showAlert(activity,activity.getString(2131165219),resultMessage,2130837630);
                    }
                    break;
            }
            super.handleMessage(message);
        } catch (Exception ex) {
            // The outer catch covers the cast of message.obj and keeps a bad message from crashing
            // the main thread.
            ex.printStackTrace();
        }

    }
}
