// Stand-in for Firebase Remote Config's FirebaseRemoteConfig: no server; values come from the JSON file named by the
// system property "remoteconfig.file", else from the app's XML defaults.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Reads a defaults XML resource: defaultsMap / entry / key, value. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        try (XmlResourceParser parser = applicationContext().getResources().getXml(resourceId)) {
            Map<String, String> read = new HashMap<>();
            String key = null;
            String value = null;
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "key".equals(parser.getName())) {
                    key = parser.nextText();
                } else if (event == XmlPullParser.START_TAG && "value".equals(parser.getName())) {
                    value = parser.nextText();
                } else if (event == XmlPullParser.END_TAG && "entry".equals(parser.getName())) {
                    if (key != null) read.put(key, value == null ? "" : value);
                    key = null;
                    value = null;
                }
            }
            defaults.clear();
            defaults.putAll(read);
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(true);
    }

    /** The value in the "remoteconfig.file" JSON file, else the default, else "". */
    public String getString(String key) {
        String path = System.getProperty("remoteconfig.file");
        if (path != null) {
            File file = new File(path);
            byte[] bytes = new byte[(int) file.length()];
            try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                in.readFully(bytes);
                JSONObject values = new JSONObject(new String(bytes, "UTF-8"));
                if (values.has(key)) return values.get(key).toString();
            } catch (Exception ignored) {
                // An unreadable file counts as no server value.
            }
        }
        String value = defaults.get(key);
        return value == null ? "" : value;
    }

    // getInstance() takes no Context: the running application is asked for through the framework.
    private static Context applicationContext() throws ReflectiveOperationException {
        return (Context) Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null);
    }
}
