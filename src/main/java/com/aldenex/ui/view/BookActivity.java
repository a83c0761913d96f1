/*
 * Shows one book: a title, one BookPageView per content entry and a divider, all stacked in
 * informationConteiner, plus an optional bottom banner ad. Page views load their images
 * asynchronously, and each one reports back through showPagesIfLoaded. Once no page view is still
 * loading, that method reveals every child with a fade. A static visit counter is raised on every
 * resume, before AdActivity checks it against the interstitial schedule. The options menu toggles
 * the book's favorite state and swaps between the two star items.
 */
package com.aldenex.ui.view;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cardsinformer.data.Book;
import com.cardsinformer.data.Page;
import com.ebooklib.engine.noodle_recipes.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.aldenex.ui.settings.config.AdSettings;

import java.util.Locale;

import unnamed.Favorites;
import unnamed.FavoritesStore;

public class BookActivity extends AdActivity {

    @BindView(R.id.information_conteiner)
    LinearLayout informationConteiner;

    /**
     * Shared by all instances and never reset, so it counts every resume of any BookActivity since
     * the process started.
     */
    private static int visitCount = 0;

    private Page page;

    /**
     * Id of the shown book as passed through openBook by BookListAdapter; it is also the key for
     * favorites.
     */
    private int bookIndex;


    /**
     * Starts invisible, and showPagesIfLoaded reveals it together with the pages.
     */
    private void addTitleView(String title) {
        TextView view = new TextView(this);

        view.setText(title);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(10, 10, 10, 10);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

        view.setVisibility(View.INVISIBLE);
        informationConteiner.addView(view, layoutParams);
    }

    /**
     * The page view starts invisible. Its load callback runs once its image or fallback text is in
     * place, and asks showPagesIfLoaded whether all pages are now ready.
     */
    private void addPageView(int page_num) {
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 10, 10, 10);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

        BookPageView view = new BookPageView(this, this.page.getContent().get(page_num),
                new BookPageView.OnPageLoadedListener() {
                    @Override
                    public void onPageLoaded(BookPageView view) {
                        showPagesIfLoaded();
                    }
                });
        view.setVisibility(View.INVISIBLE);
        informationConteiner.addView(view, layoutParams);
    }

    public static int getVisitCount() {
        return BookActivity.visitCount;
    }

    private void incrementVisitCount() {
        BookActivity.visitCount++;
    }

    private void addDivider() {
        View divider = new View(this);
        int color = getResources().getColor(R.color.viewBg);
        divider.setBackgroundColor(color);
        // The height is a third of the screen width, e.g. 360 px on a 1080 px wide screen.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, getResources().getDisplayMetrics().widthPixels / 3);

        layoutParams.setMargins(10, 10, 10, 10);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        informationConteiner.addView(divider, layoutParams);
    }

    /**
     * Called once per finished page, and only the last page to finish gets past the first loop.
     * The second loop makes every child visible, including the title and the divider, and starts
     * the same fade-in on each.
     */
    private void showPagesIfLoaded() {
        for (int i = 0; i < informationConteiner.getChildCount(); i++) {
            View childView = informationConteiner.getChildAt(i);
            if ((childView instanceof BookPageView) && !(((BookPageView) childView).isLoaded())) {
                return;
            }
        }
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        for (int i = 0; i < informationConteiner.getChildCount(); i++) {
            View childView = informationConteiner.getChildAt(i);
            childView.setVisibility(View.VISIBLE);
            childView.startAnimation(animation);
        }
    }

    protected void addBanner() {

        final RelativeLayout adLayout = findViewById(R.id.rl_ads_info_frag);

        AdView adView = new AdView(this);
        // ADBNRTPST picks the smart banner size; otherwise a standard banner is used.
        adView.setAdSize(AdSettings.isEnabled(AdSettings.ADBNRTPST) ? AdSize.SMART_BANNER : AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.google_play_service_admob_id));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        adLayout.addView(adView, layoutParams);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_reader);
        ButterKnife.bind(this);

        // Defaults to 0 when the extras carry no index under Book's class name.
        bookIndex = getIntent().getExtras().getInt(Book.class.getName(), 0);
        // Picks the book list for the device language and takes the entry at bookIndex.
        page = Book.LoadBook(this).getBookByLangOrDefault(Locale.getDefault().getLanguage()).get(bookIndex);
        addTitleView(page.getTitle());
        for (int i = 0; i < page.getContent().size(); i++) {
            addPageView(i);
        }
        // The divider goes after all page views, so it ends the stacked content.
        addDivider();

        // The static AdSettings defaults enable ADBNREN, so the banner is added unless those
        // defaults change.
        if (AdSettings.isEnabled(AdSettings.ADBNREN)) {
            addBanner();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_favorite_off:
            case R.id.action_favorite_on:
                // Both items do the same thing: they flip the stored favorite state.
                // invalidateOptionsMenu then makes onPrepareOptionsMenu rerun and swap which star
                // is visible.
                FavoritesStore.toggle(bookIndex);
                invalidateOptionsMenu();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem off = menu.findItem(R.id.action_favorite_off);
        MenuItem on = menu.findItem(R.id.action_favorite_on);
        // Exactly one of the two items is visible: 'on' for a favorite, 'off' otherwise.
        if (Favorites.isFavorite(bookIndex)){
            off.setVisible(false);
            on.setVisible(true);
        } else {
            off.setVisible(true);
            on.setVisible(false);
        }
        return true;
    }

    @Override
    protected void onResume() {
        // Incremented before super.onResume so that AdActivity.onResume checks the new count. For
        // example, the second resume makes it 2, which is in ADINTPGS, so an interstitial is
        // loaded.
        incrementVisitCount();
        super.onResume();
    }
}
