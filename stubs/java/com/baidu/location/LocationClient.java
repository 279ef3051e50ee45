// Stand-in for the location SDK's client (a device): start() posts one fix from system property
// satmap.location ("lat,lon,city") to the listeners on the main looper.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    static boolean agreePrivacy;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    /**
     * The context is ignored here, whereas the SDK's client needs it to reach the device's
     * location service.
     */
    public LocationClient(Context context) {
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        String[] p = System.getProperty("satmap.location", "39.9087,116.3975,北京").split(",", 3);
        BDLocation loc = new BDLocation(Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim()), p.length > 2 ? p[2] : null);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started) for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(loc);
        });
    }

    public void stop() {
        started = false;
    }
}
