package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.view.CListGridImgTxtView;

/**
 * Passes the chosen action to the grid view, then triggers the view's j step.
 */
final class ImgTxtActionClickListener implements View.OnClickListener {
    
    private TabAdapter holder;
    private ActionItem entry;
    
    ImgTxtActionClickListener(TabAdapter adapter, ActionItem action) {
        holder = adapter;
        entry = action;
    }
    
    public void onClick(View view) {
    	CListGridImgTxtView.a(holder.gridView, entry);
    	CListGridImgTxtView.j(holder.gridView);
    }
}
