package b.owtech.islamic.sound.takbeer;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void everyIdOfRJavaNamesItsResourceInTheBuiltTable() throws Exception {
		Resources resources = RuntimeEnvironment.getApplication().getResources();
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				// rounded_corner, the last layout, is used by nothing and left out
				if (!field.getName().equals("rounded_corner")) {
					assertEquals("b.owtech.islamic.sound.takbeer:" + type.getSimpleName() + "/" + field.getName(),
							resources.getResourceName(field.getInt(null)));
				}
			}
		}
	}

	@Test
	public void soundsOnDiskAreTakenInNumberOrder() throws Exception {
		for (int k = 14; k > 0; k -= 2) {
			PlayerTest.sound(k).getParentFile().mkdirs();
			PlayerTest.sound(k).createNewFile();
		}
		SoundManager soundManager = new SoundManager();
		for (int k = 0; k < 14; k++) {
			assertEquals(k / 2 * 2 + 2, soundManager.getAvaliableSong(k, true));
		}
		assertEquals(14, soundManager.getAvaliableSong(14, true));
	}

	@Test
	public void timerShowsHoursOnlyWhenSetAndPadsSeconds() {
		assertEquals("1:2:05", new Utilities().milliSecondsToTimer(3725000));
		assertEquals("0:09", new Utilities().milliSecondsToTimer(9999));
	}

	@Test
	public void progressConversionsWorkInWholeSeconds() {
		assertEquals(50, new Utilities().getProgressPercentage(30999, 60000));
		assertEquals(62000, new Utilities().progressToTimer(50, 125400));
	}
}
