package unnamed;

import android.view.View;

final class GridImageClickListener implements View.OnClickListener {
    private ContentPage item;
    private CListGridImageAdapter adapter;
    
    GridImageClickListener(CListGridImageAdapter owner, ContentPage content) {
        adapter = owner;
        item = content;
    }
    
    /**
     * The first action flagged isDefault wins; with none flagged, the first action is used. An empty or
     * null list does nothing.
     */
    public void onClick(View view) {
        if (item.actions != null && item.actions.size() > 0) {
            ActionItem action = (ActionItem) item.actions.get(0);
            
            for (int i = 0; i < item.actions.size(); i++) {
                if (((ActionItem) item.actions.get(i)).isDefault) {
                    action = (ActionItem) item.actions.get(i);
                    break;
                }
            }
            
            if (action != null)
            	ActionLauncher.launchAction(adapter.activity,
                        action, null);
        } 
    }
}
