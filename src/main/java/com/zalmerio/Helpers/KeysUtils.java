package com.zalmerio.Helpers;

import android.content.Context;

import com.zalmerio.Asynctasks.UpdatePublicKeyAsyncTask;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.NotificationUtils.FireStoreManager;

import java.util.HashMap;

/**
 * Stores the device's chat public key with the backend (PUT keys/restorekey), so other users
 * encrypt messages for the key this device holds.
 */
public class KeysUtils {

    /**
     * Once the server has accepted the key, RESTORE_KEY_AFTER_UPDATE is set, so MainActivity keeps
     * this key pair on later starts instead of creating a new one. Errors are logged under the
     * login tag and the flag stays unset, so the next start tries again.
     */
    public static void updateKeyToStore(Context context, String publicKey) {
        new UpdatePublicKeyAsyncTask(context, publicKey, new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                DrappSharedClass.getInstance().setSharedPreferencesValue(context, Constants.RESTORE_KEY_AFTER_UPDATE, true);
            }

            @Override
            public void onError(HashMap<String, Object> error) {
                FireStoreManager.getInstance().logEvents(context, true, "Update public key failed: " + error, Enums.FireStoreLogTag.login);
            }

            @Override
            public void onCancelled() {

            }
        }).execute((Void) null);
    }
}
