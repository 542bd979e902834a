/*
 * Posted by HtmlLoadRunnable after a successful load; it runs triggerBuildContent for the task's
 * view.
 */
package unnamed;

import cn.ralrotra.client2177676.view.ContentShowView;

final class PostLoadRunnable implements Runnable {
    private HtmlLoadRunnable task;

    PostLoadRunnable(HtmlLoadRunnable task1) {
        this.task = task1;
    }

    public final void run() {
        ContentShowView.triggerBuildContent(this.task.view);
    }
}
