/*
 * Robolectric screen tests that follow the signed-in feed into the user profile, poll comments and
 * feedback screens, and check what they show against the test API server's data. Each test starts
 * from ScreenTestBase.signIn, clicks a view, and takes the started screen with next. It reads the
 * laid-out row texts of a RecyclerView with rows. Because replies arrive on background threads,
 * the tests idle the main looper or poll with waitFor before asserting.
 */
package co.pellavel.controllers;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import co.pellavel.R;
import co.pellavel.helpers.Utils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileCommentsFeedBackTest extends ScreenTestBase {

    // The texts of the given views in each laid out row, row after row
    private static List<String> rows(RecyclerView list, int... ids) {
        // getChildCount counts only attached children, so items scrolled off screen give no texts;
        // the adapter's full size is read with getItemCount instead.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            for (int id : ids) {
                TextView view = (TextView) list.getChildAt(i).findViewById(id);
                // A row without one of the ids is skipped, so a single call can read the header
                // row of a grid and ignore its poll rows.
                if (view != null) texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    private static RecyclerView profileGrid(UserProfileActivity profile, String name) throws Exception {
        RecyclerView grid = (RecyclerView) profile.findViewById(R.id.rvUserProfile);
        // The grid is filled from a request answered off the main thread, so this polls until the
        // grid is visible and a row shows the expected name.
        waitFor(() -> grid.getVisibility() == View.VISIBLE && rows(grid, R.id.tvUserName).contains(name));
        return grid;
    }

    @Test
    public void aCardsAvatarOpensTheAuthorsProfileAndTheDrawerTheOwnOne() throws Exception {
        FeedsActivity feeds = signIn();
        card(feeds, 2, R.id.ivUserProfile).performClick();
        // Advances the main looper's clock by 200 ms, so work delayed within that span runs before
        // next reads the started intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        UserProfileActivity profile = next(feeds, UserProfileActivity.class);
        RecyclerView grid = profileGrid(profile, "Grace Hopper");

        // Only the header row has these ids. Each count and its label share one TextView, split by
        // a newline, such as "4\npolls".
        assertEquals(Arrays.asList("@grace", "Ships and compilers.", "4\npolls", "3\nvotes", "30\nfollowers", "9\nfollowing"),
                rows(grid, R.id.tvUserUsername, R.id.tvUserBio, R.id.tvUserPolls, R.id.tvUserVotes, R.id.tvUserFollowers, R.id.tvUserFollowees));
        assertEquals(Arrays.asList("Books or films?", "Pizza or pasta?", "Chess or cards?"), rows(grid, R.id.tvPollQuestion));

        // next on feeds again consumes the following started intent; Grace's profile intent was
        // already taken above.
        SignInTest.drawerEntry(feeds, 1).performClick();
        RecyclerView own = profileGrid(next(feeds, UserProfileActivity.class), "Ada Lovelace");
        assertEquals(Arrays.asList("@ada", "12\nfollowers"), rows(own, R.id.tvUserUsername, R.id.tvUserFollowers));
        // getItemCount covers every item in Ada's grid, not just the laid-out rows that rows
        // reads.
        assertEquals(5, own.getAdapter().getItemCount());

        profile.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // After the back press and 200 ms, the content root is pushed down by the full screen
        // height, and the activity is finishing.
        assertEquals(Utils.getScreenHeight(profile), profile.findViewById(R.id.contentRoot).getTranslationY(), 0);
        assertTrue(profile.isFinishing());
    }

    @Test
    public void aRestoredProfileShowsItsGridWithoutARevealAgain() throws Exception {
        signIn();
        Intent intent = new Intent(context, UserProfileActivity.class).putExtra(UserProfileActivity.ARG_USER_ID, 2);
        // Passing a Bundle to setup hands the activity a saved state, as on a restore.
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, intent).setup(new Bundle()).get();
        RecyclerView grid = (RecyclerView) profile.findViewById(R.id.rvUserProfile);

        // Nothing waits here, so the grid must already be visible and filled straight after setup.
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(Arrays.asList("Grace Hopper"), rows(grid, R.id.tvUserName));
    }

    @Test
    public void aCardsCommentButtonOpensThatPollsComments() throws Exception {
        FeedsActivity feeds = signIn();
        card(feeds, 0, R.id.btnComments).performClick();
        PollActivity poll = next(feeds, PollActivity.class);

        assertEquals("Jazz or rock?", poll.getIvLogo().getText().toString());
        // rows reads the author, text and time of each comment in turn, so the list interleaves
        // the two comments' fields.
        assertEquals(Arrays.asList("Grace Hopper", "Jazz, always.", "3 days ago", "Alan Turing", "Rock for the road.", "2 days ago"),
                rows((RecyclerView) poll.findViewById(R.id.rvComments), R.id.tvCommentAuthor, R.id.tvComment, R.id.tvCommentTime));
    }

    @Test
    public void typedFeedbackIsSentAndBlanksAreNot() throws Exception {
        FeedsActivity feeds = signIn();
        SignInTest.drawerEntry(feeds, 2).performClick();
        FeedBackActivity feedBack = next(feeds, FeedBackActivity.class);
        // Idles the main looper so the form's start-up work has run before its visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        View success = feedBack.findViewById(R.id.feedbackSuccess);
        EditText text = (EditText) feedBack.findViewById(R.id.feedBackText);
        assertEquals(View.VISIBLE, feedBack.findViewById(R.id.contentRoot).getVisibility());
        assertEquals(View.GONE, success.getVisibility());

        // Text holding only spaces and a newline is posted first. getFeedbacks below holds only
        // the later text, so the blank post never reached the server.
        text.setText(" \n ");
        feedBack.findViewById(R.id.feedBackPost).performClick();
        text.setText("More polls on music");
        feedBack.findViewById(R.id.feedBackPost).performClick();
        waitFor(() -> success.getVisibility() == View.VISIBLE);

        assertEquals(Arrays.asList("More polls on music"), server.getFeedbacks());
        // The field is emptied once the success view has shown.
        assertEquals("", text.getText().toString());
    }
}
