/*
 * ButterKnife binding that looks up the required recycler view of a BestBooksActivity in the
 * source view, and clears that field and its target reference again on unbind.
 */
package com.aldenex.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.ebooklib.engine.noodle_recipes.R;

import butterknife.internal.Utils;

public class BestBooksActivity_ViewBinding<T extends BestBooksActivity> implements Unbinder {
  protected T target;

  public BestBooksActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_view_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    target.recyclerView = null;
    target = null;
  }
}
