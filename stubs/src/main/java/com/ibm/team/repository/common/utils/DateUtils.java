// Stand-in for the host team server: date formatting helpers.
package com.ibm.team.repository.common.utils;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.time.ZoneOffset;
import java.util.Date;

public class DateUtils {
    private static final DateTimeFormatter ISO8601 = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .withZone(ZoneOffset.UTC);

    private DateUtils() {
    }

    /** The instant in UTC, e.g. 2011-03-04T15:20:00.000Z; null for null. */
    public static String formatTimeISO8601(Date date) {
        return date == null ? null : ISO8601.format(Instant.ofEpochMilli(date.getTime()));
    }
}
