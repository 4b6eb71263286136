package co.pellavel.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import co.pellavel.R;
import co.pellavel.datasources.FeedDataSource;
import co.pellavel.helpers.Utils;
import co.pellavel.requests.BaseRequest;
import co.pellavel.requests.Webservice;
import co.pellavel.services.SessionService;
import co.pellavel.services.TimeLineService;
import co.pellavel.services.UserService;

import io.realm.Realm;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileCommentsFeedBackTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        System.setProperty(BaseRequest.API_URL_PROPERTY, server.getUrl());
        Realm.deleteRealmFile(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(BaseRequest.API_URL_PROPERTY);
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }

    private void signInAndLoadFeeds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JSONObject reply = new Webservice().postDataToServer(server.getUrl() + "/sessions", new JSONObject().put("facebook_token", "fb-ada"));
        new SessionService(context).setSession(new UserService(context).createUser(reply.getJSONObject("user")));
        new FeedDataSource(context).updateFeeds();
        waitFor(() -> new TimeLineService(context).getPollIds().size() == 10);
    }

    private static String text(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void avatarOpensTheAuthorsProfileAndBackSlidesItAway() throws Exception {
        signInAndLoadFeeds();
        Activity feeds = Robolectric.buildActivity(Activity.class).setup().get();
        UserProfileActivity.startUserProfileFromLocation(new int[] {10, 10}, feeds, 2);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, shadowOf(feeds).getNextStartedActivity()).setup().get();
        RecyclerView grid = (RecyclerView) profile.findViewById(R.id.rvUserProfile);
        waitFor(() -> grid.getVisibility() == View.VISIBLE && "Grace Hopper".equals(text(grid, 0, R.id.tvUserName)));

        assertEquals("@grace", text(grid, 0, R.id.tvUserUsername));
        assertEquals("Ships and compilers.", text(grid, 0, R.id.tvUserBio));
        assertEquals("4\npolls", text(grid, 0, R.id.tvUserPolls));
        assertEquals("30\nfollowers", text(grid, 0, R.id.tvUserFollowers));
        assertEquals("9\nfollowing", text(grid, 0, R.id.tvUserFollowees));
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Books or films?", "Pizza or pasta?", "Chess or cards?"), Arrays.asList(text(grid, 1, R.id.tvPollQuestion), text(grid, 2, R.id.tvPollQuestion), text(grid, 3, R.id.tvPollQuestion)));

        profile.onBackPressed();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(Utils.getScreenHeight(profile), profile.findViewById(R.id.contentRoot).getTranslationY(), 0);
        assertTrue(profile.isFinishing());
    }

    @Test
    public void typedFeedbackIsSentAndBlanksAreNot() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class)
                .putExtra("reveal_start_location", new int[] {0, 0});
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowLooper.idleMainLooper();
        View success = activity.findViewById(R.id.feedbackSuccess);
        EditText text = (EditText) activity.findViewById(R.id.feedBackText);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.contentRoot).getVisibility());
        assertEquals(View.GONE, success.getVisibility());

        text.setText("  ");
        activity.findViewById(R.id.feedBackPost).performClick();
        text.setText("More polls on music");
        activity.findViewById(R.id.feedBackPost).performClick();
        waitFor(() -> success.getVisibility() == View.VISIBLE);

        assertEquals(Arrays.asList("More polls on music"), server.getFeedbacks());
        assertEquals("", text.getText().toString());
    }
}
