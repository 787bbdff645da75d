package com.zenranex.lwoc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;
import com.zenranex.accountserver.AccountServer;
import com.zenranex.sdk.common.GlobalData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does the host's part (an activity, the account server, its URL, init and a quick
 * login) and runs the main looper until Unity has both answers. UnityPlayer prints each message.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AccountServer server = new AccountServer();
		GlobalData.getInstance().setURL(server.getURL());
		GameSDK.init(activity, activity.getApplicationContext());
		GameSDK.login("quick");
		// Stops after 500 tries (about 5 s) or once Unity holds two messages, the init and login
		// answers.
		for (int i = 0; i < 500 && UnityPlayer.messages.size() < 2; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// Nothing is asserted; the run is only read from the printed output.
		server.stop();
	}
}
