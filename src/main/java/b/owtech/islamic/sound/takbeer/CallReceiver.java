/*
 * Pauses playback when the phone starts ringing. Each broadcast this receiver gets registers one
 * shared call-state listener with the telephony service. On the ringing state, and no other, that
 * listener calls pauseSong on the static player activity.
 */
package b.owtech.islamic.sound.takbeer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class CallReceiver extends BroadcastReceiver {
	private final PhoneStateListener phoneListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING: {
                	// Any exception from the call is discarded, including a NullPointerException
                	// when no activity is set, so a ring never breaks the listener.
                	try{
                		MediaPlayerActivity.medActivity.pauseSong();
                	}catch (Exception e) {}
                    break;
                }default:break;
            }
        }
    };
	
	Context context ; 
	TelephonyManager telManager;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		telManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		telManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
	}
}
