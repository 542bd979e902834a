/*
 * When the host resumes, hands the module page's items back to the view through submitItems.
 */
package unnamed;

import cn.ralrotra.client2177676.view.ModulePageView;

public final class ModulePageRefresher implements AdapterUpdateCallback {

    private ModulePageView view;

    public ModulePageRefresher(ModulePageView view) {
	this.view = view;
    }

    @Override
    public final void onHostResume() {
	ModulePageView.submitItems(this.view);
    }
}
