package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.view.CListGridImgTxtView;

/**
 * Passes the chosen action to the grid view, then reloads the grid from its first page.
 */
final class ImgTxtActionClickListener implements View.OnClickListener {
    
    private TabAdapter adapter;
    private ActionItem action;
    
    ImgTxtActionClickListener(TabAdapter adapter, ActionItem action) {
        this.adapter = adapter;
        this.action = action;
    }
    
    public void onClick(View view) {
    	CListGridImgTxtView.selectAction(adapter.gridView, action);
    	CListGridImgTxtView.refreshData(adapter.gridView);
    }
}
