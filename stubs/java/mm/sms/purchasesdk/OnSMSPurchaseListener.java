// Stand-in for the SMS billing SDK's listener, which can't be had here.
package mm.sms.purchasesdk;

import java.util.HashMap;

public interface OnSMSPurchaseListener {

	void onBillingFinish(int statusCode, HashMap info);

	void onInitFinish(int statusCode);
}
