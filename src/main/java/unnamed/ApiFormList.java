package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A server form (LogUtil.fetchApiForm, or the share form of ShareTask), passed to BaseActivity as
 * the extra "ApiFormShowList" and shown by view.ActionView: the status, the title the screen
 * shows, the send action (items.get(0)), the fields posted as they are with what the user gives,
 * the check boxes (name, and the label as value; posted "1" or "0") and the pictures shown with
 * the form.
 */
public class ApiFormList implements Serializable {
	private static final long serialVersionUID = 1L;

	public ApiResult apiResult;
	public String title = "";
	public ArrayList<ActionItem> items = new ArrayList<ActionItem>();
	/**
	 * Empty arrays rather than null, so a form without fields or check boxes can still be
	 * iterated.
	 */
	public ActionParam[] params = new ActionParam[0];
	public ActionParam[] checkBoxes = new ActionParam[0];
	public ArrayList<Attachment> attachments = new ArrayList<Attachment>();

	public ApiFormList() {
	}

	public ApiFormList(byte[] answer) {
		JsonFields.fill(answer, this);
		// Throws IllegalArgumentException when the answer has no apiResult.
		if (apiResult == null) {
			throw new IllegalArgumentException("answer without status");
		}
	}

	public ApiFormList(String answer) {
		// Encodes the text as UTF-8, so the parser always gets UTF-8 bytes.
		this(answer.getBytes(java.nio.charset.StandardCharsets.UTF_8));
	}
}
