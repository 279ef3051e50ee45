// Stand-in for the TalkingData analytics SDK (a service, plain): each call logs one line under tag "TalkingData".
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;
import java.util.Map;

public class TalkingDataSDK {
    /**
     * This only logs, while the real SDK sends data to its analytics service.
     */
    public static void init(Context context, String appId, String channel, String custom) {
        Log.i("TalkingData", "init appId=" + appId + " channel=" + channel + " custom=" + custom);
    }

    public static void onEvent(Context context, String eventId, Map<String, Object> params) {
        Log.i("TalkingData", "onEvent " + eventId + " " + params);
    }
}
