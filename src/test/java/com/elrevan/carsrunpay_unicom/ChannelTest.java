/*
 * Robolectric tests that build each channel's activity and drive its pay calls against the Unicom
 * and YYH billing classes, then read back what reached the game from log messages tagged "Unity".
 * Utils and YYHSDKAPI keep state across calls. A test sets the next answer with answerNext or
 * answerNextPaid before paying, and each answer falls back to unpaid after one use. Pay results
 * posted to the main looper appear only after it is idled.
 */
package com.elrevan.carsrunpay_unicom;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.Button;

import com.elrevan.huansusaiche.jolo.htc.UnityPlayerActivity;
import com.elrevan.huansusaiche.yyh.activity.MyPayActivity;
import com.unicom.dcLoader.Utils;
import com.unity3d.player.UnityPlayer;
import com.yyh.sdk.YYHSDKAPI;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
	/**
	 * UnitySendMessage logs its call in this form, so these strings are what the game receives:
	 * argument 1 for paid, 0 for unpaid.
	 */
	private static final String PAID = "Services.MyPayForUnityCallBack(1)";
	private static final String UNPAID = "Services.MyPayForUnityCallBack(0)";
	private static final String IMEI = "867530900000001";

	/**
	 * Keeps logging order, so comparing against List.of checks count and order as well as content.
	 */
	private static List<String> logged(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/**
	 * Utils resets the flag to unpaid after each pay, so every call sets it again. Idling
	 * afterwards runs anything MyPay posted before the caller reads the log.
	 */
	private static void unicomPay(int flag) {
		Utils.getInstances().answerNext(flag);
		UnicomPayActivity.MyPay("0001");
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static ShadowTelephonyManager telephony(Activity activity) {
		return shadowOf(activity.getSystemService(TelephonyManager.class));
	}

	@Test
	public void unicomBuildStarts() {
		UnicomPayActivity activity = Robolectric.buildActivity(UnicomPayActivity.class).setup().get();
		assertTrue(activity.getApplication() instanceof MyApplication);
		// The activity must have handed itself and a listener to initPayContext.
		assertSame(activity, Utils.getInstances().payContext);
		assertNotNull(Utils.getInstances().initListener);
	}

	@Test
	public void yyhBuildStarts() {
		// These statics outlive a test, so clearing them keeps a previous test's values from
		// satisfying the checks below.
		YYHSDKAPI.cpInfo = null;
		YYHSDKAPI.debugModel = null;
		Robolectric.buildActivity(MyPayActivity.class).setup().pause().stop();
		assertEquals("YOUR_APP_ID", YYHSDKAPI.cpInfo.appid);
		assertEquals(Boolean.FALSE, YYHSDKAPI.debugModel);
		assertEquals(List.of("onCreate", "initSuccess", "onStart", "onResume", "onPause", "onStop"),
				logged("MyPayActivity"));
	}

	@Test
	public void jolohtcBuildStarts() {
		UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof UnityPlayer);
	}

	@Test
	public void unicomPayAnswersTheGameByFlag() {
		Robolectric.buildActivity(UnicomPayActivity.class).setup();
		// Nothing is logged until the looper idles, so the answer to the game is posted, not sent
		// inline. Four pays (default flag, then 1, 3, 4) must yield exactly three messages.
		UnicomPayActivity.MyPay("0001");
		assertEquals(List.of(), logged("Unity"));
		shadowOf(Looper.getMainLooper()).idle();
		unicomPay(1);
		unicomPay(3);
		unicomPay(4);
		assertEquals(List.of(UNPAID, PAID, UNPAID), logged("Unity"));
	}

	@Test
	public void unicomResultDialogShowsUntilOk() {
		Robolectric.buildActivity(UnicomPayActivity.class).setup();
		UnicomPayActivity.showPayResultOffLine("paid 0001");
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("paid 0001", shadowOf(dialog).getMessage().toString());
		assertEquals("单机支付结果", shadowOf(dialog).getTitle().toString());
		// Back and outside taps cannot close it, so OK is the only way out.
		assertFalse(shadowOf(dialog).isCancelable());
		Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		assertEquals("ok", ok.getText().toString());
		ok.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void yyhPayAnswersTheGameAndLogsSdkExceptions() {
		Activity activity = Robolectric.buildActivity(MyPayActivity.class).setup().get();
		// The expected cporderid below ends with this device ID.
		telephony(activity).setDeviceId(IMEI);
		MyPayActivity.MyPay(7);
		YYHSDKAPI.answerNextPaid();
		MyPayActivity.MyPay(8);
		// A null second argument must end in a logged line starting with "Exception" and send
		// nothing more to the game.
		MyPayActivity.startPay(activity, null);
		assertEquals(List.of(UNPAID, PAID), logged("Unity"));
		List<String> pay = logged("MyPay");
		// The failure reason is the YYH info text. Its cporderid is thirteen digits followed by
		// the IMEI.
		assertTrue(pay.stream().anyMatch(m -> m.matches("PayFailed: +unpaid: waresid 7, cporderid \\d{13}" + IMEI + " .*")));
		assertTrue(pay.stream().anyMatch(m -> m.startsWith("Exception")));
	}

	@Test
	public void imeiIsTheDeviceIdOrTheDefault() {
		Activity activity = Robolectric.buildActivity(MyPayActivity.class).setup().get();
		// With no device ID set, fifteen zeros come back. After the permission is revoked they
		// come back again, even though an ID is set.
		assertEquals("000000000000000", MyPayActivity.getImei(activity));
		telephony(activity).setDeviceId(IMEI);
		assertEquals(IMEI, MyPayActivity.getImei(activity));
		telephony(activity).setReadPhoneStatePermission(false);
		assertEquals("000000000000000", MyPayActivity.getImei(activity));
	}
}
