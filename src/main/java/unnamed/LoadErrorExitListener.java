/*
 * Close button of the commodity load error dialog: it finishes the detail view's activity, which
 * it reaches through the error task's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.CommodityDetailPageView;

final class LoadErrorExitListener implements DialogInterface.OnClickListener {
    private HtmlLoadErrorTask errorTask;

    LoadErrorExitListener(HtmlLoadErrorTask htmlLoadErrorTask) {
        this.errorTask = htmlLoadErrorTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CommodityDetailPageView.getActivity(this.errorTask.loader.detailView).finish();
    }
}
