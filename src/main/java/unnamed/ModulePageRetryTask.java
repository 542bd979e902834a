/*
 * Reload callback, the same as ModulePageReloader, that restarts loading of the module page.
 */
package unnamed;

import cn.ralrotra.client2177676.view.ModulePageView;

public final class ModulePageRetryTask implements Listener {

    private ModulePageView view;

    public ModulePageRetryTask(ModulePageView view) {
	this.view = view;
    }

    @Override
    public final void onReload() {
	ModulePageView.startLoading(this.view);
    }
}
