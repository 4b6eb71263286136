/*
 * Runs BaseActivity's injector first, so toolbar and ivLogo are bound before the Facebook button;
 * reset follows the same order. A layout missing any of the three ids throws during
 * setContentView.
 */
package co.pellavel.controllers;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import co.pellavel.R;

/**
 * Binds the toolbar through BaseActivity's injector, then the Facebook button.
 */
public class LoginSignUpActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final co.pellavel.controllers.LoginSignUpActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.btnFacebookLogin, "field 'btnFacebookLogin'");
    target.btnFacebookLogin = (Button) view;
  }

  public static void reset(co.pellavel.controllers.LoginSignUpActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.btnFacebookLogin = null;
  }
}
