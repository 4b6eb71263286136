/*
 * Puts each subclass layout inside a drawer and fills the drawer with four menu rows built from
 * SlideMenuItem values. Each row carries its menu name as its view tag and shares this activity as
 * its click listener, so onClick branches on the tag. The toolbar's navigation icon opens the
 * drawer. A row click closes it first, then either clears the session and restarts at sign-in or
 * opens a screen with the row's screen position.
 */
package co.pellavel.controllers;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.pellavel.R;
import co.pellavel.services.SessionService;
import co.pellavel.views.SlideMenuItem;

import java.util.Arrays;
import java.util.List;

/**
 * A BaseActivity whose layout sits in a drawer. The menu opens the feed, the signed-in user's
 * profile and the feedback screen, or logs out.
 */
public class BaseDrawerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These strings are the row tags that onClick compares; any other tag falls through to
     * FeedBackActivity.
     */
    private static final String MENU_FEED = "feed";
    private static final String MENU_PROFILE = "profile";
    private static final String MENU_FEEDBACK = "feedback";
    private static final String MENU_LOGOUT = "logout";

    private DrawerLayout drawerLayout;

    /**
     * The activity's layout goes into the drawer's content frame; views are injected once the
     * whole tree is set.
     */
    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent, so its root gets its layout params from setContentView(View).
        drawerLayout = (DrawerLayout) getLayoutInflater().inflate(R.layout.activity_drawer, null);
        getLayoutInflater().inflate(layoutResID, (ViewGroup) drawerLayout.findViewById(R.id.vContentFrame), true);
        // Calls the View overload, which this class does not override, so this method is not
        // entered again.
        setContentView(drawerLayout);
        // setUpMenu below calls getToolbar, so injection must come before it.
        ButterKnife.inject(this);
        setUpMenu();
    }

    private void setUpMenu() {
        List<SlideMenuItem> menuItems = Arrays.asList(
                new SlideMenuItem(MENU_FEED, R.drawable.ic_menu_feed, getString(R.string.menu_feed)),
                new SlideMenuItem(MENU_PROFILE, R.drawable.ic_menu_profile, getString(R.string.menu_profile)),
                new SlideMenuItem(MENU_FEEDBACK, R.drawable.ic_menu_feedback, getString(R.string.menu_feedback)),
                new SlideMenuItem(MENU_LOGOUT, R.drawable.ic_menu_logout, getString(R.string.menu_logout)));

        ViewGroup menu = (ViewGroup) drawerLayout.findViewById(R.id.vMenu);
        for (SlideMenuItem menuItem : menuItems) {
            // Inflated against the menu only for layout params; the row is added by hand a few
            // lines down.
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.view_menu_item, menu, false);
            row.setText(menuItem.getText());
            row.setCompoundDrawablesWithIntrinsicBounds(menuItem.getImageRes(), 0, 0, 0);
            row.setTag(menuItem.getName());
            row.setOnClickListener(this);
            menu.addView(row);
        }

        getToolbar().setNavigationIcon(R.drawable.ic_menu);
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.START);
            }
        });
    }

    @Override
    public void onClick(View v) {
        drawerLayout.closeDrawers();
        String name = (String) v.getTag();
        if (MENU_LOGOUT.equals(name)) {
            new SessionService(this).removeSession();
            Intent intent = new Intent(this, LoginSignUpActivity.class);
            // NEW_TASK with CLEAR_TASK drops every activity in the task, so pressing back at
            // sign-in leaves the app.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            return;
        }

        // The screen's reveal starts from the tapped entry.
        int[] startingLocation = new int[2];
        v.getLocationOnScreen(startingLocation);
        // Any tag other than feed, profile or logout opens FeedBackActivity.
        Class<?> screen = MENU_FEED.equals(name) ? FeedsActivity.class
                : MENU_PROFILE.equals(name) ? UserProfileActivity.class : FeedBackActivity.class;
        Intent intent = new Intent(this, screen);
        // The start point travels as a two-int array of screen coordinates under this key.
        intent.putExtra("reveal_start_location", startingLocation);
        startActivity(intent);
    }
}
