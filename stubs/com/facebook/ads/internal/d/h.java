/* Stand-in for the ad SDK (no ad service is reached here): just what the app calls, so that its ad code runs. */
package com.facebook.ads.internal.d;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

/** The connection to the ad service. */
public class h {

    /** Bound. */
    public boolean b;
    /** Binding. */
    public boolean c;
    public final Context d;
    public final f e;
    public final ServiceConnection f = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            c = false;
            e.b();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            b = false;
        }
    };

    h(f controller, Context context) {
        this.e = controller;
        this.d = context;
    }
}
