/*
 * Serializable mediation settings: an account id, regulation flags, a list of placements, and
 * extra JSON kept as a string. getMapping tells the JSON mapper to build placements as an
 * ArrayList of Placement.
 */
package com.inmobi.mediation;

import com.inmobi.commons.utils.json.Constructor;
import com.inmobi.media.CollectionFactory;
import com.inmobi.media.FieldKey;
import com.inmobi.media.TypeMapping;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MediationConfig implements Serializable {
    public String inMobiAccountId = null;
    public Regs regs = new Regs();
    public List<Placement> placements = new ArrayList();
    /**
     * Kept as text and parsed again on each getExtJson call, so callers get a new object they can
     * change without affecting this config.
     */
    private String ext = new JSONObject().toString();

    MediationConfig() {}

    public JSONObject getExtJson() {
        try {
            // Malformed text yields an empty object instead of an error.
            return new JSONObject(ext);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * All three flags default to false until set.
     */
    public static final class Regs implements Serializable {
        public boolean location = false;
        public boolean cell = false;
        public boolean bssid = false;
    }

    public static TypeMapping<MediationConfig> getMapping() {
        return new TypeMapping<MediationConfig>()
            .register(new FieldKey("placements", MediationConfig.class), new CollectionFactory(new Constructor() {
                @Override
                public final Object construct() {
                    return new ArrayList();
                }
            }, Placement.class));
    }

}
