/*
 * URL span that lets the parent set the link colour and click behaviour, then turns the underline
 * off.
 */
package com.fendelor.bus.bangalorecitybus.Utils;

import android.text.TextPaint;
import android.text.style.URLSpan;

public class NoUnderlineUrlSpan extends URLSpan {
    public NoUnderlineUrlSpan(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
