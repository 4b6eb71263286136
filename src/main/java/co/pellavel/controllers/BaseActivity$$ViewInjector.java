package co.pellavel.controllers;

import android.view.View;

import butterknife.ButterKnife;

import co.pellavel.R;

/**
 * Binds the toolbar and its title. Both ids are required in every layout of a BaseActivity.
 */
public class BaseActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final co.pellavel.controllers.BaseActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (android.widget.Toolbar) view;
    view = finder.findRequiredView(source, R.id.ivLogo, "field 'ivLogo'");
    target.ivLogo = (android.widget.TextView) view;
  }

  public static void reset(co.pellavel.controllers.BaseActivity target) {
    target.toolbar = null;
    target.ivLogo = null;
  }
}
