/*
 * Runnable that shows a long toast on the web client's activity, with the network error string and
 * a colon placed before the message.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2177676.R;

final class ToastRunnable implements Runnable {

    private ZhuiWebViewClient host;
    private String message;

    ToastRunnable(ZhuiWebViewClient host, String message) {
        this.host = host;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(host.activity, host.activity.getString(R.string.network_error_prefix) + ": "
                + message, Toast.LENGTH_LONG).show();
    }
}
