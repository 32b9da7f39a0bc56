// Stand-in for Firebase's FirebaseInstanceIdService: a plain Service whose onTokenRefresh the app
// overrides. Own code written from the app's callers.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
