package unnamed;

import java.util.ArrayList;

/**
 * A person's profile page (LogUtil.loadPersonData): the status, the avatar, the age line, the
 * photo line, birthday, hometown (a picture), e-mail, place, the phone/e-mail/QQ rows, the action
 * of the page's button and the person's blog entries.
 */
public class PersonData {
	public ApiResult result;
	public String avatarUrl = "";
	public String age = "";
	public String photo = "";
	public String birthday = "";
	public String hometown = "";
	public String email = "";
	public String place = "";
	public String phone = "";
	public String qq = "";
	/**
	 * Null when the page has no button; PostRefreshRunnable then hides the button.
	 */
	public ActionItem action;
	public ArrayList<ItemEntry> blogs = new ArrayList<ItemEntry>();

	public PersonData() {
	}

	public PersonData(byte[] answer) {
		JsonFields.fill(answer, this);
		// A profile must carry its status. An answer without one fails here instead of failing
		// later when result is read.
		if (result == null) {
			throw new IllegalArgumentException("answer without status");
		}
	}
}
