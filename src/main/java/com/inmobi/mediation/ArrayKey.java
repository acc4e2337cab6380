/*
 * A composite key that copies the given values into its own array. It compares and hashes them
 * element by element, so two keys built from equal values in the same order match.
 */
package com.inmobi.mediation;

import java.util.Arrays;

public final class ArrayKey {
    private Object[] values;

    public ArrayKey(Object... values) {
        // Because the values are copied, later changes to the caller's array do not change this
        // key's equality or hash.
        this.values = new Object[values.length];

        for (int i=0; i<values.length; i++) {
            this.values[i] = values[i];
        }
    }

    public boolean contains(Object object) {
        for (Object value : values) {
            // Null entries never match, so contains(null) is false even when a null is stored.
            if (value != null && value.equals(object)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof ArrayKey)) {
            return false;
        }

        final ArrayKey key = (ArrayKey)object;
        return Arrays.equals(values, key.values);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values);
    }
}
