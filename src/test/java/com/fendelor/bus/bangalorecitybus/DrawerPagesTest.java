/*
 * Robolectric tests that click the home screen's drawer items and check what each page shows or
 * what each started intent carries, against the constants in Constants and AppInfo. The about,
 * privacy and version pages are checked by their texts, feedback and invite by the chooser intents
 * they start, and rate app by which link can resolve. One test flips the static
 * AdConfig.isProduction and restores it, since static state outlives a single test.
 */
package com.fendelor.bus.bangalorecitybus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.fendelor.bus.bangalorecitybus.Utils.AdConfig;
import com.fendelor.bus.bangalorecitybus.Utils.AppInfo;
import com.fendelor.bus.bangalorecitybus.Utils.Constants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DrawerPagesTest extends ScreenTestBase {

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView.
     */
    private static String text(android.app.Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Lets the given view intent resolve, as an installed app that takes it would. */
    private static void installAppFor(Uri uri) {
        // Registers a resolver for a VIEW intent on exactly this uri, so that intent can be
        // started while activity checking is on.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "some.other.app";
        app.activityInfo.name = "some.other.app.ViewActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, uri), app);
    }

    @Test
    public void aboutPrivacyPolicyAndVersionHistoryShowTheirTexts() {
        MainActivity home = home();
        clickDrawerItem(home, R.id.nav_about_us);
        assertEquals("About", opened(home, About.class).getTitle().toString());

        clickDrawerItem(home, R.id.nav_privacy_policy);
        assertEquals(String.format(Constants.PRIVACY_POLICY_FORMAT, Constants.PRIVACY_POLICY_ARG),
                text(opened(home, PrivacyPolicy.class), R.id.article));

        clickDrawerItem(home, R.id.nav_version_info);
        VersionHistory history = opened(home, VersionHistory.class);
        assertEquals(Constants.versionHistoryText, text(history, R.id.version_history));
        // The Dev label is expected because isProduction stays false unless a test sets it.
        assertEquals("Env : Dev", text(history, R.id.environment));
    }

    @Test
    public void productionBuildShowsNoEnvironmentLabel() {
        MainActivity home = home();
        AdConfig.isProduction = true;
        try {
            clickDrawerItem(home, R.id.nav_version_info);
            assertEquals("", text(opened(home, VersionHistory.class), R.id.environment));
        } finally {
            // Restored even when the assertion fails, so later tests see the development default.
            AdConfig.isProduction = false;
        }
    }

    @Test
    public void feedbackAndInviteFriendsOpenChoosers() {
        MainActivity home = home();
        clickDrawerItem(home, R.id.nav_feedback);
        Intent chooser = nextStarted(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real mail intent in its EXTRA_INTENT extra.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // For a mailto uri the scheme-specific part is the bare address.
        assertEquals(AppInfo.FEEDBACK_EMAIL, mail.getData().getSchemeSpecificPart());
        assertEquals(AppInfo.FEEDBACK_SUBJECT, mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(AppInfo.FEEDBACK_BODY, mail.getStringExtra(Intent.EXTRA_TEXT));

        clickDrawerItem(home, R.id.nav_invite_friends);
        Intent share = nextStarted(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Share text and store link must be joined by exactly two spaces.
        assertEquals(AppInfo.SHARE_TEXT + "  " + AppInfo.STORE_URL, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateAppOpensTheMarketOrElseTheStorePage() {
        // With checking on, starting an intent that no activity resolves throws, so only
        // registered links can open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        installAppFor(Uri.parse(AppInfo.STORE_URL));
        MainActivity home = home();
        clickDrawerItem(home, R.id.nav_rate_app);
        // Only the store page resolves at this point, so the rate item must fall back to it.
        assertEquals(AppInfo.STORE_URL, nextStarted(home).getData().toString());

        Uri market = Uri.parse("market://details?id=com.fendelor.bus.bangalorecitybus");
        // Once the market link resolves too, the same click must open it instead.
        installAppFor(market);
        clickDrawerItem(home, R.id.nav_rate_app);
        assertEquals(market, nextStarted(home).getData());
    }
}
