// Stand-in for the host team server: binds {n} placeholders in a message ('' stands for ').
package com.ibm.team.repository.common.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NLS {
    private NLS() {
    }

    /** {0} is binding, the rest follow from bindings. */
    public static String bind(String message, Object binding, Object[] bindings) {
        List<Object> all = new ArrayList<Object>();
        all.add(binding);
        if (bindings != null)
            all.addAll(Arrays.asList(bindings));
        return format(message, all.toArray());
    }

    public static String bind(String message, Object... bindings) {
        return format(message, bindings);
    }

    private static String format(String message, Object[] bindings) {
        if (message == null)
            return null;
        StringBuilder result = new StringBuilder(message.length() + 32);
        int length = message.length();
        for (int i = 0; i < length; i++) {
            char c = message.charAt(i);
            if (c == '\'' && i + 1 < length && message.charAt(i + 1) == '\'') {
                result.append('\'');
                i++;
            } else if (c == '{') {
                int close = message.indexOf('}', i);
                int index = -1;
                if (close > i + 1) {
                    try {
                        index = Integer.parseInt(message.substring(i + 1, close).trim());
                    } catch (NumberFormatException e) {
                        index = -1;
                    }
                }
                if (index < 0) {
                    result.append(c);
                } else {
                    result.append(bindings != null && index < bindings.length ? String.valueOf(bindings[index])
                            : "<missing argument>");
                    i = close;
                }
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }
}
