package unnamed;

/** The answer of the one-tap registration: its status and the account the server made. */
public class RegisterResponse {
	public ApiResult result;
	public String loginString = "";
	public String username = "";
	public String password = "";

	public RegisterResponse(String answer) {
		// The answer string is turned into UTF-8 bytes, since JsonFields reads bytes.
		JsonFields.fill(answer.getBytes(java.nio.charset.StandardCharsets.UTF_8), this);
		if (result == null) {
			throw new IllegalArgumentException("answer without status");
		}
	}
}
