// Stand-in for the push SDK's client (app.push): no push server; the app id and the tags are kept
// on this device.
package app.push;

import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class PushClient {
    public static Context context;
    public static String appId;
    private static final TagManager tagManager = new TagManager();

    private PushClient() {
    }

    public static void init(Context context) {
        PushClient.context = context.getApplicationContext();
    }

    public static void setAppId(String appId) {
        PushClient.appId = appId;
    }

    public static TagManager getTagManager() {
        return tagManager;
    }

    public static final class TagManager {
        public final Map<String, Object> tags = Collections.synchronizedMap(new HashMap<>());

        public void sendTags(Map<String, Object> newTags) {
            tags.putAll(newTags);
            Log.i("PushClient", "Tags kept locally: " + newTags);
        }
    }
}
