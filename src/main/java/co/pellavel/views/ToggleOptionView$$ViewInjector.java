/*
 * Binds the six views of a two-option vote row to a ToggleOptionView and casts each to its field
 * type. The divider field comes from the optionTextDivider id. reset sets every field to null.
 */
package co.pellavel.views;

import android.view.View;

import butterknife.ButterKnife;

import co.pellavel.R;

public class ToggleOptionView$$ViewInjector {
  /**
   * The source is the row view passed to ButterKnife.inject, so the ids are looked up inside that
   * row only.
   */
  public static void inject(ButterKnife.Finder finder, final co.pellavel.views.ToggleOptionView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.optionLayout1, "field 'optionLayout1'");
    target.optionLayout1 = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.optionLayout2, "field 'optionLayout2'");
    target.optionLayout2 = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.resultBar, "field 'resultBar'");
    target.resultBar = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.optionTextDivider, "field 'divider'");
    target.divider = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.option1VoteCount, "field 'option1VoteCount'");
    target.option1VoteCount = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.option2VoteCount, "field 'option2VoteCount'");
    target.option2VoteCount = (android.widget.TextView) view;
  }

  /**
   * Clears the row's view references so the holder keeps no hold on a detached row.
   */
  public static void reset(co.pellavel.views.ToggleOptionView target) {
    target.optionLayout1 = null;
    target.optionLayout2 = null;
    target.resultBar = null;
    target.divider = null;
    target.option1VoteCount = null;
    target.option2VoteCount = null;
  }
}
