/*
 * Label plus a numeric logo id for one payment option; the activity argument is not stored.
 */
package unnamed;

import cn.ralrotra.client2177676.PaylistActivity;

public final class PayChannel {
    String label;
    int logoId;
  
    public PayChannel(PaylistActivity activity, String label, int logoId) {
        this.label = label;
        this.logoId = logoId;
    }
}
