/*
 * Checks MainActivity's navigation: the toolbar title and which fragment each bottom item and
 * drawer item shows. It covers the web pages that drawer items and the About screen open, and the
 * choice between the store and the web store for more apps. It also checks the order in which back
 * closes the drawer, returns to Home and then finishes. Started intents are read from the
 * activity's shadow, one per call.
 */
package tk.sylerio.iloveyourepeater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

import java.time.Duration;

public class MainActivityTest extends ScreenTest {

    /**
     * The help page is opened both from the drawer and from the About screen's website line, so
     * one constant serves both checks.
     */
    private static final String HELP_URL = "https://apps.example/p/i-love-you-repeater.html?lang=en";

    /**
     * Runs the drawer item's action directly without opening the drawer, then idles the main
     * looper so any fragment change settles.
     */
    private void tapDrawer(int id) {
        NavigationView drawer = activity.findViewById(R.id.navigation_drawer);
        drawer.getMenu().performIdentifierAction(id, 0);
        shown();
    }

    private String nextUrl() {
        // Takes the oldest started intent not yet read, so each call must follow exactly one
        // intent start; if none was started, the null result makes this throw.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void launchShowsHomeAndBottomItemsOpenTheirScreens() {
        assertTrue(shown() instanceof HomeFragment);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("I Love You Repeater", toolbar.getTitle());

        tap(R.id.bottom_Options);
        assertTrue(shown() instanceof OptionsFragment);
        tap(R.id.bottom_smileys);
        assertTrue(shown() instanceof SmileysFragment);
        tap(R.id.bottom_about);
        assertTrue(shown() instanceof AboutFragment);
        tap(R.id.bottom_home);
        assertTrue(shown() instanceof HomeFragment);
    }

    @Test
    public void drawerItems() {
        tap(R.id.bottom_about);
        tapDrawer(R.id.nav_home);
        assertTrue(shown() instanceof HomeFragment);

        type(R.id.editTextMessage, "Hi");
        type(R.id.editTextLoverName, "Ann");
        // The name field is hidden while its option is off, but typing into it still saves the
        // name, which lets the checks after Clear show it emptied.
        assertEquals("Hi ", generate().substring(0, 3));
        tapDrawer(R.id.nav_clear);
        // Clear resets the preview to a single space, blanks the saved name, and puts the default
        // message back in both preferences and the field.
        assertEquals(" ", text(R.id.textViewMessagePreview));
        assertEquals("", prefs().getString("lover_name", null));
        assertEquals("I love you", prefs().getString("message", null));
        assertEquals("I love you", text(R.id.editTextMessage));

        tapDrawer(R.id.nav_help);
        assertEquals(HELP_URL, nextUrl());
        tapDrawer(R.id.nav_privacyPolicy);
        assertEquals("https://apps.example/p/app-privacy-policy.html?appname=I_Love_You_Repeater", nextUrl());
        tapDrawer(R.id.nav_removeAds);
        assertEquals("https://apps.example/p/remove-ads.html", nextUrl());
    }

    @Test
    public void moreAppsOpensTheStoreOrElseTheWebStore() {
        String web = "http://play.google.com/store/apps/developer?id=Example+Studio";
        String market = "market://search?q=pub:Example+Studio";
        // With activity checking on, starting an intent fails unless an installed handler resolves
        // it, and the two installs below control which URLs resolve.
        shadowOf(activity.getApplication()).checkActivities(true);
        installHandler(web);
        // Only the web URL resolves here, so the market attempt fails and the web store is opened
        // instead.
        tapDrawer(R.id.nav_moreApps);
        assertEquals(web, nextUrl());

        installHandler(market);
        // Once the market URL also resolves, it is the one opened.
        tapDrawer(R.id.nav_moreApps);
        assertEquals(market, nextUrl());
    }

    /**
     * Registers a handler activity for a view intent on this exact URL, so the package manager can
     * resolve that intent.
     */
    private void installHandler(String url) {
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "handler";
        handler.activityInfo.name = "Handler";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), handler);
    }

    @Test
    public void backClosesDrawerThenReturnsHomeThenFinishes() {
        DrawerLayout drawerLayout = activity.findViewById(R.id.drawer_layout);
        // The drawer is opened without animation and a screen other than Home is shown, so each
        // back press below has a state to undo.
        drawerLayout.openDrawer(GravityCompat.START, false);
        tap(R.id.bottom_smileys);
        activity.getOnBackPressedDispatcher().onBackPressed();
        for (int frame = 0; frame < 30; frame++) { // no frames are drawn here: the closing slide is stepped
            // Each step moves the clock 20 ms and lets the drawer's scroller advance, so 30 steps
            // give the slide 600 ms to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawerLayout.computeScroll();
        }
        assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START));
        assertTrue(shown() instanceof SmileysFragment);

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(shown() instanceof HomeFragment);
        BottomNavigationView bottom = activity.findViewById(R.id.bottom_navigation);
        // Back to Home also moves the bottom bar selection, not only the shown fragment.
        assertEquals(R.id.bottom_home, bottom.getSelectedItemId());
        assertFalse(activity.isFinishing());

        activity.getOnBackPressedDispatcher().onBackPressed();
        // On Home with the drawer shut, back finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutShowsVersionAndOpensWebsite() {
        tap(R.id.bottom_about);
        TextView version = activity.findViewById(R.id.textview_version_info);
        // The text comes from MainActivity.getVersionInfo through AboutFragment, with the version
        // name line first and the version code line second.
        assertEquals("Version name: 3.3.2.5\nVersion code: 7", version.getText().toString());

        activity.findViewById(R.id.textViewVisitWebsite).performClick();
        assertEquals(HELP_URL, nextUrl());
    }
}
