package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The answer of /action/Result: the items the action produced (several are offered, one is run,
 * none shows the status message) and its status (message, follow-up actions).
 */
public class ActionResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public ApiResult status;
	public ArrayList<ActionItem> items = new ArrayList<ActionItem>();

	public ActionResult() {
	}

	public ActionResult(byte[] answer) {
		JsonFields.fill(answer, this);
		// A status is required: an answer that gives no status is rejected here instead of being
		// returned half-built.
		if (status == null) {
			throw new IllegalArgumentException("answer without status");
		}
	}
}
