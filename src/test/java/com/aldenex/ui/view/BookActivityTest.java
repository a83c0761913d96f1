/*
 * Robolectric tests of the single-page screen. They open BookActivity with the page index as an
 * int extra keyed by Book's class name, then check its text and image rows, the favorite star in
 * the action bar, the banner, and when the interstitial appears. The helpers build the screen
 * through setup, idle the main looper before reading the menu, and read back the interstitial
 * stub's log. The class extends Screens, so each test starts in English with a fresh Picasso.
 */
package com.aldenex.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cardsinformer.data.Book;
import com.ebooklib.engine.noodle_recipes.R;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookActivityTest extends Screens {
    /**
     * Builds the same intent that a cover click produces, as the first test checks; setup runs
     * create through resume.
     */
    private static ActivityController<BookActivity> open(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookActivity.class);
        intent.putExtra(Book.class.getName(), index);
        return Robolectric.buildActivity(BookActivity.class, intent).setup();
    }

    private static Menu actionBarMenu(BookActivity activity) {
        // Idles the main looper so posted work, such as a menu rebuild after a click, has run
        // before item visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar)).getMenu();
    }

    private static List<String> interstitialLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialAd")) {
            // Keeps only the first word of each message, so "loaded <unit id>" reads as "loaded"
            // whatever the id is.
            messages.add(item.msg.split(" ")[0]);
        }
        return messages;
    }

    /** A cover opens its page, whose images fade in once all have loaded; a missing image shows its name. */
    @Test
    public void coverOpensPageWithItsImages() throws Exception {
        BooksActivity books = Robolectric.buildActivity(BooksActivity.class).setup().get();
        // Row 3 is the fourth English page, Beef Pho; clicking its cover must start BookActivity
        // with extra 3.
        Screens.row(books.recyclerView, 3).findViewById(R.id.card_iv_ico).performClick();
        Intent intent = shadowOf(books).getNextStartedActivity();
        assertEquals(BookActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra(Book.class.getName(), -1));

        LinearLayout container = Robolectric.buildActivity(BookActivity.class, intent).setup().get().informationConteiner;
        assertEquals("Beef Pho", ((TextView) container.getChildAt(0)).getText().toString());
        // The title plus three more children; the second and third are BookPageViews, one with an
        // existing image and one whose asset is missing.
        assertEquals(4, container.getChildCount());
        BookPageView image = (BookPageView) container.getChildAt(1);
        BookPageView missing = (BookPageView) container.getChildAt(2);
        // While images are still loading, the title stays hidden.
        assertEquals(View.INVISIBLE, container.getChildAt(0).getVisibility());

        // Picasso loads off the main thread, so the test polls; it then idles so the fade-in
        // posted to the main looper has run.
        Screens.waitFor(() -> image.isLoaded() && missing.isLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(image.getChildAt(0) instanceof ImageView);
        assertEquals("pho_herbs", ((TextView) missing.getChildAt(0)).getText().toString());
        for (int i = 0; i < container.getChildCount(); i++) {
            assertEquals(View.VISIBLE, container.getChildAt(i).getVisibility());
        }
    }

    /** The action bar's star flips the favorite, which a new screen for the same book still shows. */
    @Test
    public void menuTogglesFavorite() {
        // Page 2 starts as not a favorite, so only the off star shows.
        BookActivity first = open(2).get();
        assertTrue(actionBarMenu(first).findItem(R.id.action_favorite_off).isVisible());
        assertFalse(actionBarMenu(first).findItem(R.id.action_favorite_on).isVisible());

        shadowOf(first).clickMenuItem(R.id.action_favorite_off);
        assertTrue(actionBarMenu(first).findItem(R.id.action_favorite_on).isVisible());
        assertFalse(actionBarMenu(first).findItem(R.id.action_favorite_off).isVisible());

        // A new screen for the same page reads the stored favorite; clicking the on star clears
        // it, leaving the store as it started.
        BookActivity again = open(2).get();
        assertTrue(actionBarMenu(again).findItem(R.id.action_favorite_on).isVisible());
        shadowOf(again).clickMenuItem(R.id.action_favorite_on);
        assertTrue(actionBarMenu(again).findItem(R.id.action_favorite_off).isVisible());
        assertFalse(actionBarMenu(again).findItem(R.id.action_favorite_on).isVisible());
    }

    /** The banner sits in rl_ads_info_frag. */
    @Test
    public void bannerIsAdded() {
        RelativeLayout ads = open(0).get().findViewById(R.id.rl_ads_info_frag);
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof AdView);
    }

    /** The second visit creates an interstitial on resume and shows it on pause; the first and third do not. */
    @Test
    public void interstitialOnScheduledVisit() throws Exception {
        // visitCount is static, so it would carry over from earlier tests in the same process;
        // reflection resets it to 0 for a known schedule.
        Field visitCount = BookActivity.class.getDeclaredField("visitCount");
        visitCount.setAccessible(true);
        visitCount.setInt(null, 0);

        // open runs the first resume, which is visit 1; pausing after it shows nothing.
        ActivityController<BookActivity> book = open(0);
        book.pause();
        assertTrue(interstitialLog().isEmpty());
        // The second resume makes the count 2, which creates and loads an interstitial; the stub
        // logs "created" and "loaded".
        book.resume();
        assertEquals(2, BookActivity.getVisitCount());
        assertEquals(Arrays.asList("created", "loaded"), interstitialLog());
        // The pause shows the loaded ad, and show clears the stub's loaded flag.
        book.pause();
        assertEquals(Arrays.asList("created", "loaded", "shown"), interstitialLog());
        // Visit 3 creates nothing and shows nothing, so the log stays at three entries.
        book.resume().pause();
        assertEquals(Arrays.asList("created", "loaded", "shown"), interstitialLog());
    }
}
