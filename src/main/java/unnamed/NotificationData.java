package unnamed;

/** A new-content notice, from the poll or a push: what the notification opens. */
public class NotificationData {
	public int scId;
	public int softId;
	/**
	 * A long here, while NewContentResponse holds lastId as a string.
	 */
	public long newLastId;
	public String newContent = "";
	public int zhuiType;
	public int zhuiId;
}
