/*
 * Assigns a PollCellViewHolder's image and question views by id from the source view, casting them
 * to ImageView and TextView, and reset sets both back to null. It runs when PollCellViewHolder's
 * constructor calls ButterKnife.inject.
 */
package co.pellavel.adapters;

import android.view.View;

import butterknife.ButterKnife;

import co.pellavel.R;

/**
 * Fills a profile grid cell's views from source. findRequiredView throws if either id is missing.
 */
public class UserProfileAdapter$PollCellViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final co.pellavel.adapters.UserProfileAdapter.PollCellViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivPoll, "field 'ivPoll'");
    target.ivPoll = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tvPollQuestion, "field 'tvPollQuestion'");
    target.tvPollQuestion = (android.widget.TextView) view;
  }

  public static void reset(co.pellavel.adapters.UserProfileAdapter.PollCellViewHolder target) {
    target.ivPoll = null;
    target.tvPollQuestion = null;
  }
}
