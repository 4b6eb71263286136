/*
 * Fills the eight fields of a ProfileHeaderViewHolder: one ImageView for the photo and seven
 * TextViews for the name, the username, the bio and the four counts. Each id is looked up in the
 * source view, the inflated header. Lookups run in field order, so the first missing id stops the
 * rest and its field name appears in the error. reset nulls all eight fields. ButterKnife.inject
 * in the holder's constructor reaches this class.
 */
package co.pellavel.adapters;

import android.view.View;

import butterknife.ButterKnife;

import co.pellavel.R;

/**
 * Fills the profile header's views from source. findRequiredView throws if any id is missing.
 */
public class UserProfileAdapter$ProfileHeaderViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final co.pellavel.adapters.UserProfileAdapter.ProfileHeaderViewHolder target, Object source) {
    View view;
    // A view of another type under this id fails at this cast rather than later, at bind time.
    view = finder.findRequiredView(source, R.id.ivUserProfilePhoto, "field 'ivUserProfilePhoto'");
    target.ivUserProfilePhoto = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tvUserUsername, "field 'tvUserUsername'");
    target.tvUserUsername = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tvUserBio, "field 'tvUserBio'");
    target.tvUserBio = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tvUserPolls, "field 'tvUserPolls'");
    target.tvUserPolls = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tvUserVotes, "field 'tvUserVotes'");
    target.tvUserVotes = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tvUserFollowers, "field 'tvUserFollowers'");
    target.tvUserFollowers = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tvUserFollowees, "field 'tvUserFollowees'");
    target.tvUserFollowees = (android.widget.TextView) view;
  }

  public static void reset(co.pellavel.adapters.UserProfileAdapter.ProfileHeaderViewHolder target) {
    target.ivUserProfilePhoto = null;
    target.tvUserName = null;
    target.tvUserUsername = null;
    target.tvUserBio = null;
    target.tvUserPolls = null;
    target.tvUserVotes = null;
    target.tvUserFollowers = null;
    target.tvUserFollowees = null;
  }
}
