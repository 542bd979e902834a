/*
 * Stand-in for the wallet provider's result-signature check (the old Alipay ResultChecker):
 * verify(key) gives 0 when the result carries no signed content, 1 when its signature does not
 * match, 2 when it does. The stand-in's signature is the order's verify key itself (no RSA).
 */
package unnamed;

public final class PayResultParser {
	private final String resultMessage;

	public PayResultParser(String resultMessage) {
		this.resultMessage = resultMessage;
	}

	public int verify(String verifyKey) {
		int start = resultMessage.indexOf("result={");
		int sign = resultMessage.indexOf("&sign=\"", start);
		if (start < 0 || sign < 0) {
			return 0;
		}
		int end = resultMessage.indexOf("\"", sign + 7);
		return resultMessage.substring(sign + 7, end).equals(verifyKey) ? 2 : 1;
	}
}
