/*
 * When the host resumes, the grid's activity redraws the page from the data the grid currently
 * holds.
 */
package unnamed;

import cn.ralrotra.client2177676.view.CListGridView;

public final class AdapterRefreshCallback implements AdapterUpdateCallback {

    private CListGridView grid;
    
    public AdapterRefreshCallback(CListGridView view) {
        grid = view;
    }
    
    public final void onHostResume() {
        CListGridView.getActivity(grid).showPage(CListGridView.getData(grid));
    }
}
