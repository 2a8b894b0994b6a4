package b.owtech.islamic.sound.takbeer;

import static android.os.Looper.getMainLooper;
import static b.owtech.islamic.sound.takbeer.StartPlayer.launch;
import static b.owtech.islamic.sound.takbeer.StartPlayer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

	private MediaPlayerActivity player;

	private MediaPlayer mp() {
		return ReflectionHelpers.getField(player, "mp");
	}

	static File sound(int k) {
		return new File(Environment.getExternalStorageDirectory(), Constants.SOUND_PATH_NAME + String.format("%03d.mp3", k));
	}

	private void click(int id) {
		player.findViewById(id).performClick();
		shadowOf(getMainLooper()).idle();
	}

	private int image(int id) {
		return shadowOf(((ImageView) player.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private void assertPlaying(int k) {
		assertEquals("تكبيرات العيد ( " + k + " ) ", text(player, R.id.songTitle));
		assertTrue(mp().isPlaying());
		assertEquals(R.drawable.btn_pause, image(R.id.btnPlay));
	}

	@Test
	public void startCopiesBundledSoundsAndPlaysTheFirst() throws Exception {
		player = launch();
		assertTrue(sound(1).exists() && sound(2).exists() && sound(3).exists());
		assertPlaying(1);
	}

	@Test
	public void laterStartCopiesNothingAndPlaysTheFirstSoundOnDisk() throws Exception {
		sound(5).getParentFile().mkdirs();
		sound(5).createNewFile();
		player = launch();
		assertFalse(sound(1).exists());
		assertPlaying(5);
	}

	@Test
	public void playButtonPausesAndResumes() throws Exception {
		player = launch();
		click(R.id.btnPlay);
		assertFalse(mp().isPlaying());
		assertEquals(R.drawable.btn_play, image(R.id.btnPlay));
		click(R.id.btnPlay);
		assertPlaying(1);
	}

	@Test
	public void nextSkipsMissingFilesAndPreviousGoesOnePlaceBack() throws Exception {
		player = launch();
		sound(2).delete();
		click(R.id.btnNext);
		assertPlaying(3);
		click(R.id.btnNext);
		assertPlaying(3);
		click(R.id.btnPrevious);
		assertEquals("تكبيرات العيد ( 2 ) ", text(player, R.id.songTitle));
		assertEquals(R.drawable.btn_play, image(R.id.btnPlay));
		click(R.id.btnPrevious);
		click(R.id.btnPrevious);
		assertPlaying(1);
	}

	@Test
	public void forwardAndBackwardStayWithinTheSound() throws Exception {
		player = launch();
		click(R.id.btnForward);
		assertEquals(5000, mp().getCurrentPosition(), 100);
		click(R.id.btnBackward);
		click(R.id.btnBackward);
		assertEquals(0, mp().getCurrentPosition());
		mp().seekTo(63000);
		click(R.id.btnPlay);
		click(R.id.btnForward);
		assertEquals(65000, mp().getCurrentPosition(), 100);
	}

	@Test
	public void endOfSoundRepeatsShufflesOrGoesOn() throws Exception {
		player = launch();
		click(R.id.btnRepeat);
		assertEquals(R.drawable.btn_repeat_focused, image(R.id.btnRepeat));
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(66));
		assertPlaying(1);
		click(R.id.btnRepeat);
		assertEquals(R.drawable.btn_repeat, image(R.id.btnRepeat));
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(66));
		assertPlaying(2);
		click(R.id.btnShuffle);
		assertEquals(R.drawable.btn_shuffle_focused, image(R.id.btnShuffle));
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(66 * 3));
		assertTrue(mp().isPlaying());
		click(R.id.btnShuffle);
		assertEquals(R.drawable.btn_shuffle, image(R.id.btnShuffle));
	}

	@Test
	public void progressFollowsPlaybackAndDraggingSeeks() throws Exception {
		player = launch();
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(13));
		SeekBar bar = player.findViewById(R.id.songProgressBar);
		assertEquals("0:13", text(player, R.id.songCurrentDurationLabel));
		assertEquals("1:05", text(player, R.id.songTotalDurationLabel));
		assertEquals(20, bar.getProgress());
		player.onStartTrackingTouch(bar);
		bar.setProgress(50);
		player.onStopTrackingTouch(bar);
		shadowOf(getMainLooper()).idle();
		assertEquals(32000, mp().getCurrentPosition(), 100);
	}

	@Test
	public void playlistListsFourteenNamesAndPlaysThePickedOne() throws Exception {
		player = launch();
		click(R.id.btnPlaylist);
		PlayListActivity list = Robolectric.buildActivity(PlayListActivity.class,
				shadowOf(player).getNextStartedActivityForResult().intent).setup().get();
		ListView view = list.getListView();
		assertEquals(14, view.getAdapter().getCount());
		assertEquals("تكبيرات-الحجاج", ((java.util.Map<?, ?>) view.getAdapter().getItem(13)).get("songName"));
		view.performItemClick(null, 2, 2);
		assertTrue(list.isFinishing());
		shadowOf(player).receiveResult(new Intent(player, PlayListActivity.class), shadowOf(list).getResultCode(),
				shadowOf(list).getResultIntent());
		assertPlaying(3);
	}

	@Test
	public void longAndShortTapsChangeTheLooks() throws Exception {
		player = launch();
		View picture = player.findViewById(R.id.imageBackground);
		View outer = player.findViewById(R.id.relativeBackground);
		picture.performClick();
		assertEquals(R.drawable.adele1, shadowOf(outer.getBackground()).getCreatedFromResId());
		for (int i = 0; i < 8; i++) {
			picture.performClick();
		}
		assertEquals(R.drawable.adele, shadowOf(outer.getBackground()).getCreatedFromResId());
		picture.performLongClick();
		assertEquals(R.drawable.k2, image(R.id.imageBackground));
		for (int i = 0; i < 5; i++) {
			picture.performLongClick();
		}
		assertEquals(R.drawable.k1, image(R.id.imageBackground));
	}

	@Test
	public void menuItemsDoTheirWork() throws Exception {
		player = launch();
		RoboMenu menu = new RoboMenu(player);
		player.onCreateOptionsMenu(menu);
		assertEquals(5, menu.size());
		player.onOptionsItemSelected(menu.findItem(R.id.menu_info));
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("منتصف الشاشة"));
		player.onOptionsItemSelected(menu.findItem(R.id.menu_rate));
		assertEquals(Constants.SHARE_URL, shadowOf(player).getNextStartedActivity().getDataString());
		player.onOptionsItemSelected(menu.findItem(R.id.menu_share));
		Intent share = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(Constants.SHARE_URL, share.getStringExtra(Intent.EXTRA_TEXT));
		player.onOptionsItemSelected(menu.findItem(R.id.menu_apps));
		assertEquals(Constants.APPS_URL, shadowOf(player).getNextStartedActivity().getDataString());
		player.onOptionsItemSelected(menu.findItem(R.id.menu_exit));
		assertFalse(mp().isPlaying());
		assertTrue(player.isFinishing());
	}

	@Test
	public void ringingPhonePausesPlayback() throws Exception {
		player = launch();
		Context app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
		shadowOf(getMainLooper()).idle();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
				.setCallState(TelephonyManager.CALL_STATE_RINGING, "123");
		shadowOf(getMainLooper()).idle();
		assertFalse(mp().isPlaying());
		assertEquals(R.drawable.btn_play, image(R.id.btnPlay));
	}
}
