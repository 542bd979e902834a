/*
 * Opens the action chooser for a plain row with more than one non-default action, passing every
 * action of the entry.
 */
package unnamed;

import android.view.View;

final class ShowActionsClickListener implements View.OnClickListener {
    
    private ContentPage item;
    private CListFullViewAdapter adapter;
    
    ShowActionsClickListener(CListFullViewAdapter owner, ContentPage content) {
        adapter = owner;
        item = content;
    }
    
    public void onClick(View view) {
        ActionLauncher.showActionChooser(
        		adapter.activity, item.actions, null);
    }
}
