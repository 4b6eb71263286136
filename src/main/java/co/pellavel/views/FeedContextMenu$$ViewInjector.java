/*
 * Assigns the two share buttons into the menu's package-private fields by id, and nulls them again
 * on reset.
 */
package co.pellavel.views;

import android.view.View;

import butterknife.ButterKnife;

import co.pellavel.R;

/**
 * Binds the menu's two share entries.
 */
public class FeedContextMenu$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final co.pellavel.views.FeedContextMenu target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, naming the field in its message, instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.btnShareWhatsApp, "field 'btnShareWhatsApp'");
    target.btnShareWhatsApp = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.btnShareAll, "field 'btnShareAll'");
    target.btnShareAll = (android.widget.TextView) view;
  }

  public static void reset(co.pellavel.views.FeedContextMenu target) {
    target.btnShareWhatsApp = null;
    target.btnShareAll = null;
  }
}
