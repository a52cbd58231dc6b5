/*
 * Holds two text helpers. One replaces each URL span in a Spannable with a NoUnderlineUrlSpan over
 * the same range and with the same URL. The other joins strings into a comma-separated list of
 * quoted SQL literals.
 */
package com.fendelor.bus.bangalorecitybus.Utils;

import android.text.Spannable;
import android.text.style.URLSpan;

public class SpanUtils {

    public static void linkifyNoUnderline(Spannable s) {

        URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);

        for (URLSpan span : spans) {

            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);

            s.removeSpan(span);

            span = new NoUnderlineUrlSpan(span.getURL());
            s.setSpan(span, start, end, 0);
        }
    }

    /**
     * Given {"A", "B'C"} it returns 'A', 'B''C', and a null element becomes 'null'. A null or
     * empty array gives an empty string.
     */
    public static String joinQuoted(String[] str) {
        String busStopList = "";
        if(str != null && str.length > 0){
            busStopList = "";
            for(String stop :str)
                busStopList = busStopList + ((busStopList.isEmpty())?"'":", '") + String.valueOf(stop).replace("'", "''") + "'";
        }
        return busStopList;
    }
}
