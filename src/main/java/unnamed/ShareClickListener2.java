/*
 * Opens ShareActivity with the action item as the "ActionItem" extra and the content's title as
 * "Title"; the action item must be Serializable or Parcelable for putExtra to take it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2177676.ShareActivity;
import cn.ralrotra.client2177676.view.ContentShowView;

public final class ShareClickListener2 implements View.OnClickListener {
    private ContentShowView view;
    private ActionItem actionItem;
    private ContentInfo item;

    public ShareClickListener2(ContentShowView contentShowView, ActionItem item2, ContentInfo action1) {
        view = contentShowView;
        actionItem = item2;
        item = action1;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(ContentShowView.getActivity(view), ShareActivity.class);
        intent.putExtra("ActionItem", actionItem);
        intent.putExtra("Title", item.title);
        ContentShowView.getActivity(view).startActivity(intent);
    }
}
