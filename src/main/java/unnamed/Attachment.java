package unnamed;

import java.io.Serializable;

/**
 * A picture a server form shows with it (ApiFormList.attachments): a tap opens it in
 * ImageViewDialogActivity by its source id.
 */
public class Attachment implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Starts empty, never null, until it is filled from an answer.
	 */
	public String sourceId = "";

	public Attachment() {
	}
}
