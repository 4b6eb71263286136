/*
 * Binds the comments RecyclerView after BaseActivity's toolbar fields, so rvComments is set by the
 * time setContentView returns, which onCreate relies on. A missing id throws during that call.
 */
package co.pellavel.controllers;

import android.view.View;

import butterknife.ButterKnife;

import co.pellavel.R;

/**
 * Binds PollActivity's views. Base bindings are applied first and cleared first.
 */
public class PollActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final co.pellavel.controllers.PollActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.rvComments, "field 'rvComments'");
    target.rvComments = (android.support.v7.widget.RecyclerView) view;
  }

  public static void reset(co.pellavel.controllers.PollActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.rvComments = null;
  }
}
