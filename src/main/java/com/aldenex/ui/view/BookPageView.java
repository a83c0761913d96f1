/*
 * A page tile that loads one image through Picasso, named by a string formatted into
 * Book.IMAGE_URL. On success it adds the image to itself; on failure it adds the name as text
 * instead. Either outcome marks the view loaded and notifies the listener given at construction,
 * which BookActivity uses to reveal all pages at once.
 */
package com.aldenex.ui.view;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cardsinformer.data.Book;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class BookPageView
  extends RelativeLayout
{
  private boolean loaded = false;
  private OnPageLoadedListener listener;
  private int imageSize = 100;

  public BookPageView(Context context,final String imageName, OnPageLoadedListener listener)
  {
    super(context);
    this.listener = listener;
    loadImage(imageName);
  }

  private void loadImage(final String imageName){
    if(imageName== null || imageName.equals("")) return;

    final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
    layoutParams.setMargins(10, 10, 10, 10);
    layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
    final ImageView imageView = new ImageView(getContext());
    // A new view always starts at 100, so the width is computed here. It is the screen height
    // divided by 1.2 in landscape and the width divided by 1.2 otherwise, e.g. 1080 / 1.2 = 900
    // px.
    if (imageSize == 100) {
      switch (getContext().getResources().getConfiguration().orientation){
        case Configuration.ORIENTATION_LANDSCAPE:
          imageSize = (int)(getContext().getResources().getDisplayMetrics().heightPixels / 1.2);
          break;
        default:
          imageSize = (int)(getContext().getResources().getDisplayMetrics().widthPixels / 1.2);
          break;
      }
    }

    Picasso.with(getContext())
            .load(String.format(Book.IMAGE_URL, imageName))
            .resize(imageSize, 0)
            .into(imageView, new Callback() {
              @Override
              public void onSuccess() {
                addView(imageView, layoutParams);
                finishLoading();
              }

              @Override
              public void onError() {
                showFallbackText(imageName);
              }
            });
  }

  private void finishLoading(){
    // Posted to the view's message queue, so the flag and callback run on the UI thread after the
    // current call returns. loaded is set first so that showPagesIfLoaded counts this view as
    // done.
    this.post(new Runnable() {
      @Override
      public void run() {
        loaded = true;
        if (listener != null) {
          listener.onPageLoaded(BookPageView.this);
        }
      }
    });
  }

  private void showFallbackText(String text){
    TextView textView = new TextView(getContext());
    textView.setText(text);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    layoutParams.setMargins(10, 10, 10, 10);
    addView(textView, layoutParams);
    finishLoading();
  }

  public boolean isLoaded() {
    return loaded;
  }

  public interface OnPageLoadedListener {
    void onPageLoaded(BookPageView view);
  }


}
