/*
 * Inflates the module grid layout into itself and exposes its grid view, so the caller can attach
 * an adapter and listeners.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2177676.component.ModulePageLayout;
import cn.ralrotra.client2177676.component.MyGridView;
import cn.ralrotra.client2177676.R;

public final class GridModuleLayout extends LinearLayout {
    public MyGridView grid;

    public GridModuleLayout(ModulePageLayout layout,
                            Context context) {
        super(context);
        inflate(context, R.layout.module_grid_layout, this);
        // The cast assumes the view with this id in that layout is a MyGridView.
        this.grid = ((MyGridView) findViewById(R.id.theGrid));
    }
}
