/*
 * Background job that loads the content for the view's current item and hands the outcome back to
 * the UI. The view's loading flag is checked first: a run that finds it set returns at once
 * without loading. Build mode and night mode are read from preferences, the loaded content info is
 * stored in the view, and the pending action is reset to "0" after each load.
 */
package unnamed;

import cn.ralrotra.client2177676.view.ContentShowView;

public final class HtmlLoadRunnable implements Runnable {
    final ContentShowView view;

    public HtmlLoadRunnable(ContentShowView boardActivity) {
        this.view = boardActivity;
    }

    public final void run() {
        try {
            if (!ContentShowView.isLoadingHtml(this.view)) {
                LogUtil.debug("ZhuiDebug", "screenwidth" + ContentShowView.getImageWidth(this.view) + ":");
                ContentShowView.setLoadingHtml(this.view, true);
                // Load state 1 starts a fresh HTML buffer; any other state keeps the existing one.
                if (ContentShowView.getLoadState(this.view) == 1) {
                    ContentShowView.setHtmlBuffer(this.view, new StringBuilder());
                }
                // "NoOptimize" defaults to 0 when it has never been set.
                int buildMode = ContentShowView.getPreferences(this.view).getInt("NoOptimize", 0);
                ContentShowView.setNightMode(this.view, ContentShowView.getPreferences(this.view).getBoolean("NightMode", false));
                ContentShowView.setContentInfo(this.view, LogUtil.loadContent(ContentShowView.getActivity(this.view), ContentShowView.getCurrentItem(this.view).zid, ContentShowView.getCurrentItem(this.view).actionId, ContentShowView.getCurrentTitle(this.view), ContentShowView.getCurrentItem(this.view).params, ContentShowView.getLoadState(this.view), buildMode, ContentShowView.getPendingUrl(this.view), ContentShowView.getPendingAction(this.view), ContentShowView.getImageWidth(this.view), ContentShowView.getCurrentItem(this.view), ContentShowView.getPendingAction(this.view) == "1"));
                ContentShowView.setPendingAction(this.view, "0");
                ContentShowView.getProgressDialog(this.view).dismiss();
                LogUtil.debug("ZhuiDebug", "EndLoadingHtml");
                // On success the content is built on the handler; on failure the item chooser is
                // shown instead. Either way the busy flag is cleared, so a later load runs.
                if (ContentShowView.getContentInfo(this.view).result.success) {
                    ContentShowView.getHandler(this.view).post(new PostLoadRunnable(this));
                    ContentShowView.setLoadingHtml(this.view, false);
                    return;
                }
                ContentShowView.setLoadingHtml(this.view, false);
                ContentShowView.getProgressDialog(this.view).dismiss();
                ApiResult result = ContentShowView.getContentInfo(this.view).result;
                this.view.showItemChooser(ContentShowView.getActivity(this.view), result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ContentShowView.setLoadingHtml(this.view, false);
            ContentShowView.getProgressDialog(this.view).dismiss();
            ContentShowView.getHandler(this.view).post(new LoadErrorDialogRunnable(this, e));
        }
    }
}
