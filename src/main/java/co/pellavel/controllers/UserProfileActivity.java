/*
 * Shows a user's profile screen. A static launcher starts it after a short delay, passing a reveal
 * start location and a user id. onCreate builds the layout and hands the id to a UserDataSource
 * and a UserView, falling back to the signed-in user when no positive id is passed. The back
 * button slides the content off-screen before the activity actually finishes.
 */
package co.pellavel.controllers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.widget.LinearLayout;

import butterknife.InjectView;

import co.pellavel.R;
import co.pellavel.datasources.UserDataSource;
import co.pellavel.helpers.Utils;
import co.pellavel.services.SessionService;
import co.pellavel.views.UserView;

public class UserProfileActivity extends BaseDrawerActivity {

    public static final String ARG_USER_ID = "arg_user_id";
    public static final String ARG_REVEAL_START_LOCATION = "reveal_start_location";

    public static String ACTIVITY_NAME = "USER_PROFILE_ACTIVITY";

    private UserDataSource userDataSource;

    @InjectView(R.id.contentRoot)
    LinearLayout contentRoot;

    /**
     * Posts the start 200 ms later on a Handler for the calling thread and turns off the default
     * transition; startingActivity must be an Activity or the cast in run fails.
     */
    public static void startUserProfileFromLocation(int[] startingLocation, final Context startingActivity, int userId) {
        final Intent intent = new Intent(startingActivity, UserProfileActivity.class);
        intent.putExtra(ARG_REVEAL_START_LOCATION, startingLocation);
        intent.putExtra(ARG_USER_ID, userId);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startingActivity.startActivity(intent);
                ((Activity) startingActivity).overridePendingTransition(0, 0);
            }
        }, 200);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        getIvLogo().setText(R.string.title_activity_user);
        sendGA("UserProfileActivity");
        setupUserProfileDetails(savedInstanceState);
    }

    private void setupUserProfileDetails(Bundle savedInstanceState) {
        Bundle extrasBundle = getIntent().getExtras();

        int userId;
        // getInt returns 0 for a missing key, so an absent or non-positive id, for example 0,
        // falls back to the session user's id.
        if (extrasBundle != null && extrasBundle.getInt(ARG_USER_ID) > 0){
            userId = extrasBundle.getInt(ARG_USER_ID);
        }else{
            userId = SessionService.CurrentUser.getId();
        }

        // setUpUserProfile starts a request for this id, and the view is then built from the same
        // data source.
        userDataSource = new UserDataSource(this, userId);
        userDataSource.setUpUserProfile();
        UserView userView = new UserView(this, userDataSource);

        userView.setUpInitialView(savedInstanceState, getIntent());
    }
    @Override
    public void onBackPressed() {
        // Removes the toolbar elevation, then slides contentRoot down by one screen height over
        // 200 ms; the real back navigation and the empty transition run only once the animation
        // ends.
        ViewCompat.setElevation(getToolbar(), 0);
        contentRoot.animate()
                .translationY(Utils.getScreenHeight(this))
                .setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        UserProfileActivity.super.onBackPressed();
                        UserProfileActivity.this.overridePendingTransition(0, 0);
                    }
                })
                .start();
    }
}
