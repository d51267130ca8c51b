// Stand-in for the SMS billing SDK, which can't be had here: there is no billing service,
// so the init is reported and every order ends unpaid.
package mm.sms.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class SMSPurchase {

	private static final int INIT_DONE = 0;
	private static final int NO_BILLING_SERVICE = -1;
	private static final SMSPurchase instance = new SMSPurchase();

	public static SMSPurchase getInstance() {
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
		listener.onInitFinish(INIT_DONE);
	}

	public void smsOrder(Context context, String paycode, OnSMSPurchaseListener listener) {
		listener.onBillingFinish(NO_BILLING_SERVICE, new HashMap<String, String>());
	}

	public static String getReason(int statusCode) {
		return getDescription(statusCode);
	}

	public static String getDescription(int statusCode) {
		switch (statusCode) {
		case INIT_DONE:
			return "status " + statusCode + ": init done, no billing service in this stand-in";
		case NO_BILLING_SERVICE:
			return "status " + statusCode + ": unpaid, no billing service in this stand-in";
		default:
			return "status " + statusCode;
		}
	}
}
