/*
 * Bridges Unity game code to an offline payment SDK. onCreate stores the activity in a static
 * field and registers offLineListener with Utils. Unity then calls the static MyPay with a pay
 * code, and MyPay posts the pay call to the main thread. The listener turns each result flag into
 * a "1" or "0" string sent to the Services object's MyPayForUnityCallBack method.
 */
package com.elrevan.carsrunpay_unicom;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Button;

import com.miniclip.ontherun.OnTheRunActivity;
import com.unicom.dcLoader.Utils;
import com.unity3d.player.UnityPlayer;

public class UnicomPayActivity extends OnTheRunActivity
{
	/**
	 * Shared by the static MyPay and showPayResultOffLine. It holds the most recently created
	 * instance and is null until onCreate runs.
	 */
	static Activity mActivity;
	Button button1;
	private static Handler mHandler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		mActivity = this;

		// 初始化单机支付
		Utils.getInstances().initPayContext(this, offLineListener);

	}

	/**
	 * 初始化单机支付结果回调接口
	 */
	private static Utils.UnipayPayResultListener offLineListener = new Utils.UnipayPayResultListener()
	{
		public void PayResult(String paycode, int flag, int leftday, String reason)
		{
			// Flag 1 reports success as "1", flags 2 and 3 both report "0", and any other flag
			// sends nothing to Unity.
			switch (flag)
			{
			case 1:
				UnityPlayer.UnitySendMessage("Services", "MyPayForUnityCallBack", "1");
				Log.d("UnicomPayTest", "完整的计费点编码:" + flag + "   当前结果描述: " + reason);
				break;
			case 2:
				UnityPlayer.UnitySendMessage("Services", "MyPayForUnityCallBack", "0");
				Log.d("UnicomPayTest", "完整的计费点编码:" + flag + "   当前结果描述: " + reason);
				break;
			case 3:
				UnityPlayer.UnitySendMessage("Services", "MyPayForUnityCallBack", "0");
				Log.d("UnicomPayTest", "完整的计费点编码:" + flag + "   当前结果描述: " + reason);
				
				break;
			default:
				break;
			}
		}
	};
	

	/**
	 * 单机支付结果弹窗显示
	 */
	protected static void showPayResultOffLine(final String result)
	{
		// Posted to the main looper because an AlertDialog must be built and shown on the UI
		// thread.
		mHandler.post(new Runnable()
		{
			@Override
			public void run()
			{

				AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
				builder.setMessage(result);
				builder.setTitle("单机支付结果");
				builder.setPositiveButton("ok", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();
					}
				});
				builder.setCancelable(false);
				builder.create().show();
			}
		});

	}

	public static void MyPay(final String code)
	{
		Log.d("UnicomPayTest", "code:  " + code);
		mHandler.post(new Runnable()
		{

			@Override
			public void run()
			{
				Utils.getInstances().pay(mActivity, code, offLineListener);
			}
		});
	}
}
