package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.view.CListGridImgTxtView;

/**
 * Passes the chosen action to the grid view, then reloads the grid from its first page.
 */
final class ImgTxtActionClickListener implements View.OnClickListener {
    
    private TabAdapter holder;
    private ActionItem entry;
    
    ImgTxtActionClickListener(TabAdapter adapter, ActionItem action) {
        holder = adapter;
        entry = action;
    }
    
    public void onClick(View view) {
    	CListGridImgTxtView.selectAction(holder.gridView, entry);
    	CListGridImgTxtView.refreshData(holder.gridView);
    }
}
