/*
 * Base activity for the reader screens: it handles a full-screen interstitial ad and opening a
 * book. When a BookActivity resumes with a visit count listed in ADINTPGS, and AdStatus allows
 * ads, it creates and starts loading an interstitial. On pause the same check shows that ad if it
 * has finished loading. Closing an ad requests the next one. Each create and resume also hands the
 * activity to FavoritesStore.
 */
package com.aldenex.ui.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cardsinformer.data.Book;
import com.ebooklib.engine.noodle_recipes.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.aldenex.ui.settings.config.AdSettings;

import unnamed.AdStatus;
import unnamed.FavoritesStore;

public class AdActivity extends AppCompatActivity {
    private InterstitialAd interstitialAd;

    private void createInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.google_play_service_interstitial_admob_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AdActivity.this.requestAd();
            }
        });

        requestAd();
    }

    /**
     * Installs a listener that requests a fresh ad once the shown one is closed, so another ad
     * starts loading after each close.
     */
    private void requestAd(){
        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                AdActivity.this.requestAd();
            }
        });


        interstitialAd.loadAd(adRequest);
    }

    /**
     * The index travels under Book's class name as the key, which BookActivity reads back in
     * onCreate.
     */
    public void openBook(int index){
        Intent intent = new Intent(getBaseContext(), BookActivity.class);
        intent.putExtra(Book.class.getName(), index);
        startActivity(intent);
    }

    protected boolean shouldShowAds(){
        return AdStatus.current.enabled;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FavoritesStore.setContext(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Same condition as in onResume, so a pause shows the ad created on that visit's resume,
        // provided loading has already finished.
        if(this.getClass() == BookActivity.class && shouldShowAds() && AdSettings.getDoubleList(AdSettings.ADINTPGS).contains((double)BookActivity.getVisitCount())) {
            showInterstitial();
        }
    }

    @Override
    protected void onResume(){
        super.onResume();
        FavoritesStore.setContext(this);
        if(this.getClass() == BookActivity.class && shouldShowAds() && AdSettings.getDoubleList(AdSettings.ADINTPGS).contains((double)BookActivity.getVisitCount())) {
            createInterstitial();
        }
    }

    private void showInterstitial(){
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

}
