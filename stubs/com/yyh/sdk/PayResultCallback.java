// Part of the stand-in for the YYH pay SDK: how startPay answers.
package com.yyh.sdk;

public interface PayResultCallback {
	void onPaySuccess(int resultCode, String resultInfo);

	void onPayFaild(int resultCode, String resultInfo);
}
