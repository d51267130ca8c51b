/*
 * Robolectric tests that start the HelloCpp activity and drive it through PayService_2's static
 * calls, as the game's native side would. Each test launches a fresh activity, triggers a
 * purchase, a tip or a sound check, then idles the main looper so that posted work runs. Results
 * are read from three places: toasts, the printed console, and the log entries tagged
 * "libhellocpp", which record the calls that reach the game. Paid orders are simulated by putting
 * a PaidPurchase into the activity's smsPurchase field after launch.
 */
package com.zenderex.game83;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.zenderex.gamemm.R;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import PayService.PayService_2;

@RunWith(RobolectricTestRunner.class)
public class HelloCppTest {

	/** A billing service that answers every order paid, and records the paycodes. */
	static class PaidPurchase extends SMSPurchase {
		/**
		 * Holds every paycode in the order it was sent, so a test can show that a later call
		 * placed no order.
		 */
		final List<String> paycodes = new ArrayList<String>();

		@Override
		public void smsOrder(Context context, String paycode, OnSMSPurchaseListener listener) {
			paycodes.add(paycode);
			// The listener is called before smsOrder returns, so the order completes within the
			// pay call and the looper idle that follows it.
			listener.onBillingFinish(1001, new HashMap<String, String>());
		}
	}

	private static HelloCpp launch() {
		// setup() runs create, start and resume, so the billing init and the content view are in
		// place before a test calls PayService_2.
		return Robolectric.buildActivity(HelloCpp.class).setup().get();
	}

	/** What reached libhellocpp's stand-in. */
	private static List<String> gameCalls() {
		List<String> calls = new ArrayList<String>();
		// The tests compare exact lists, so they depend on this log holding only the current
		// test's entries.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("libhellocpp")) {
			calls.add(item.msg);
		}
		return calls;
	}

	@Test
	public void startShowsTheGameAndFinishesTheBillingInit() {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Launch output is captured here because the init result is printed, not logged; autoflush
		// makes it readable right away.
		System.setOut(new PrintStream(printed, true));
		HelloCpp activity;
		try {
			activity = launch();
		} finally {
			// Restoring stdout in finally keeps a failed launch from leaving the console
			// redirected for the later tests.
			System.setOut(console);
		}
		// Echoing the captured text keeps the launch output visible in the test log.
		console.print(printed);

		assertTrue(printed.toString().contains("初始化："));
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
		// The static pay calls work through this field, so it must refer to the launched activity.
		assertSame(activity, PayService_2.activity);
	}

	@Test
	public void unpaidOrderFailsInTheGame() {
		launch();
		// The default SMSPurchase ends every order unpaid, so this call takes the failure path.
		PayService_2.pay(1, false);
		// The toast and the game call are posted to the UI thread, so they happen only once the
		// looper is idled.
		ShadowLooper.idleMainLooper();

		assertEquals("购买失败！", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("sendFail"), gameCalls());
	}

	@Test
	public void paidOrderUsesTheMappedPaycodeAndAnIdWithNoPointOrdersNothing() {
		HelloCpp activity = launch();
		PaidPurchase billing = new PaidPurchase();
		// This is swapped in after launch, so the init still ran on the default instance and only
		// orders reach the paid one.
		activity.smsPurchase = billing;
		PayService_2.pay(31, false);
		ShadowLooper.idleMainLooper();

		assertEquals(List.of("30000822985012"), billing.paycodes);
		assertEquals("购买成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("sendSuccess"), gameCalls());

		// Id 0 has no paycode, so the game is told of a failure without any order being placed.
		PayService_2.pay(0, false);
		ShadowLooper.idleMainLooper();

		assertEquals(1, billing.paycodes.size());
		// The log keeps both calls, which shows their order: the success, then the failure.
		assertEquals(List.of("sendSuccess", "sendFail"), gameCalls());
	}

	@Test
	public void tipShowsItsToast() {
		launch();
		PayService_2.setTips();
		ShadowLooper.idleMainLooper();

		assertEquals("正版验证后，才能购买！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void soundResumesOnceTheScreenIsUnlocked() throws InterruptedException {
		HelloCpp activity = launch();
		ShadowKeyguardManager keyguard = shadowOf((KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE));
		// With this set, the keyguard reports the screen as locked.
		keyguard.setinRestrictedInputMode(true);
		PayService_2.setCheckTrue();
		// During 1.2 s with the screen locked, no sound resume may reach the game.
		Thread.sleep(1200);
		assertTrue(gameCalls().isEmpty());

		keyguard.setinRestrictedInputMode(false);
		// The loop polls for up to 30 × 100 ms = 3 s, because the resume comes from outside the
		// test thread.
		for (int i = 0; i < 30 && gameCalls().isEmpty(); i++) {
			Thread.sleep(100);
		}
		assertEquals(List.of("resumeSound"), gameCalls());
		assertFalse(activity.paused);
	}
}
