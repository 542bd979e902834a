package unnamed;

/**
 * The answer of /pay/PayGet: the status, the order for the pay channel and the key its result is
 * checked with.
 */
public class PayResponse {
	public ApiResult status;
	public String orderInfo = "";
	public String verifyKey = "";

	/**
	 * Unlike PersonData, a missing status is not rejected here.
	 */
	public PayResponse(byte[] answer) {
		JsonFields.fill(answer, this);
	}
}
