/*
 * Shared settings for the app: the storage subfolder and extension used to build sound file paths,
 * the preferences file name, the minimum file count before assets are copied, and store links.
 */
package b.owtech.islamic.sound.takbeer;

public interface Constants {
	public static final String DOWNLOAD_ARCHIVE_URL = "";
	public static final String SOUND_PATH_NAME = "/Quran_Owtech/Takbeer/";
	public static final String SOUND_EXT_NAME = ".mp3";
	public static final String PREFS_NAME = "Besmallah_Quran";
	public static final int CHECK_MP3_COUNT_SMALL = 1;
	public String SHARE_URL = "https://play.google.com/store/apps/details?id=b.owtech.islamic.sound.takbeer";
	public String APPS_URL = "https://play.google.com/store/apps/developer?id=Sample+Studio";
}
