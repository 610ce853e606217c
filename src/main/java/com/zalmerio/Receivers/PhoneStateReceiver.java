/*
 * Pauses the shared audio player and recorder whenever this receiver gets a broadcast.
 */
package com.zalmerio.Receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalmerio.Helpers.AudioSharedManager;

public class PhoneStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception from pausing is printed and swallowed, so the receiver never crashes.
        try {

            AudioSharedManager.getInstance().pausePlayer();
            AudioSharedManager.getInstance().pauseRecord();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
