/*
 * Holds a serializable ad configuration made of an id, a list of line-item keys and a list of
 * bids. getMapping tells the JSON mapper which list type and element class to build for each of
 * the two list fields. The registered names must match the field names adMap and APS.
 */
package com.inmobi.mediation;

import com.inmobi.commons.utils.json.Constructor;
import com.inmobi.media.CollectionFactory;
import com.inmobi.media.FieldKey;
import com.inmobi.media.TypeMapping;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdConfig2 implements Serializable {

    public long id;
    public List<LineItemKey> adMap;
    public List<ApsBid> APS;
    private boolean prefetchEnabled = false;

    /**
     * A bid with a price label and a numeric price. The fields are private and have no setters.
     * They are read through the static getters, which take the bid as an argument instead of being
     * called on it.
     */
    public static final class ApsBid implements Serializable {
        private String pricePoint;
        private double price;

        ApsBid() { }

        public static String getPricePoint(final ApsBid apsBid) {
            return apsBid.pricePoint;
        }

        public static double getPrice(final ApsBid apsBid) {
            return apsBid.price;
        }
    }

    /**
     * Pairs asplcid with a line item id as a value key. equals and hashCode both use the two
     * fields, so equal pairs match in hash maps and sets.
     */
    public static class LineItemKey implements Serializable {
        public long asplcid;
        public long lineItemId;

        public LineItemKey(long asplcid, long lineItemId) {
            this.asplcid = asplcid;
            this.lineItemId = lineItemId;
        }

        @Override public boolean equals(Object obj) {
            if (!(obj instanceof LineItemKey)) {
                return false;
            }
            LineItemKey that = (LineItemKey)obj;
            return this.asplcid == that.asplcid && this.lineItemId == that.lineItemId;
        }

        @Override public int hashCode() {
            // Worked example: asplcid 1 and lineItemId 2 give 17 + 1 = 18, then 17 * 18 + 2 = 308.
            int result = 17;
            result = result + Long.valueOf(asplcid).hashCode();
            result = 17 * result + Long.valueOf(lineItemId).hashCode();
            return result;
        }
    }

    /**
     * Builds a new mapping on each call. Each factory creates an empty ArrayList and declares the
     * element class, so the adMap and APS arrays become lists of LineItemKey and ApsBid.
     */
    public static TypeMapping<AdConfig2> getMapping() {
        return new TypeMapping<AdConfig2>()
                .register(new FieldKey("adMap", AdConfig2.class), new CollectionFactory(new Constructor() {
                    @Override
                    public final Object construct() {
                        return new ArrayList<LineItemKey>();
                    }
                }, LineItemKey.class))
                .register(new FieldKey("APS", AdConfig2.class), new CollectionFactory(new Constructor() {
                    @Override
                    public final Object construct() {
                        return new ArrayList<ApsBid>();
                    }
                }, ApsBid.class));
    }
}
