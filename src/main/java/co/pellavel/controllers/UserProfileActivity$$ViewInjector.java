/*
 * Binds the profile activity's contentRoot layout from the source view after the base activity's
 * bindings, and reset clears it after the base reset.
 */
package co.pellavel.controllers;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import co.pellavel.R;

public class UserProfileActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final co.pellavel.controllers.UserProfileActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView throws rather than returning null when the id is missing from the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.contentRoot, "field 'contentRoot'");
    target.contentRoot = (LinearLayout) view;
  }

  public static void reset(co.pellavel.controllers.UserProfileActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.contentRoot = null;
  }
}
