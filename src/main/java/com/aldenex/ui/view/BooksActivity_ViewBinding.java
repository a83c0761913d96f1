package com.aldenex.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.ebooklib.engine.noodle_recipes.R;

import unnamed.BindingUtils;

public class BooksActivity_ViewBinding<T extends BooksActivity> implements Unbinder {
  protected T target;

  public BooksActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = BindingUtils.findRequiredViewAsType(source, R.id.activity_view_rv, "field 'recyclerView'", RecyclerView.class);
  }
}
