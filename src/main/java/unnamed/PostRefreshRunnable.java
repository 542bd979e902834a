/*
 * Copies one PersonData into the views given by PersonDetailPageView's static accessors and loads
 * pictures through the activity's imageLoader. It touches views, so it must run on the UI thread.
 * The activity gets the data last, after the views are filled.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import cn.ralrotra.client2177676.BaseActivity;
import cn.ralrotra.client2177676.view.PersonDetailPageView;

/**
 * Shows a person's profile on the person page: avatar, age, photo line, birthday, hometown
 * picture, e-mail, place, the phone/e-mail/QQ rows (hidden when empty), the action button (hidden
 * without an action) and the titles of the blog entries. It hands the data on to the activity.
 */
public final class PostRefreshRunnable implements Runnable {
    private PersonDetailPageView view;
    private PersonData data;
    private BaseActivity activity;

    public PostRefreshRunnable(PersonDetailPageView view, PersonData data, BaseActivity activity) {
        this.view = view;
        this.data = data;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // An empty URL skips the load, and the view keeps what it already shows. The avatar uses
        // the activity's default image as its placeholder; the hometown picture has none.
        if (!data.avatarUrl.equals("")) {
            activity.imageLoader.loadImage(activity, data.avatarUrl, PersonDetailPageView.getAvatarView(view), activity.defaultImage, 0, 0, null, 0);
        }
        if (!data.hometown.equals("")) {
            activity.imageLoader.loadImage(activity, data.hometown, PersonDetailPageView.getHometownImage(view), null, 0, 0, null, 0);
        }
        // PersonData's strings start as "", so a missing value clears its text instead of keeping
        // an old one.
        PersonDetailPageView.getAgeText(view).setText(data.age);
        PersonDetailPageView.getPhotoText(view).setText(data.photo);
        PersonDetailPageView.getBirthdayText(view).setText(data.birthday);
        PersonDetailPageView.getEmailText(view).setText(data.email);
        PersonDetailPageView.getPlaceText(view).setText(data.place);

        // The value is set even when its row is hidden, so the row holds current text if a later
        // run shows it again.
        PersonDetailPageView.getPhoneRow(view).setVisibility(data.phone.equals("") ? View.GONE : View.VISIBLE);
        PersonDetailPageView.getPhoneValue(view).setText(data.phone);
        // E-mail appears twice: in its text field above and in this row.
        PersonDetailPageView.getEmailRow(view).setVisibility(data.email.equals("") ? View.GONE : View.VISIBLE);
        PersonDetailPageView.getEmailValue(view).setText(data.email);
        PersonDetailPageView.getQqRow(view).setVisibility(data.qq.equals("") ? View.GONE : View.VISIBLE);
        PersonDetailPageView.getQqValue(view).setText(data.qq);

        if (data.action == null) {
            PersonDetailPageView.getActionButton(view).setVisibility(View.GONE);
        } else {
            PersonDetailPageView.getActionButton(view).setVisibility(View.VISIBLE);
            PersonDetailPageView.getActionButton(view).setText(data.action.title);
            // setOnClickListener replaces the previous listener, so running again does not stack
            // taps. The listener reads the action from this runnable's data when it is tapped.
            PersonDetailPageView.getActionButton(view).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ActionLauncher.launchAction(activity, data.action, null);
                }
            });
        }

        // Only the titles are shown, as single text rows; no item click handler is set here.
        ArrayList<String> titles = new ArrayList<String>();
        for (ItemEntry blog : data.blogs) {
            titles.add(blog.title);
        }
        PersonDetailPageView.getListView(view).setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, titles));
        activity.showPersonData(data);
    }
}
