/*
 * Reload callback that restarts loading of the module page through its view.
 */
package unnamed;

import cn.ralrotra.client2177676.view.ModulePageView;

public final class ModulePageReloader implements Listener {
    private ModulePageView view;

    public ModulePageReloader(ModulePageView view) {
	this.view = view;
    }

    @Override
    public final void onReload() {
	ModulePageView.startLoading(this.view);
    }
}
