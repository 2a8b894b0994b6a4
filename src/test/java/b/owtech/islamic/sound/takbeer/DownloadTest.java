package b.owtech.islamic.sound.takbeer;

import static android.os.Looper.getMainLooper;
import static b.owtech.islamic.sound.takbeer.PlayerTest.sound;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

	private static final byte[] SOUND = "takbeer sound bytes".getBytes();
	private HttpServer server;
	private MediaPlayerActivity player;

	@Before
	public void serveSoundsAndStart() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// 002.mp3 is cut short of the length that it reports
			exchange.sendResponseHeaders(200, SOUND.length + (exchange.getRequestURI().getPath().endsWith("002.mp3") ? 1 : 0));
			exchange.getResponseBody().write(SOUND);
			exchange.close();
		});
		server.start();
		RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putString("download_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		player = StartPlayer.launch();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private String download() {
		player.findViewById(R.id.btnDownload).performClick();
		shadowOf(getMainLooper()).idle();
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private void answerYes() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
	}

	@Test
	public void missingSoundIsDownloadedUnderItsFinalName() throws Exception {
		sound(1).delete();
		assertTrue(download().startsWith("هل تريد تحميل"));
		answerYes();
		assertArrayEquals(SOUND, Files.readAllBytes(sound(1).toPath()));
		assertFalse(new File(sound(1) + ".tmp").exists());
	}

	@Test
	public void soundOnDiskAsksAgainAndNoConnectionOnlyAlerts() throws Exception {
		assertTrue(download().contains("موجود بالفعل"));
		sound(1).delete();
		shadowOf((ConnectivityManager) player.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertEquals("لا يوجد إتصال بالإنترنت", download());
		assertFalse(sound(1).exists());
	}

	@Test
	public void anotherDownloadAskedDuringATransferLeavesItsName() throws Exception {
		List<Runnable> transfers = new ArrayList<>();
		ShadowPausedAsyncTask.overrideExecutor(transfers::add);
		sound(1).delete();
		download();
		answerYes();
		player.findViewById(R.id.btnNext).performClick();
		download();
		transfers.get(0).run();
		shadowOf(getMainLooper()).idle();
		assertArrayEquals(SOUND, Files.readAllBytes(sound(1).toPath()));
	}

	@Test
	public void transferCutShortKeepsTheTmpName() throws Exception {
		player.findViewById(R.id.btnNext).performClick();
		sound(2).delete();
		download();
		answerYes();
		assertTrue(new File(sound(2) + ".tmp").exists());
		assertFalse(sound(2).exists());
	}
}
