// Stand-in for the hylibrary MyDateUtils (the maker's own library, not published): dates as yyyy-MM-dd.
package com.hanyousoft.hylibrary.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MyDateUtils {
    private static final String SHORT_PATTERN = "yyyy-MM-dd";

    public static String formatShort(Calendar calendar) {
        return new SimpleDateFormat(SHORT_PATTERN, Locale.US).format(calendar.getTime());
    }

    /**
     * Parses a leading yyyy-MM-dd (a time after it is ignored); null when it does not parse.
     */
    public static Date str2Date(String str) {
        if (str == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(SHORT_PATTERN, Locale.US).parse(str.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
