/*
 * Inflates the module list layout into itself and exposes its list view for the caller to attach
 * an adapter to.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2177676.component.ModulePageLayout;
import cn.ralrotra.client2177676.component.MyListView;
import cn.ralrotra.client2177676.R;

public final class ListModuleLayout extends LinearLayout {
    public MyListView list;

    public ListModuleLayout(ModulePageLayout layout, Context context) {
        super(context);
        inflate(context, R.layout.module_list_layout, this);
        // Same layout file and id as ListModuleLayoutAlt.
        this.list = ((MyListView) findViewById(R.id.theList));
    }
}
