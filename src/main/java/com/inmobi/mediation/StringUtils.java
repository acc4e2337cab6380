/*
 * String helpers that join lists and flatten maps into key, joiner, value strings.
 */
package com.inmobi.mediation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class StringUtils {

    /**
     * Appends the joiner after every item and then trims the last one, so [a, b] with "," gives
     * "a,b". A null or empty list gives "".
     */
    public static String join(List<String> items, String joiner) {
        String joined = "";
        if (items != null && !items.isEmpty()) {
            final StringBuilder builder = new StringBuilder();
            for (String item : items) {
                builder.append(item);
                builder.append(joiner);
            }
            builder.replace(builder.length() - joiner.length(), builder.length(), "");
            joined = builder.toString();
        }

        return joined;
    }

    /**
     * Entries follow the map's key iteration order; for example, {k=v} with "=" gives [k=v].
     */
    public static List<String> toList(Map<String, String> items, String joiner) {
        final List<String> list = new ArrayList<String>();
        if (items != null) {
            for (String key : items.keySet()) {
                list.add(key + joiner + items.get(key));
            }
        }

        return list;
    }
}
