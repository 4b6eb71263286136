/*
 * Binds a UserView's reveal background and profile RecyclerView by id, casting each to its field
 * type. reset clears both references.
 */
package co.pellavel.views;

import android.view.View;

import butterknife.ButterKnife;

import co.pellavel.R;

public class UserView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final co.pellavel.views.UserView target, Object source) {
    View view;
    // The description string names the field in the failure raised when the id is missing from the
    // source.
    view = finder.findRequiredView(source, R.id.vRevealBackground, "field 'vRevealBackground'");
    target.vRevealBackground = (co.pellavel.helpers.RevealBackgroundView) view;
    view = finder.findRequiredView(source, R.id.rvUserProfile, "field 'rvUserProfile'");
    target.rvUserProfile = (android.support.v7.widget.RecyclerView) view;
  }

  public static void reset(co.pellavel.views.UserView target) {
    target.vRevealBackground = null;
    target.rvUserProfile = null;
  }
}
