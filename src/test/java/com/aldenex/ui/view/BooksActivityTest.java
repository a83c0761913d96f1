/*
 * Robolectric tests of the list screens: the launcher entry, the five English pages, choice of
 * language with fallback, cover loading, and the favorites list and row stars that follow
 * FavoritesStore. Each test builds its activities through setup and reads rows with the Screens
 * helpers, which start every test in English.
 */
package com.aldenex.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.aldenex.ui.app.ReaderApplication;
import com.ebooklib.engine.noodle_recipes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.FavoritesStore;

@RunWith(RobolectricTestRunner.class)
public class BooksActivityTest extends Screens {
    /** The launcher starts BooksActivity under ReaderApplication, which started analytics. */
    @Test
    public void launcherStartsBookList() throws Exception {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        // Asks the package manager for the manifest's launcher intent, which must name
        // BooksActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
        assertEquals(BooksActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(RuntimeEnvironment.getApplication() instanceof ReaderApplication);
        // The analytics stub logs under FlurryAgent when built, so a log entry shows the
        // application started analytics before any activity existed.
        assertFalse(ShadowLog.getLogsForTag("FlurryAgent").isEmpty());

        BooksActivity activity = Robolectric.buildActivity(BooksActivity.class, launch).setup().get();
        List<String> titles = Screens.titles(activity.recyclerView);
        System.out.println("First screen lists: " + titles);
        // The order follows the English array in book.json, with index 0 first.
        assertEquals(Arrays.asList("Tonkotsu Ramen", "Udon Soup", "Pad Thai", "Beef Pho", "Cold Soba"), titles);
    }

    /** The device's language picks the pages, with covers from assets; a language the book lacks falls back to English. */
    @Test
    public void listFollowsDeviceLanguage() throws Exception {
        Locale.setDefault(new Locale("es"));
        BooksActivity spanish = Robolectric.buildActivity(BooksActivity.class).setup().get();
        // The Spanish list has three pages, fewer than the English one.
        assertEquals(Arrays.asList("Ramen Tonkotsu", "Sopa de Udon", "Soba Fria"), Screens.titles(spanish.recyclerView));
        ImageView cover = Screens.row(spanish.recyclerView, 1).findViewById(R.id.card_iv_ico);
        // The cover loads through Picasso off the main thread, so the test polls until a bitmap
        // arrives.
        Screens.waitFor(() -> cover.getDrawable() instanceof BitmapDrawable);
        // Cropped to half the screen's width.
        assertEquals(160, ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth());

        // Japanese has no list, so getBookByLangOrDefault falls back to "en" and all five English
        // titles appear.
        Locale.setDefault(Locale.JAPANESE);
        BooksActivity fallback = Robolectric.buildActivity(BooksActivity.class).setup().get();
        assertEquals(5, Screens.titles(fallback.recyclerView).size());
        assertEquals("Tonkotsu Ramen", Screens.titles(fallback.recyclerView).get(0));
    }

    /** The FAB opens the favorites list, which follows favorites set later; stars follow too. */
    @Test
    public void favoritesListAndStars() throws Exception {
        ActivityController<BooksActivity> books = Robolectric.buildActivity(BooksActivity.class).setup();
        // The FAB click only records the intent to start; the test then builds BestBooksActivity
        // from that intent itself.
        books.get().findViewById(R.id.fab).performClick();
        Intent intent = shadowOf(books.get()).getNextStartedActivity();
        assertEquals(BestBooksActivity.class.getName(), intent.getComponent().getClassName());

        // Index 1 is marked before setup, so the favorites list opens showing Udon Soup, the page
        // at index 1.
        FavoritesStore.toggle(1);
        ActivityController<BestBooksActivity> best = Robolectric.buildActivity(BestBooksActivity.class, intent).setup();
        assertEquals(best.get().getString(R.string.action_favorite), best.get().getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("Udon Soup"), Screens.titles(best.get().recyclerView));

        FavoritesStore.toggle(3);
        // Pause and resume make the list read favorites again, now indexes 1 and 3, shown in page
        // order.
        best.pause().resume();
        assertEquals(Arrays.asList("Udon Soup", "Beef Pho"), Screens.titles(best.get().recyclerView));

        // Back on the main list, resume refreshes the stars: rows 1 and 3 are on, the rest off,
        // checked by the drawable resource each was created from.
        books.pause().resume();
        for (int i = 0; i < 5; i++) {
            ImageView star = Screens.row(books.get().recyclerView, i).findViewById(R.id.card_iv_favorite);
            int expected = i == 1 || i == 3 ? R.drawable.star_on : R.drawable.star_off;
            assertEquals("row " + i, expected, shadowOf(star.getDrawable()).getCreatedFromResId());
        }
    }
}
