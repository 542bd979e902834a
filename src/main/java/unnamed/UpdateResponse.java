package unnamed;

/**
 * The answer of /utility/Update: the status and the newest version the server holds, its update
 * time and where to download it.
 */
public class UpdateResponse {
	public ApiResult status;
	/**
	 * A field missing from the answer stays "" rather than null.
	 */
	public String version = "";
	public String updateTime = "";
	public String downloadUrl = "";

	public UpdateResponse(String answer) {
		// The answer is handed over as UTF-8 bytes.
		JsonFields.fill(answer.getBytes(java.nio.charset.StandardCharsets.UTF_8), this);
	}
}
