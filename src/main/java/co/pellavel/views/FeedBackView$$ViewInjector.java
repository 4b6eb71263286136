/*
 * Binds the five feedback-screen views to their fields on a FeedBackView and clears them again.
 * inject looks each view up by id in the source, casts it to the field's type and assigns it.
 * reset sets every field back to null.
 */
package co.pellavel.views;

import android.view.View;

import butterknife.ButterKnife;

import co.pellavel.R;

public class FeedBackView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final co.pellavel.views.FeedBackView target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source, and the description string
    // names the field in that failure, so a layout without one of these ids stops binding at that
    // line.
    view = finder.findRequiredView(source, R.id.vRevealBackground, "field 'vRevealBackground'");
    target.vRevealBackground = (co.pellavel.helpers.RevealBackgroundView) view;
    view = finder.findRequiredView(source, R.id.feedbackSuccess, "field 'feedbackSuccess'");
    target.feedbackSuccess = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.feedBackPost, "field 'feedBackPost'");
    target.feedBackPost = (com.gc.materialdesign.views.ButtonRectangle) view;
    view = finder.findRequiredView(source, R.id.feedBackText, "field 'feedBackText'");
    target.feedBackText = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.contentRoot, "field 'contentRoot'");
    target.contentRoot = (android.widget.LinearLayout) view;
  }

  /**
   * Drops the view references so the target no longer holds on to the layout after it goes away.
   */
  public static void reset(co.pellavel.views.FeedBackView target) {
    target.vRevealBackground = null;
    target.feedbackSuccess = null;
    target.feedBackPost = null;
    target.feedBackText = null;
    target.contentRoot = null;
  }
}
