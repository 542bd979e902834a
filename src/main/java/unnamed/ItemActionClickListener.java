package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.view.CListFullView;

final class ItemActionClickListener implements View.OnClickListener {
    
    private ContentPage item;
    private ActionItem entry;
    private CListFullViewAdapter adapter;
    
    ItemActionClickListener(CListFullViewAdapter owner, ActionItem action, ContentPage content) {
        adapter = owner;
        entry = action;
        item = content;
    }
    
    /**
     * The action is launched first. An actionType of 402, or uiControl 1 together with type 4, then removes the
     * row and rebuilds the adapter.
     */
    public void onClick(View view) {
        ActionLauncher.launchAction(
        		adapter.activity, entry, null);
        
        if (entry.actionType == 402 ||
                (entry.uiControl == 1 && entry.type == 4)) {
            // The row is removed from the view's shared list, then a fresh adapter is attached so
            // the removal shows.
            CListFullView.getPageItems(adapter.listView).remove(item);
            CListFullView.getListView(adapter.listView).setAdapter(
                    new CListFullViewAdapter(adapter.listView, adapter.activity));
        }
    }
}
