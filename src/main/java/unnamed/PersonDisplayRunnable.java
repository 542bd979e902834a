package unnamed;

import cn.ralrotra.client2177676.view.PersonDetailPageView;

final class PersonDisplayRunnable implements Runnable {
    private ApiResult result;
    private PersonDetailLoader owner;

    PersonDisplayRunnable(PersonDetailLoader owner, ApiResult result) {
        this.owner = owner;
        this.result = result;
    }

    /**
     * Offers the failed load's actions in the person page's choice dialog, using the page's own
     * activity.
     */
    public final void run() {
        this.owner.view.showChoiceDialog(PersonDetailPageView.getActivity(this.owner.view), this.result);
    }
}
