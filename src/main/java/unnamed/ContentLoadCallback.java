/*
 * When the host resumes, passes the view's current content info back to its activity through
 * updateContentInfo.
 */
package unnamed;

import cn.ralrotra.client2177676.view.ContentShowView;

public final class ContentLoadCallback implements AdapterUpdateCallback {
    private ContentShowView view;

    public ContentLoadCallback(ContentShowView boardActivity) {
        this.view = boardActivity;
    }

    @Override
    public final void onHostResume() {
        ContentShowView.getActivity(this.view).updateContentInfo(ContentShowView.getContentInfo(this.view));
    }
}
