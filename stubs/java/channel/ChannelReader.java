// Stand-in for the channel reader library: the installed app's "CHANNEL" application meta-data, or null.
package channel;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class ChannelReader {
    public static String getChannel(Context context) {
        try {
            Bundle md = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object v = md == null ? null : md.get("CHANNEL");
            return v == null ? null : String.valueOf(v);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
