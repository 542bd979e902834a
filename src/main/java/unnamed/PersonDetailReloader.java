/*
 * Reload callback that restarts the person detail load through the view's startLoading with its
 * activity.
 */
package unnamed;

import cn.ralrotra.client2177676.view.PersonDetailPageView;

public final class PersonDetailReloader implements Listener {

    private PersonDetailPageView view;

    public PersonDetailReloader(PersonDetailPageView view) {
	this.view = view;
    }

    @Override
    public final void onReload() {
	PersonDetailPageView.startLoading(this.view,
		PersonDetailPageView.getActivity(this.view));
    }
}
