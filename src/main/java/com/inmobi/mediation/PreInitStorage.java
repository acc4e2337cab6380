/*
 * Persists the pre-init server response in one key-value store and reads it back as typed
 * settings. savePreInitConfig normalizes the timeouts block and writes seven string entries plus a
 * timestamp and a version string. hasPreInitConfig reports whether all seven entries are present.
 * The getters parse each entry on demand, returning null, an empty list or a default object when
 * it is missing or unparsable. isPreInitExpired compares the saved timestamp with a lifetime the
 * caller gives, and clearOldPreInitPrefs drops the whole store when its saved version differs.
 */
package com.inmobi.mediation;

import android.content.Context;
import android.os.Build;

import com.inmobi.media.JsonMapper;
import com.inmobi.media.KeyValueStore;
import com.inmobi.media.PrefsHelper;
import com.inmobi.media.TimeoutConfig;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreInitStorage {
    private static final String TAG = "com.inmobi.mediation.af";
    private static final String PRE_INIT_PERSIST_KEY = "preInit";
    private static final String ADAPTER_CONFIGS_PERSIST_KEY = "adapterConfigurationLists";
    private static final String INMOBI_CONFIG_PERSIST_KEY = "inMobi";
    private static final String BASE_EVENT_PERSIST_KEY = "baseEventUrl";
    private static final String AD_CONFIG_PERSIST_KEY = "ad";
    private static final String PLACEMENTS_PERSIST_KEY = "placements";
    private static final String LIMITS_PERSIST_KEY = "limits";
    private static final String TIMEOUTS_PERSIST_KEY = "timeouts";
    private static final String PRE_INIT_VERSION_PERSIST_KEY = "version";

    /**
     * Deletes the whole preferences file when the stored version string differs from the one
     * savePreInitConfig writes, including when none was stored. API 24 and up use
     * deleteSharedPreferences; older builds remove the XML file under the app's shared_prefs
     * directory.
     */
    public static void clearOldPreInitPrefs(Context context) {
        KeyValueStore config = new KeyValueStore(context, PRE_INIT_PERSIST_KEY);
        String version = config.getString(PRE_INIT_VERSION_PERSIST_KEY);
        String fileName = PrefsHelper.getFileName(PRE_INIT_PERSIST_KEY);
        if (!"9.1.1".equals(version)) {
            if (Build.VERSION.SDK_INT >= 24) {
                context.deleteSharedPreferences(fileName);
            } else {
                File file = new File("/data/data/" + context.getPackageName() + "/shared_prefs/" + fileName + ".xml");
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Flattens the timeouts block into its "unified" object, then stores the seven entries;
     * returns true only when all seven could be read from the response.
     */
    public static boolean savePreInitConfig(Context context, JSONObject responseJson) {
        KeyValueStore config = new KeyValueStore(context, PRE_INIT_PERSIST_KEY);
        config.clear();
        try {
            JSONObject timeouts = responseJson.getJSONObject(TIMEOUTS_PERSIST_KEY);
            // A missing "timeouts" or "unified" object throws here and the whole block is skipped,
            // so the original timeouts value is stored unchanged.
            JSONObject unifiedTimeouts = timeouts.getJSONObject("unified");
            timeouts.remove("unified");

            // bitmap and request are read from the outer timeouts object but written into unified.
            // Each negative value falls back to its default, so step1a = -1 becomes 15000 while
            // step1a = 0 is kept.
            int bitmapTimeout = timeouts.optInt("bitmap", 5000);
            unifiedTimeouts.put("bitmap", bitmapTimeout >= 0 ? bitmapTimeout : 5000);
            int step1a = unifiedTimeouts.optInt("step1a", 15000);
            unifiedTimeouts.put("step1a", step1a >= 0 ? step1a : 15000);
            int step1b = unifiedTimeouts.optInt("step1b", 15000);
            unifiedTimeouts.put("step1b", step1b >= 0 ? step1b : 15000);
            int step2u = unifiedTimeouts.optInt("step2u", 15000);
            unifiedTimeouts.put("step2u", step2u >= 0 ? step2u : 15000);
            int step3r = unifiedTimeouts.optInt("step3r", 15000);
            unifiedTimeouts.put("step3r", step3r = step3r >= 0 ? step3r : 15000);
            int step4s = unifiedTimeouts.optInt("step4s", 15000);
            unifiedTimeouts.put("step4s", step4s >= 0 ? step4s : 15000);
            int requestTimeout = timeouts.optInt("request", 6300);
            unifiedTimeouts.put("request", requestTimeout >= 0 ? requestTimeout : 6300);
            // When renderTimeout is absent, it takes the step3r value stored above.
            int renderTimeout = unifiedTimeouts.optInt("renderTimeout", step3r);
            unifiedTimeouts.put("renderTimeout", renderTimeout >= 0 ? renderTimeout : step3r);

            // The flattened unified object replaces the timeouts entry, so the stored timeouts
            // hold only the unified keys.
            responseJson.put(TIMEOUTS_PERSIST_KEY, unifiedTimeouts);
        } catch (JSONException je) {
        }

        config = new KeyValueStore(context, PRE_INIT_PERSIST_KEY);
        // All seven values are read before the first write, so a missing key throws before
        // anything from this response is stored, though clear() above has already run.
        try {
            String adapterListJson = responseJson.getString(ADAPTER_CONFIGS_PERSIST_KEY);
            String mediationString = responseJson.getString(INMOBI_CONFIG_PERSIST_KEY);
            String baseEvent = responseJson.getString(BASE_EVENT_PERSIST_KEY);
            String adConfigString = responseJson.getString(AD_CONFIG_PERSIST_KEY);
            String timeoutString = responseJson.getString(TIMEOUTS_PERSIST_KEY);
            String placements = responseJson.getString(PLACEMENTS_PERSIST_KEY);
            String limitsString = responseJson.getString(LIMITS_PERSIST_KEY);

            config.putString(ADAPTER_CONFIGS_PERSIST_KEY, adapterListJson);
            config.putString(INMOBI_CONFIG_PERSIST_KEY, mediationString);
            config.putString(BASE_EVENT_PERSIST_KEY, baseEvent);
            config.putString(AD_CONFIG_PERSIST_KEY, adConfigString);
            config.putString(TIMEOUTS_PERSIST_KEY, timeoutString);
            config.putString(PLACEMENTS_PERSIST_KEY, placements);
            config.putString(LIMITS_PERSIST_KEY, limitsString);
            // The timestamp drives isPreInitExpired, and the version string is what
            // clearOldPreInitPrefs compares on the next start.
            config.setTimestamp(System.currentTimeMillis());
            config.putString(PRE_INIT_VERSION_PERSIST_KEY, "9.1.1");
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * Only the seven config entries are required; the version and timestamp are not checked.
     */
    public static boolean hasPreInitConfig(Context context) {
        KeyValueStore config = new KeyValueStore(context, PRE_INIT_PERSIST_KEY);
        return config.contains(ADAPTER_CONFIGS_PERSIST_KEY) &&
                config.contains(INMOBI_CONFIG_PERSIST_KEY) &&
                config.contains(BASE_EVENT_PERSIST_KEY) &&
                config.contains(AD_CONFIG_PERSIST_KEY) &&
                config.contains(TIMEOUTS_PERSIST_KEY) &&
                config.contains(PLACEMENTS_PERSIST_KEY) &&
                config.contains(LIMITS_PERSIST_KEY);
    }

    /**
     * Returns null when the entry is missing or is not a JSON object.
     */
    public static JSONObject loadAdapterConfig(Context context) {
        String adapterConfig;
        try {
            adapterConfig = new KeyValueStore(context, PRE_INIT_PERSIST_KEY).getString(ADAPTER_CONFIGS_PERSIST_KEY);
            if (adapterConfig == null) {
                return null;
            }
            return new JSONObject(adapterConfig);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Any failure, including a missing entry, yields null rather than an exception.
     */
    public static MediationConfig getMediationConfig(Context context) {
        String mediationSetting;
        try {
            mediationSetting = new KeyValueStore(context, PRE_INIT_PERSIST_KEY).getString(INMOBI_CONFIG_PERSIST_KEY);
            return (MediationConfig) MediationConfig.getMapping().fromJson(new JSONObject(mediationSetting), MediationConfig.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static AdConfig getAdConfig(Context context) {
        String adConfigString;
        try {
            adConfigString = new KeyValueStore(context, PRE_INIT_PERSIST_KEY).getString(AD_CONFIG_PERSIST_KEY);
            return (AdConfig) new JsonMapper<AdConfig>().fromJson(new JSONObject(adConfigString), AdConfig.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getBaseEventUrl(Context context) {
        return new KeyValueStore(context, PRE_INIT_PERSIST_KEY).getString(BASE_EVENT_PERSIST_KEY);
    }

    /**
     * Entries that map to null are skipped. Any exception ends the loop, so a bad entry drops
     * itself and every entry after it, while earlier ones are still returned; a missing entry
     * gives an empty list.
     */
    public static List<AdConfig2> getPlacements(Context context) {
        List<AdConfig2> placements = new LinkedList<>();

        String adConfigString;
        try {
            adConfigString = new KeyValueStore(context, PRE_INIT_PERSIST_KEY).getString(PLACEMENTS_PERSIST_KEY);
            JSONArray adConfigs = new JSONArray(adConfigString);

            for (int i = 0; i < adConfigs.length(); i++) {
                JSONObject current = adConfigs.getJSONObject(i);
                AdConfig2 config = (AdConfig2) AdConfig2.getMapping().fromJson(current, AdConfig2.class);
                if (config != null) {
                    placements.add(config);
                }
            }
        } catch (Exception e) {
            // Do nothing
        }

        return placements;
    }

    /**
     * Never returns null: a missing, unparsable or unmapped entry yields a new ConnectionLimits
     * with its own defaults.
     */
    public static ConnectionLimits getLimits(Context context) {
        String limitsConfig;
        try {
            limitsConfig = new KeyValueStore(context, PRE_INIT_PERSIST_KEY).getString(LIMITS_PERSIST_KEY);
            ConnectionLimits limits = (ConnectionLimits) new JsonMapper<ConnectionLimits>().fromJson(new JSONObject(limitsConfig), ConnectionLimits.class);
            if (limits == null) {
                return new ConnectionLimits();
            } else {
                return limits;
            }
        } catch (Exception e) {
            return new ConnectionLimits();
        }
    }

    /**
     * Like getLimits, falls back to a fresh TimeoutConfig instead of returning null.
     */
    public static TimeoutConfig getTimeouts(Context context) {
        String timeoutConfig;
        try {
            timeoutConfig = new KeyValueStore(context, PRE_INIT_PERSIST_KEY).getString(TIMEOUTS_PERSIST_KEY);
            TimeoutConfig timeouts = (TimeoutConfig) new JsonMapper<TimeoutConfig>().fromJson(new JSONObject(timeoutConfig), TimeoutConfig.class);
            if (timeouts == null) {
                return new TimeoutConfig();
            } else {
                return timeouts;
            }
        } catch (Exception e) {
            return new TimeoutConfig();
        }
    }

    /**
     * Expired when at least the given lifetime has passed since the saved timestamp. For example,
     * saved at 1,000,000 ms with a 3600-second lifetime, it turns true once the clock reaches
     * 4,600,000 ms.
     */
    public static boolean isPreInitExpired(Context context, long preInitTimeoutSeconds) {
        KeyValueStore config = new KeyValueStore(context, PRE_INIT_PERSIST_KEY);

        long lastPreInitTime = config.getTimestamp();

        long delta = System.currentTimeMillis() - lastPreInitTime;

        return delta >= (preInitTimeoutSeconds * 1000);
    }
}
