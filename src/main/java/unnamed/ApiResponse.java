package unnamed;

/** The answer of a passport call that carries only its status (the password change). */
public class ApiResponse {
	public ApiResult status;

	public ApiResponse(byte[] answer) {
		JsonFields.fill(answer, this);
		// An answer without a status is rejected with IllegalArgumentException.
		if (status == null) {
			throw new IllegalArgumentException("answer without status");
		}
	}
}
