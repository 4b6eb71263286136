/*
 * Runs when CommentViewHolder's constructor calls ButterKnife.inject. Each found view is cast to
 * TextView, so a view of another type under one of these ids fails with a ClassCastException.
 * reset sets the same three fields back to null.
 */
package co.pellavel.adapters;

import android.view.View;

import butterknife.ButterKnife;

import co.pellavel.R;

/**
 * Fills a comment row's views from source. findRequiredView throws if any id is missing.
 */
public class PollAdapter$CommentViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final co.pellavel.adapters.PollAdapter.CommentViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvCommentAuthor, "field 'tvCommentAuthor'");
    target.tvCommentAuthor = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tvComment, "field 'tvComment'");
    target.tvComment = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tvCommentTime, "field 'tvCommentTime'");
    target.tvCommentTime = (android.widget.TextView) view;
  }

  public static void reset(co.pellavel.adapters.PollAdapter.CommentViewHolder target) {
    target.tvCommentAuthor = null;
    target.tvComment = null;
    target.tvCommentTime = null;
  }
}
