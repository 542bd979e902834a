/*
 * Posted by ModulePageLoader when the page result reports failure; on the handler's thread it
 * shows that result in the page's choice dialog.
 */
package unnamed;

import cn.ralrotra.client2177676.view.ModulePageView;

final class ModulePageLoadSuccess implements Runnable {
    private ApiResult result;
    private ModulePageLoader loader;

    ModulePageLoadSuccess(ModulePageLoader loader,
	    ApiResult result) {
	this.loader = loader;
	this.result = result;
    }

    @Override
    public final void run() {
	this.loader.view.showChoiceDialog(
		ModulePageView.getActivity(this.loader.view), this.result);
    }
}
