/*
 * Sign-in, session and logout tests. They check that Facebook login stores the session and user
 * and opens the feed, and that a stored session skips the login screen. They also check that an
 * unknown account stays on the login screen, that logout forgets the session, user and stored
 * polls, and that the push key is sent once. drawerEntry is shared with the profile tests.
 */
package co.pellavel.controllers;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import co.pellavel.R;
import co.pellavel.services.PollService;
import co.pellavel.services.SessionService;
import co.pellavel.services.UserService;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.FacebookSignIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends ScreenTestBase {

    @Test
    public void signingInOpensTheFeedAndStoresTheSessionAndUser() throws Exception {
        FeedsActivity feeds = signIn();

        assertTrue(new SessionService(context).isLoggedIn());
        assertEquals("Ada Lovelace", SessionService.CurrentUser.getName());
        // Signing in leaves a non-empty access token on the current user.
        assertTrue(SessionService.CurrentUser.getAccess_token().length() > 0);
        // The signed-in user is also stored locally under id 1.
        assertEquals("ada", new UserService(context).findById(1).getUsername());
        assertFalse(feeds.isFinishing());
    }

    @Test
    public void aSignedInStartGoesStraightToTheFeed() throws Exception {
        signIn();
        // As a new start of the app finds it
        SessionService.CurrentUser = null;

        // Only the stored session remains, yet the login screen finishes at once and starts the
        // feed.
        LoginSignUpActivity login = Robolectric.buildActivity(LoginSignUpActivity.class).setup().get();
        assertTrue(login.isFinishing());
        next(login, FeedsActivity.class);
    }

    @Test
    public void anUnknownFacebookAccountKeepsTheSignInScreen() throws Exception {
        // Overrides the token set in startApi for this test; stopApi clears it afterwards.
        System.setProperty(FacebookSignIn.TOKEN_PROPERTY, "fb-nobody");
        LoginSignUpActivity login = Robolectric.buildActivity(LoginSignUpActivity.class).setup().get();
        login.findViewById(R.id.btnFacebookLogin).performClick();
        // settle rather than waitFor, since no screen is expected and waitFor would fail on
        // time-out.
        settle();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing() || new SessionService(context).isLoggedIn());
    }

    @Test
    public void loggingOutFromTheDrawerForgetsEverythingAndSigningInAgainOpensTheFeed() throws Exception {
        FeedsActivity feeds = signIn();
        drawerEntry(feeds, 3).performClick();

        assertFalse(new SessionService(context).isLoggedIn());
        assertNull(SessionService.CurrentUser);
        assertTrue(new PollService(context).getAllPolls().isEmpty());
        Intent intent = shadowOf(feeds).peekNextStartedActivity();
        // The flags must be exactly these two, so the login screen starts a new task and the old
        // back stack is cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        final LoginSignUpActivity login = next(feeds, LoginSignUpActivity.class);
        assertFalse(login.isFinishing());
        assertTrue(login.findViewById(R.id.btnFacebookLogin).isShown());

        // A second sign-in after logout opens the feed and stores the session again.
        login.findViewById(R.id.btnFacebookLogin).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, FeedsActivity.class);
        assertTrue(new SessionService(context).isLoggedIn());
    }

    @Test
    public void pushRegistrationIsSentOnce() throws Exception {
        FeedsActivity feeds = signIn();
        final String key = new SessionService(context).getGcmKey();
        // The server counts keys per user; the one it got for user 1 must match the key kept in
        // the session.
        waitFor(() -> server.getGcmKeys(1).size() == 1);
        assertEquals(key, server.getGcmKeys(1).get(0));

        // Reopening the feed from the drawer must neither send another key nor change the stored
        // one.
        drawerEntry(feeds, 0).performClick();
        next(feeds, FeedsActivity.class);
        settle();
        assertEquals(key, new SessionService(context).getGcmKey());
        assertEquals(1, server.getGcmKeys(1).size());
    }

    static View drawerEntry(FeedsActivity feeds, int index) {
        // Indexes follow the menu's child order. The tests use 0 to reopen the feed, 1 for the own
        // profile, 2 for feedback and 3 to log out.
        return ((ViewGroup) feeds.findViewById(R.id.vMenu)).getChildAt(index);
    }
}
