/*
 * Shows the loader's person view's choice dialog for the given ApiResult, with that view's
 * activity as host.
 */
package unnamed;

import cn.ralrotra.client2177676.view.PersonDetailPageView;

final class PersonDisplayRunnable implements Runnable {
    private ApiResult item;
    private PersonDetailLoader owner;

    PersonDisplayRunnable(PersonDetailLoader owner1, ApiResult item1) {
        this.owner = owner1;
        this.item = item1;
    }

    public final void run() {
        this.owner.view.showChoiceDialog(PersonDetailPageView.getActivity(this.owner.view), this.item);
    }
}
