package unnamed;

import java.io.Serializable;

/** An address to open as a web action (the search of a module page). */
public class RequestUrl implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Public and not final, and null is accepted, as the constructor takes any value.
	 */
	public String url;

	public RequestUrl(String url) {
		this.url = url;
	}
}
