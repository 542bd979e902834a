package unnamed;

/** The answer of /content/NewCheck: how many contents are new since LastID, the newest one's text. */
public class NewContentResponse {
	public ApiResult status;
	public String content = "";
	/**
	 * Defaults to "0", not empty, until the answer fills it.
	 */
	public String lastId = "0";
	public int newCount;
	public int zhuiType;
	public int zhuiId;

	public NewContentResponse(byte[] answer) {
		JsonFields.fill(answer, this);
	}
}
