/* Stand-in for the ad SDK (no ad service is reached here): just what the app calls, so that its ad code runs. */
package com.facebook.ads.internal.ipc;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The ad process's service: the stand-in has no ad process, so it binds nothing. */
public class AdsMessengerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
