package unnamed;

import java.io.Serializable;

/**
 * One action of the server: what a tap on an item opens (type), with the ids and parameters the
 * server needs to answer it.
 */
public class ActionItem implements Serializable {
	/**
	 * A fixed id keeps serialized ActionItems readable after the class is rebuilt, as long as its
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	public int zid;
	public int actionId;
	public int type;
	public int menuType;
	public int actionType;
	public int category;
	public int uiControl;
	/**
	 * Defaults to -1 unless the server's data sets it.
	 */
	public int cacheTime = -1;
	public int subCount;
	public int mode;
	public int displayType;
	public int pageId;
	public String sourceId;
	public String params = "";
	public String hostId = "";
	public String title = "";
	public String iconUrl = "";
	public String shareTitle = "";
	public String shareText = "";
	public String pageUrl = "";
	public String url = "";
	public String target = "";
	public boolean isDefault;
	public boolean isSystem;
	/**
	 * Defaults to true unless the server's data sets it.
	 */
	public boolean keepHistory = true;
	public boolean autoClose;

	public ActionItem() {
	}

	/** A web action (type 1) that opens the address. */
	public ActionItem(RequestUrl request) {
		// Only type and url are set here; every other field keeps its default.
		type = 1;
		url = request.url;
	}

	public ActionItem copy() {
		// The copy is a round trip through JsonFields, so it holds just what JsonFields writes and
		// reads back, and shares nothing mutable with this item.
		return JsonFields.read(JsonFields.write(this), ActionItem.class);
	}

	/** The form the server takes back (the share call sends it). */
	public String serialize() {
		return JsonFields.write(this).toString();
	}
}
