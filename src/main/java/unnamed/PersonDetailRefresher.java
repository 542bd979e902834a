package unnamed;

import cn.ralrotra.client2177676.view.PersonDetailPageView;

/**
 * Redisplays the person data already loaded, without fetching it again.
 */
public final class PersonDetailRefresher implements ShakeListener {

    private PersonDetailPageView view;

    public PersonDetailRefresher(PersonDetailPageView paramPersonDetailPageView) {
	this.view = paramPersonDetailPageView;
    }

    @Override
    public final void onRefresh() {
	PersonDetailPageView.getActivity(this.view).showPersonData(
		PersonDetailPageView.getPersonData(this.view));
    }
}
