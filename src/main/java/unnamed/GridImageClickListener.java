package unnamed;

import android.view.View;

final class GridImageClickListener implements View.OnClickListener {
    private ContentPage item;
    private CListGridImageAdapter adapter;
    
    GridImageClickListener(CListGridImageAdapter adapter, ContentPage item) {
        this.adapter = adapter;
        this.item = item;
    }
    
    /**
     * The first action flagged isDefault wins; with none flagged, the first action is used. An empty or
     * null list does nothing.
     */
    public void onClick(View view) {
        if (item.actions != null && item.actions.size() > 0) {
            ActionItem action = item.actions.get(0);
            
            for (int i = 0; i < item.actions.size(); i++) {
                if (item.actions.get(i).isDefault) {
                    action = item.actions.get(i);
                    break;
                }
            }
            
            if (action != null)
            	ActionLauncher.launchAction(adapter.activity,
                        action, null);
        } 
    }
}
