package b.owtech.islamic.sound.takbeer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The start: Robolectric stands in for the phone and launches the app's launcher activity as the
 * launcher does. Run with: mvn -q test -Dtest=StartPlayer
 */
@RunWith(RobolectricTestRunner.class)
public class StartPlayer {

	/**
	 * The host's part. Robolectric's player stands in for the media decoder and decodes nothing: each
	 * sound on disk gets media info (65 s); a sound that is not there fails to load as on a phone.
	 */
	static void soundsOnDisk() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			File[] files = new File(Environment.getExternalStorageDirectory(), Constants.SOUND_PATH_NAME).listFiles();
			for (File file : files == null ? new File[0] : files) {
				if (source.equals(DataSource.toDataSource(file.getPath()))) {
					return new ShadowMediaPlayer.MediaInfo(65000, 0);
				}
			}
			return null;
		});
	}

	static MediaPlayerActivity launch() throws Exception {
		soundsOnDisk();
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return (MediaPlayerActivity) Robolectric.buildActivity(launcher, intent).setup().get();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void start() throws Exception {
		MediaPlayerActivity player = launch();
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
		System.out.println("songTitle: " + text(player, R.id.songTitle));
		System.out.println("time: " + text(player, R.id.songCurrentDurationLabel) + " / " + text(player, R.id.songTotalDurationLabel));
		System.out.println("sound folder: " + String.join(" ", new File(Environment.getExternalStorageDirectory(), Constants.SOUND_PATH_NAME).list()));
	}
}
