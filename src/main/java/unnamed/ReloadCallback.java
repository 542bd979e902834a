/*
 * Keeps the grid given at construction, so a later reload event acts on that same view.
 */
package unnamed;

import cn.ralrotra.client2177676.view.CListGridView;

/**
 * Forwards the reload to CListGridView.reload.
 */
public final class ReloadCallback implements Listener {

    private CListGridView grid;
    
    public ReloadCallback(CListGridView view) {
        grid = view;
    }
    
    public final void onReload() {
        CListGridView.reload(grid);
    }
}
