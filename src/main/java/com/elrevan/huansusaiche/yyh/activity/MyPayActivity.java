/*
 * Runs a pay flow for Unity through YYHSDKAPI. onCreate fills a CPInfo with the app id, keys and
 * orientation, initialises the SDK with it, sets debug mode from BuildConfig and shows a 3000 ms
 * splash. Unity calls the static MyPay with a ware id. On the UI thread MyPay builds PayParams
 * whose order id is the current time in milliseconds followed by the device IMEI, and startPay
 * hands them to the SDK. The pay callback sends "1" on success or "0" on failure to the Services
 * object's MyPayForUnityCallBack.
 */
package com.elrevan.huansusaiche.yyh.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.miniclip.ontherun.OnTheRunActivity;
import com.unity3d.player.UnityPlayer;
import com.elrevan.huansusaiche.yyh.BuildConfig;
import com.yyh.sdk.CPInfo;
import com.yyh.sdk.PayParams;
import com.yyh.sdk.PayResultCallback;
import com.yyh.sdk.YYHSDKAPI;

public class MyPayActivity extends OnTheRunActivity {
	/** 获取不到IMEI时使用的默认值 **/
	private static final String DEFAULT_IMEI = "000000000000000";
	private CPInfo mCpInfo;
	private String logtag = "MyPayActivity";
	private static Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * Set in onCreate and read by MyPay, so MyPay relies on onCreate having run first.
	 */
	static Activity thisActivity;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(logtag, "onCreate");
		thisActivity = this;
		// 初始化游戏信息
		initCpInfo();
		// 初始化SDK
		YYHSDKAPI.singleInit(this, mCpInfo, null);
		Log.d(logtag, "initSuccess");
		// 是否开启调试模式
		YYHSDKAPI.setDebugModel(BuildConfig.DEBUG);
		// 启动页
		YYHSDKAPI.startSplash(this, mCpInfo.orientation, 3000);
	}

	/**
	 * 初始化SDK信息
	 */
	private void initCpInfo() {
		mCpInfo = new CPInfo();
		// 是否需要账号登录
		mCpInfo.needAccount = false;
		// 游戏的appid 从媒体后台获取
		mCpInfo.appid = "YOUR_APP_ID";
		// 游戏私钥 从媒体后台获取
		mCpInfo.privateKey = "YOUR_PRIVATE_KEY";
		// 平台公钥
		mCpInfo.publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCDgiPd1Ji2KaIpMpXjOlpUjPNO3mf/iNNRcOofFfmD7lwT+liheV3WlSk62MzWk524JnBefg7OQeORtJVdSISkaxC1c2YWiDh3UOUC/RO3zxgnHaE2ye4O9dUTN6h1gXiz1napdlQOyAqFACTnTaRQv0FYTgoRpwpDabGmzha3swIDAQAB";
		// 0--竖屏，1--横屏
		mCpInfo.orientation = 0;
	}

	/**
	 * 调用SDK支付方式
	 */
	public static void MyPay(int payCode) {
		Log.d("MyPay","PayStart");
		thisActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {

				// Order id example: a time of 1234 and an IMEI of 5678 are concatenated into
				// "12345678".
				startPay(thisActivity,
						getTransdata(payCode,
								System.currentTimeMillis() + getImei(thisActivity)));
				
			}
		});
	
	}

	/**
	 * 根据payCode waresid
	 */
	private static PayParams getTransdata(int payCode, String orderId) {
		PayParams payParams = new PayParams();
		payParams.buildWaresid(payCode)
				.buildCporderid(orderId);
		return payParams;
	}

	/******************************************** 支付相关 ***********************************************/

	/**
	 * 获取手机IMEI号,获取不到返回默认IMEI
	 */
	public static String getImei(Context context) {
		String imei = null;
		TelephonyManager telMgr = (TelephonyManager) context
				.getSystemService(Activity.TELEPHONY_SERVICE);
		if (telMgr != null) {
			try {
				imei = telMgr.getDeviceId();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// Catches a null left by a missing service or a thrown exception, and also an empty id, so
		// the order id always gets a suffix.
		if (TextUtils.isEmpty(imei)) {
			imei = DEFAULT_IMEI;
		}
		return imei;
	}

	/**
	 * 开始支付
	 */
	public static void startPay(Activity act, PayParams params) {
		
		Log.d("MyPay","paystart");
			try {
				YYHSDKAPI.startPay(act, params,
						new PayResultCallback() {

							@Override
							public void onPaySuccess(int resultCode,
									String resultInfo) {
								// 计费SDK支付成功
								Log.d("MyPay","PaySuccess");
								
								// If the message cannot reach Unity, the failure is logged rather
								// than thrown back into the SDK callback.
								try{
									UnityPlayer.UnitySendMessage( "Services", "MyPayForUnityCallBack" , "1");
								}
								catch(Exception e)
								{
									Log.d("MyPay","PaySuccessNoCallBack");
								}
								Log.d("MyPay","PaySuccessEnd");
								

							}

							@Override
							public void onPayFaild(int resultCode,
									String resultInfo) {
								// 计费SDK支付失败
								Log.d("MyPay","PayFailed:    "+resultInfo+"  resultCode:  "+resultCode);
								UnityPlayer.UnitySendMessage( "Services", "MyPayForUnityCallBack" , "0");
								
							}
							
						});
			} catch (Exception e) {
				// Exceptions from starting the SDK pay are only logged, so Unity gets no callback
				// in that case.
				Log.d("MyPay","Exception "+e.getMessage());
				
				
			}
			Log.d("MyPay","payend");

	}

	@Override
	protected void onStart() {
		Log.d(logtag, "onStart");
		super.onStart();
	}

	@Override
	public void onResume() {
		Log.d(logtag, "onResume");
		super.onResume();
	}

	@Override
	public void onPause() {
		Log.d(logtag, "onPause");
		super.onPause();
	}

	@Override
	protected void onStop() {
		Log.d(logtag, "onStop");
		super.onStop();
	}

}
