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
     * Refreshes the person page with the loaded result, using the page's own activity.
     */
    public final void run() {
        this.owner.view.showChoiceDialog(PersonDetailPageView.getActivity(this.owner.view), this.result);
    }
}
