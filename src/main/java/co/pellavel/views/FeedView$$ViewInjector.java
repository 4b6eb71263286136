/*
 * Binds the feed screen's reveal background, feed RecyclerView and pull-to-refresh container to a
 * FeedView by id and casts each to its field type. reset clears all three references.
 */
package co.pellavel.views;

import android.view.View;

import butterknife.ButterKnife;

import co.pellavel.R;

public class FeedView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final co.pellavel.views.FeedView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vRevealBackground, "field 'vRevealBackground'");
    target.vRevealBackground = (co.pellavel.helpers.RevealBackgroundView) view;
    view = finder.findRequiredView(source, R.id.rvFeed, "field 'rvFeed'");
    target.rvFeed = (android.support.v7.widget.RecyclerView) view;
    // The layout id is pull_to_refresh, but the field is mPullToRefreshView. The description
    // string names the field, not the id.
    view = finder.findRequiredView(source, R.id.pull_to_refresh, "field 'mPullToRefreshView'");
    target.mPullToRefreshView = (com.yalantis.pulltorefresh.library.PullToRefreshView) view;
  }

  public static void reset(co.pellavel.views.FeedView target) {
    target.vRevealBackground = null;
    target.rvFeed = null;
    target.mPullToRefreshView = null;
  }
}
