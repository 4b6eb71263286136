/*
 * Shared base for the Robolectric screen tests. Before each test it starts the test API server,
 * points the app at it and at a Facebook token through system properties, and empties the Realm
 * store so no data carries over. After each test it stops the server and clears both properties.
 * The helpers sign in, open the screen an activity started, and poll the main looper until
 * background replies have reached the views.
 */
package co.pellavel.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import co.pellavel.R;
import co.pellavel.adapters.FeedAdapter;
import co.pellavel.requests.BaseRequest;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.ApiServer;
import standin.FacebookSignIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The app's screens against the API stand-in, signing in through Facebook as Ada (user 1)
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

    protected ApiServer server;
    protected Context context;

    @Before
    public void startApi() throws Exception {
        server = ApiServer.start();
        // BaseRequest and FacebookSignIn read these properties, so they must be set before any
        // screen is built.
        System.setProperty(BaseRequest.API_URL_PROPERTY, server.getUrl());
        System.setProperty(FacebookSignIn.TOKEN_PROPERTY, "fb-ada");
        context = RuntimeEnvironment.getApplication();
        // Realm instances of one file share a single store within the process. Without this drop,
        // a test would see rows left by the test before.
        Realm.deleteRealmFile(context);
    }

    @After
    public void stopApi() {
        server.stop();
        System.clearProperty(BaseRequest.API_URL_PROPERTY);
        System.clearProperty(FacebookSignIn.TOKEN_PROPERTY);
    }

    // Requests answer on background threads
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 250 rounds of 20 ms, about 5 s, each running queued main-looper work. The check is
        // called once more in the assertion, so success found in the last round still passes.
        for (int i = 0; i < 250 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }

    // For checks that nothing comes
    protected static void settle() throws Exception {
        // A fixed 25 rounds, about 0.5 s, with no exit condition. Callers assert afterwards that
        // no reply or screen came.
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent it returns, so successive calls on one
        // activity walk through the screens it started, in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The activity is built with the started intent, so its extras, such as a user id, reach
        // it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected FeedsActivity signIn() throws Exception {
        final LoginSignUpActivity login = Robolectric.buildActivity(LoginSignUpActivity.class).setup().get();
        login.findViewById(R.id.btnFacebookLogin).performClick();
        // peek leaves the intent in place for next to take.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        final FeedsActivity feeds = next(login, FeedsActivity.class);
        // signIn returns only once the feed adapter has placed ten polls.
        waitFor(() -> feedIds(feeds).size() == 10);
        return feeds;
    }

    protected static RecyclerView rvFeed(Activity feeds) {
        return (RecyclerView) feeds.findViewById(R.id.rvFeed);
    }

    protected static List<Integer> feedIds(Activity feeds) {
        FeedAdapter adapter = (FeedAdapter) rvFeed(feeds).getAdapter();
        // One slot per adapter item, all 0 at first. Each id from 1 to 12 found in the adapter is
        // written at its position. For example, id 5 at 0 and id 2 at 1 in a three-item adapter
        // give [5, 2, 0].
        List<Integer> ids = new ArrayList<>(Collections.nCopies(adapter.getLength(), 0));
        for (int id = 1; id <= 12; id++) {
            if (adapter.getPosition(id) >= 0) ids.set(adapter.getPosition(id), id);
        }
        return ids;
    }

    protected static View card(Activity feeds, int position, int viewId) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
        // only reaches visible cards.
        return rvFeed(feeds).findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }
}
