/*
 * Builds the user profile screen. UserView registers itself with the data source and builds a
 * UserProfileAdapter from the source's current UserModel. It then shows that adapter in a grid
 * hidden until the reveal animation finishes. Later model updates come in through
 * updateUserProfile, which swaps the model into the same adapter. setUpInitialView must be called
 * once after the activity's layout is set and before any update.
 */
package co.pellavel.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.pellavel.R;
import co.pellavel.adapters.UserProfileAdapter;
import co.pellavel.controllers.UserProfileActivity;
import co.pellavel.datasources.UserDataSource;
import co.pellavel.helpers.RevealBackgroundView;
import co.pellavel.models.UserModel;

/**
 * A profile screen with a three-column staggered grid beneath a reveal background. The grid is
 * visible only at STATE_FINISHED.
 */
public class UserView implements RevealBackgroundView.OnStateChangeListener {
    @InjectView(R.id.vRevealBackground)
    RevealBackgroundView    vRevealBackground;

    @InjectView(R.id.rvUserProfile)
    RecyclerView            rvUserProfile;

    private Context         context;
    private UserProfileAdapter userProfileAdapter;
    private UserDataSource userDataSource;

    /**
     * The context must be a UserProfileActivity with its layout already set, or the cast and view
     * binding fail.
     */
    public UserView(Context _context, UserDataSource _userDataSource) {
        context = _context;
        userDataSource = _userDataSource;
        ButterKnife.inject(this, (UserProfileActivity) context);
    }

    public void setUpInitialView(Bundle savedInstanceState, Intent intent) {
        // The adapter must exist before the grid and reveal are set up, because both use it. On a
        // restore, the reveal step calls setLockedAnimations on the adapter.
        userDataSource.setUserView(this);
        userProfileAdapter = new UserProfileAdapter(context, userDataSource.getUserModel());
        setupUserProfileGrid();
        setupRevealBackground(savedInstanceState, intent);
    }

    /**
     * Locks the adapter's animations before notifying it, so a data refresh does not replay the
     * entry animations.
     */
    public void updateUserProfile(UserModel userModel) {
        userProfileAdapter.setUserModel(userModel);
        userProfileAdapter.setLockedAnimations(true);
        userProfileAdapter.notifyDataSetChanged();
    }

    private void setupRevealBackground(Bundle savedInstanceState, Intent intent) {
        vRevealBackground.setOnStateChangeListener(this);
        if (savedInstanceState == null) {
            final int[] startingLocation = intent.getIntArrayExtra("reveal_start_location");
            vRevealBackground.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    vRevealBackground.getViewTreeObserver().removeOnPreDrawListener(this);
                    vRevealBackground.startFromLocation(startingLocation);
                    return true;
                }
            });
        } else {
            // A restored screen skips the reveal, and its item animations are locked before the
            // finished frame makes the grid visible.
            userProfileAdapter.setLockedAnimations(true);
            vRevealBackground.setToFinishedFrame();
        }
    }

    private void setupUserProfileGrid() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3,
                StaggeredGridLayoutManager.VERTICAL);
        rvUserProfile.setLayoutManager(layoutManager);
        rvUserProfile.setAdapter(userProfileAdapter);
        // Any scroll state change locks the adapter's animations, so items that scroll into view
        // are not animated again.
        rvUserProfile.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                userProfileAdapter.setLockedAnimations(true);
            }
        });
    }

    @Override
    public void onStateChange(int state) {
        // The grid stays invisible until STATE_FINISHED, matching the feed and feedback screens.
        if (RevealBackgroundView.STATE_FINISHED == state)
            rvUserProfile.setVisibility(View.VISIBLE);
        else
            rvUserProfile.setVisibility(View.INVISIBLE);
    }
}
