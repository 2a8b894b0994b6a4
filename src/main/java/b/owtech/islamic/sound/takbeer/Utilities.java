/*
 * Converts between playback milliseconds, display text and a 0-100 seek-bar position.
 */
package b.owtech.islamic.sound.takbeer;

public class Utilities {

	public String milliSecondsToTimer(long milliseconds) {
		String finalTimerString = "";
		String secondsString = "";
		
		int hours = (int) (milliseconds / (1000 * 60 * 60));
		// For example, 3 725 000 ms gives 1 hour, 2 minutes and 5 seconds, shown as "1:2:05".
		// Minutes are not padded, and hours appear only when non-zero.
		int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
		int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);		
		if(hours > 0){
			finalTimerString = hours + ":";
		}
		
		if(seconds < 10){
			secondsString = "0" + seconds;
		}else{		
			secondsString = "" + seconds;}		
		finalTimerString = finalTimerString + minutes + ":" + secondsString;		
		return finalTimerString;
	}
	
	public int getProgressPercentage(long currentDuration, long totalDuration) {
		// Both values are cut to whole seconds first, so 90 500 of 181 000 ms gives 90/181, which
		// is 49 percent.
		long currentSeconds = currentDuration / 1000;
		long totalSeconds = totalDuration / 1000;		
		Double percentage =(((double)currentSeconds)/totalSeconds)*100;		
		return percentage.intValue();
	}

	public int progressToTimer(int progress, int totalDuration) {
		// Reverses the percentage: progress 50 on a 181 000 ms track gives 90 of 181 seconds,
		// returned as 90 000 ms.
		totalDuration = totalDuration / 1000;
		int currentDuration = (int) ((((double)progress) / 100) * totalDuration);		
		return currentDuration * 1000;
	}
	
	public void sendAppNotes(){
		
	}
}
