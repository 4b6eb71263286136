/*
 * Robolectric tests of the feed screen against the test server set up in ScreenTestBase. They
 * cover the first page, the profile intro, and pull-to-refresh and endless scroll merging without
 * duplicates. They also check voting with counts that change before the reply, the share intents,
 * the card menu and the drawer. Each test signs in first. Requests run in the background, so
 * results are awaited with waitFor before they are checked.
 */
package co.pellavel.controllers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import co.pellavel.R;
import co.pellavel.adapters.FeedAdapter;
import co.pellavel.services.PollService;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedsTest extends ScreenTestBase {

    /**
     * A TextSwitcher holds TextViews and shows one, so its current view gives the visible text;
     * any other view must itself be a TextView.
     */
    private static String text(View view) {
        return ((TextView) (view instanceof TextSwitcher ? ((TextSwitcher) view).getCurrentView() : view)).getText().toString();
    }

    @Test
    public void theFeedShowsTheFirstPageOfTheApi() throws Exception {
        FeedsActivity feeds = signIn();

        // The first page holds ten polls, newest first, so polls 2 and 1 are not loaded yet.
        assertEquals(Arrays.asList(12, 11, 10, 9, 8, 7, 6, 5, 4, 3), feedIds(feeds));
        assertEquals("Jazz or rock?", text(card(feeds, 0, R.id.questionText)));
        assertEquals("Jazz", text(card(feeds, 0, R.id.optionText1)));
        assertEquals("Rock", text(card(feeds, 0, R.id.optionText2)));
        // Card 0 is poll 12, and its counter reads the poll's two votes.
        assertEquals("2 votes", text(card(feeds, 0, R.id.tsVotesCounter)));
        // Ada voted Chess on poll 10: its counts show
        assertEquals("2", text(card(feeds, 2, R.id.option1VoteCount)));
        assertEquals("0", text(card(feeds, 2, R.id.option2VoteCount)));
    }

    // Shows the feed as it was before polls 12 and 11 came, then pulls it down
    private static void pullAfterNewPolls(FeedsActivity feeds, Integer... shown) {
        // Replaces the adapter's items with the given ids, as if polls 12 and 11 had not arrived
        // yet.
        FeedAdapter adapter = (FeedAdapter) rvFeed(feeds).getAdapter();
        adapter.clearAllItems();
        adapter.addItems(Arrays.asList(shown));
        adapter.notifyDataSetChanged();
        View pull = feeds.findViewById(R.id.pull_to_refresh);
        long now = SystemClock.uptimeMillis();
        // A finger drag: down at y=50, a move to y=300 after 100 ms and up at 200 ms, a 250-pixel
        // pull at a fixed x=100.
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 50, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 300, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    private static List<ShowcaseView> intros(View view) {
        List<ShowcaseView> found = new ArrayList<>();
        // A hidden ShowcaseView is not counted, but its children are still searched.
        if (view instanceof ShowcaseView && view.isShown()) found.add((ShowcaseView) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(intros(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    @Test
    public void theProfileIntroShowsOnTheFirstCardUntilItIsDismissed() throws Exception {
        FeedsActivity feeds = signIn();
        // The first card slides in over 700 ms, and the intro then measures its target
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        List<ShowcaseView> shown = intros(feeds.getWindow().getDecorView());
        // Exactly one intro is expected, so the screen must not stack a second one.
        assertEquals(1, shown.size());
        View avatar = card(feeds, 0, R.id.ivUserProfile);
        int[] at = new int[2];
        avatar.getLocationInWindow(at);
        // The spotlight sits at the avatar's centre: an avatar at (16, 80) sized 40 by 40 gives
        // (36, 100).
        assertEquals(new Point(at[0] + avatar.getWidth() / 2, at[1] + avatar.getHeight() / 2),
                new Point(shown.get(0).getShowcaseX(), shown.get(0).getShowcaseY()));
        // The intro draws its title and text as text runs
        final StringBuilder drawn = new StringBuilder();
        // Only text runs are captured; all other drawing onto the 360 by 640 bitmap is discarded.
        shown.get(0).draw(new Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawTextRun(CharSequence text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) {
                drawn.append(text, start, end);
            }
        });
        assertTrue(drawn.toString().startsWith(feeds.getString(R.string.profile_intro_title)));

        // Dismissing the intro and then opening a fresh FeedsActivity checks that the dismissal
        // outlasts the activity. The same one-second idle lets the card animation finish before
        // looking.
        shown.get(0).findViewById(R.id.showcase_button).performClick();
        final FeedsActivity again = Robolectric.buildActivity(FeedsActivity.class).setup().get();
        waitFor(() -> feedIds(again).size() == 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(intros(again.getWindow().getDecorView()).isEmpty());
    }

    @Test
    public void pullingToRefreshPutsNewPollsOnTopAndNoneTwice() throws Exception {
        final FeedsActivity feeds = signIn();
        // Leaves ids 10 down to 3 on screen, so the refresh must add only 12 and 11, and at the
        // top.
        pullAfterNewPolls(feeds, 10, 9, 8, 7, 6, 5, 4, 3);

        waitFor(() -> feedIds(feeds).equals(Arrays.asList(12, 11, 10, 9, 8, 7, 6, 5, 4, 3)));
    }

    @Test
    public void scrollingToTheEndLoadsOlderPolls() throws Exception {
        final FeedsActivity feeds = signIn();
        // A large scroll reaches the last card with dy > 0, which the endless scroll listener
        // needs before it asks for the next page.
        rvFeed(feeds).scrollBy(0, 100000);

        waitFor(() -> feedIds(feeds).equals(Arrays.asList(12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1)));
    }

    @Test
    public void afterLoadingOlderPollsNewOnesStillGoOnTop() throws Exception {
        final FeedsActivity feeds = signIn();
        rvFeed(feeds).scrollBy(0, 100000);
        waitFor(() -> feedIds(feeds).size() == 12);
        rvFeed(feeds).scrollToPosition(0);
        // canScrollVertically(-1) is false only once the list is at its very top, where the pull
        // gesture starts a refresh.
        waitFor(() -> !rvFeed(feeds).canScrollVertically(-1));
        // Ids 10 to 1 are shown now, so the refresh must merge above a list longer than one page.
        pullAfterNewPolls(feeds, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1);

        waitFor(() -> feedIds(feeds).equals(Arrays.asList(12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1)));
    }

    @Test
    public void votingMarksThePollAndTheCardAndASecondTapSendsNothing() throws Exception {
        final FeedsActivity feeds = signIn();
        // Option 1 of poll 12, the first card.
        card(feeds, 0, R.id.optionSelector1).performClick();

        // Waits for the vote to be stored in Realm, then settles so the card can redraw.
        waitFor(() -> new PollService(context).findById(12).getOptions().first().isVoted());
        settle();
        assertTrue(new PollService(context).findById(12).isVoted());
        // The server must have recorded the first option for poll 12.
        assertEquals(Integer.valueOf(121), server.getVotedOption(1, 12));
        assertEquals("3 votes", text(card(feeds, 0, R.id.tsVotesCounter)));
        // The chosen option's layout is marked with the content description "V".
        assertEquals("V", card(feeds, 0, R.id.optionLayout1).getContentDescription());
        assertEquals("2", text(card(feeds, 0, R.id.option1VoteCount)));

        // A vote sent again would raise the counter at once
        card(feeds, 0, R.id.optionText1).performClick();
        // Checked straight after the tap, since a resent vote would already show 4 votes here.
        assertEquals("3 votes", text(card(feeds, 0, R.id.tsVotesCounter)));
        settle();
        assertEquals("2", text(card(feeds, 0, R.id.option1VoteCount)));
    }

    @Test
    public void votingForTheOtherOptionMovesTheCount() throws Exception {
        final FeedsActivity feeds = signIn();
        card(feeds, 2, R.id.optionText2).performClick();

        // Poll 10 already had a vote on option 1, with counts 2 and 0. Switching moves that vote
        // at once to 1 and 1, before any reply.
        assertEquals("1", text(card(feeds, 2, R.id.option1VoteCount)));
        assertEquals("1", text(card(feeds, 2, R.id.option2VoteCount)));
        waitFor(() -> new PollService(context).findById(10).getOptions().last().isVoted());
        // The server now holds the second option for this poll.
        assertEquals(Integer.valueOf(102), server.getVotedOption(1, 10));
        settle();
        assertEquals("V", card(feeds, 2, R.id.optionLayout2).getContentDescription());
        // After settling, the counts keep what was shown at once rather than adding the vote a
        // second time.
        assertEquals("1", text(card(feeds, 2, R.id.option2VoteCount)));
    }

    @Test
    public void sharingSendsThePollToWhatsAppOrToAnAppTheUserChooses() throws Exception {
        FeedsActivity feeds = signIn();
        // Card 1 is the poll titled "Rain or sun?". Each getNextStartedActivity call returns the
        // next intent in start order.
        card(feeds, 1, R.id.whatsAppShare).performClick();
        Intent whatsApp = shadowOf(feeds).getNextStartedActivity();
        card(feeds, 1, R.id.allAppShare).performClick();
        Intent chooser = shadowOf(feeds).getNextStartedActivity();

        // The WhatsApp intent is pinned to its package. The other is wrapped in a chooser whose
        // inner ACTION_SEND has no package but the same text and image Uri.
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertTrue(whatsApp.getStringExtra(Intent.EXTRA_TEXT).startsWith("Rain or sun?"));
        Uri image = whatsApp.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image extra points to a real, non-empty file.
        assertTrue(new File(image.getPath()).length() > 0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertNull(shared.getPackage());
        assertEquals(whatsApp.getStringExtra(Intent.EXTRA_TEXT), shared.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(image, shared.getParcelableExtra(Intent.EXTRA_STREAM));

        // An image not yet on disk leaves the text to share
        ImageLoader.getInstance().getDiskCache().clear();
        // Sharing again after the cache is emptied must still start the intent, only without
        // EXTRA_STREAM.
        card(feeds, 1, R.id.whatsAppShare).performClick();
        Intent textOnly = shadowOf(feeds).getNextStartedActivity();
        assertEquals(whatsApp.getStringExtra(Intent.EXTRA_TEXT), textOnly.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(textOnly.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void theCardMenuSharesThatPollAndScrollingClosesIt() throws Exception {
        FeedsActivity feeds = signIn();
        card(feeds, 1, R.id.btnMore).performClick();
        // The menu entry shares the poll of the card whose more button opened it, here card 1
        // rather than card 0.
        feeds.findViewById(R.id.btnShareWhatsApp).performClick();
        assertTrue(shadowOf(feeds).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).startsWith("Rain or sun?"));
        // After sharing, the menu is removed from the view tree, not just hidden.
        assertNull(feeds.findViewById(R.id.btnShareWhatsApp));

        card(feeds, 0, R.id.btnMore).performClick();
        assertTrue(feeds.findViewById(R.id.btnShareAll).isShown());
        // A scroll of the feed closes an open menu, and 50 pixels is enough.
        rvFeed(feeds).scrollBy(0, 50);
        assertNull(feeds.findViewById(R.id.btnShareAll));
    }

    @Test
    public void theDrawerOpensTheFeedTheOwnProfileAndFeedback() throws Exception {
        FeedsActivity feeds = signIn();
        Class<?>[] screens = {FeedsActivity.class, UserProfileActivity.class, FeedBackActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Drawer entries 0 to 2 map in order to the feed, the own profile and the feedback
            // screen.
            SignInTest.drawerEntry(feeds, i).performClick();
            Intent intent = shadowOf(feeds).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Every entry passes a reveal start point and none passes a user id, so the profile
            // entry carries no other user's id.
            assertNotNull(intent.getIntArrayExtra("reveal_start_location"));
            assertFalse(intent.hasExtra(UserProfileActivity.ARG_USER_ID));
        }
    }
}
