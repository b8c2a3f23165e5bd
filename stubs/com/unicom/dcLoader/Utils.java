// Billing stand-in for the Unicom offline pay SDK. It answers unpaid (flag 2); only a test's own call to
// answerNext sets the flag of the next answer. It keeps what initPayContext is handed.
package com.unicom.dcLoader;

import android.app.Activity;
import android.content.Context;

public class Utils {
	public interface UnipayPayResultListener {
		void PayResult(String paycode, int flag, int leftday, String reason);
	}

	private static final Utils instance = new Utils();
	public Activity payContext;
	public UnipayPayResultListener initListener;
	private int nextFlag = 2;

	public static Utils getInstances() {
		return instance;
	}

	public void initPayContext(Activity activity, UnipayPayResultListener listener) {
		payContext = activity;
		initListener = listener;
	}

	public void answerNext(int flag) {
		nextFlag = flag;
	}

	public void pay(Context context, String paycode, UnipayPayResultListener listener) {
		int flag = nextFlag;
		nextFlag = 2;
		listener.PayResult(paycode, flag, 0, flag == 2 ? "unpaid" : "answer set by test");
	}
}
