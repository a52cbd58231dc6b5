/*
 * Opens the help line page from the drawer, then checks that tapping the toll-free number starts a
 * dial intent and that the email text carries a link.
 */
package com.fendelor.bus.bangalorecitybus;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.fendelor.bus.bangalorecitybus.Utils.NoUnderlineUrlSpan;

import org.junit.Test;

public class HelpLineTest extends ScreenTestBase {

    @Test
    public void tollFreeNumberOpensTheDialerAndTheEmailIsALinkWithoutUnderline() {
        MainActivity home = home();
        clickDrawerItem(home, R.id.nav_helpline);
        HelpLine helpLine = opened(home, HelpLine.class);

        helpLine.findViewById(R.id.help_toll_free_value).performClick();
        Intent dial = nextStarted(helpLine);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial uri keeps the number's dashes.
        assertEquals("tel:1800-123-4567", dial.getData().toString());

        Spanned email = (Spanned) ((TextView) helpLine.findViewById(R.id.help_email_value)).getText();
        URLSpan[] links = email.getSpans(0, email.length(), URLSpan.class);
        // Exactly one span is allowed, and its class must equal NoUnderlineUrlSpan, so a plain
        // URLSpan or a second link fails the test.
        assertEquals(1, links.length);
        assertEquals(NoUnderlineUrlSpan.class, links[0].getClass());
        assertEquals("mailto:feedback@example.com", links[0].getURL());
    }
}
