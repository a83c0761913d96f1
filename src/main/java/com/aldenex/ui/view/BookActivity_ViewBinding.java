/*
 * ButterKnife binding that finds the required informationConteiner layout of a BookActivity in the
 * source view, and nulls both the field and the target reference on unbind.
 */
package com.aldenex.ui.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ebooklib.engine.noodle_recipes.R;

import butterknife.internal.Utils;

public class BookActivity_ViewBinding<T extends BookActivity> implements Unbinder {
  protected T target;

  public BookActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.informationConteiner = Utils.findRequiredViewAsType(source, R.id.information_conteiner, "field 'informationConteiner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    target.informationConteiner = null;
    target = null;
  }
}
