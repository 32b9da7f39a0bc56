/*
 * Listens for Firebase instance ID token refreshes and saves each newly issued FCM registration
 * token in preferences under the key "fcm_token".
 */
package sbrm.maruti.com.sbrm.fcm;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import sbrm.maruti.com.sbrm.utils.PrefsUtil;

public class AmbrmFirebaseInstanceIdService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        PrefsUtil prefs = new PrefsUtil(getApplicationContext());
        String token = FirebaseInstanceId.getInstance().getToken();
        prefs.saveString("fcm_token", token);
    }

}
