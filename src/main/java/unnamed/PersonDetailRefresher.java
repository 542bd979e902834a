/*
 * When the host resumes, shows the person data last stored on the view again through its
 * activity's showPersonData.
 */
package unnamed;

import cn.ralrotra.client2177676.view.PersonDetailPageView;

public final class PersonDetailRefresher implements AdapterUpdateCallback {

    private PersonDetailPageView view;

    public PersonDetailRefresher(PersonDetailPageView view) {
	this.view = view;
    }

    @Override
    public final void onHostResume() {
	PersonDetailPageView.getActivity(this.view).showPersonData(
		PersonDetailPageView.getPersonData(this.view));
    }
}
