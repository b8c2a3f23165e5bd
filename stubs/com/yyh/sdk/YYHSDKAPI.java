// Billing stand-in for the YYH pay SDK. startPay answers unpaid through onPayFaild; only a test's own call to
// answerNextPaid makes the next one succeed. It keeps what singleInit and setDebugModel get, and shows no splash.
package com.yyh.sdk;

import android.app.Activity;

public class YYHSDKAPI {
	public static CPInfo cpInfo;
	public static Boolean debugModel;
	private static boolean nextPaid;

	public static void singleInit(Activity activity, CPInfo info, Object listener) {
		cpInfo = info;
	}

	public static void setDebugModel(boolean debug) {
		debugModel = debug;
	}

	public static void startSplash(Activity activity, int orientation, int millis) {
	}

	public static void answerNextPaid() {
		nextPaid = true;
	}

	public static void startPay(Activity activity, PayParams params, PayResultCallback callback) {
		String info = "waresid " + params.waresid + ", cporderid " + params.cporderid;
		if (nextPaid) {
			nextPaid = false;
			callback.onPaySuccess(0, "paid: " + info);
		} else {
			callback.onPayFaild(-1, "unpaid: " + info);
		}
	}
}
