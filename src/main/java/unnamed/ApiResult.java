package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The status of a server answer (success, message, the follow-up actions and whether the reload
 * entry is left out of a choice list), and, built from a whole answer, the answer with its
 * status and the login string it carries.
 */
public class ApiResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public boolean success;
	public String message = "";
	public String returnCode = "";
	public String title = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public boolean showBack;

	/**
	 * Null in a status built with the no-argument constructor; set only when parsed from a whole
	 * answer.
	 */
	public ApiResult status;
	public String loginString = "";

	public ApiResult() {
	}

	public ApiResult(byte[] answer) {
		JsonFields.fill(answer, this);
		// The whole-answer form needs a nested status; a bare status object is rejected.
		if (status == null) {
			throw new IllegalArgumentException("answer without status");
		}
	}

	public ApiResult(String answer) {
		this(answer.getBytes(java.nio.charset.StandardCharsets.UTF_8));
	}
}
