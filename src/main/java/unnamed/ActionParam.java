package unnamed;

import java.io.Serializable;

/** A form field sent with an action (POST to /action/Result). */
public class ActionParam implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Posted as the field's name; value stays null unless set.
	 */
	public String name;
	public String value;

	/** For JsonFields, which reads a form's fields from the server's answer. */
	ActionParam() {
	}

	public ActionParam(String name, String value) {
		this.name = name;
		this.value = value;
	}
}
