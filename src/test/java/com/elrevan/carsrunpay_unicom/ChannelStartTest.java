package com.elrevan.carsrunpay_unicom;

import static org.junit.Assert.*;

import android.view.ViewGroup;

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
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChannelStartTest {
	@Test
	public void unicomBuildStarts() {
		UnicomPayActivity activity = Robolectric.buildActivity(UnicomPayActivity.class).setup().get();
		assertTrue(activity.getApplication() instanceof MyApplication);
		assertSame(activity, Utils.getInstances().payContext);
		assertNotNull(Utils.getInstances().initListener);
	}

	@Test
	public void yyhBuildStarts() {
		YYHSDKAPI.cpInfo = null;
		YYHSDKAPI.debugModel = null;
		Robolectric.buildActivity(MyPayActivity.class).setup().pause().stop();
		assertEquals("YOUR_APP_ID", YYHSDKAPI.cpInfo.appid);
		assertEquals(Boolean.FALSE, YYHSDKAPI.debugModel);
		List<String> logged = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MyPayActivity")) {
			logged.add(item.msg);
		}
		assertEquals(List.of("onCreate", "initSuccess", "onStart", "onResume", "onPause", "onStop"), logged);
	}

	@Test
	public void jolohtcBuildStarts() {
		UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof UnityPlayer);
	}
}
