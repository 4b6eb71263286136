/*
 * Tests of the Realm-backed services with no server: polls, users, comments, time line and session
 * are imported from JSON shaped like API replies, then read back. Each test starts from an emptied
 * store. The helper poll builds one reply whose ids all derive from the poll id.
 */
package co.pellavel.services;

import android.content.Context;

import co.pellavel.models.OptionModel;
import co.pellavel.models.PollModel;
import co.pellavel.models.UserModel;

import io.realm.Realm;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        Realm.deleteRealmFile(context);
    }

    private static JSONObject poll(int id, String caption, int votesFirst) throws Exception {
        // For example, poll(7, "Tea or coffee?", 2) has voteCount 3, choices 71 (Tea, 2 votes) and
        // 72 (Coffee, 1), and comment 700. Author 3 appears both as the poll author and as the
        // commenter. The caption is pasted into the JSON as is, so it must not contain quotes or
        // backslashes.
        return new JSONObject("{\"id\":" + id + ",\"caption\":\"" + caption + "\",\"voteCount\":" + (votesFirst + 1)
                + ",\"voted\":true,\"image\":{\"mediumUrl\":\"http://127.0.0.1/p" + id + ".png\"},"
                + "\"choices\":[{\"id\":" + (id * 10 + 1) + ",\"name\":\"Tea\",\"voteCount\":" + votesFirst + ",\"votePercentage\":66.7,\"voted\":true},"
                + "{\"id\":" + (id * 10 + 2) + ",\"name\":\"Coffee\",\"voteCount\":1,\"votePercentage\":33.3,\"voted\":false}],"
                + "\"author\":{\"id\":3,\"name\":\"Ada\",\"username\":\"ada\",\"profileImage\":{\"thumb\":\"t\",\"medium\":\"m\",\"large\":\"l\"}},"
                + "\"comments\":[{\"id\":" + (id * 100) + ",\"text\":\"Tea wins\",\"userId\":\"3\",\"createdAtInWords\":\"1 day ago\","
                + "\"author\":{\"id\":3,\"name\":\"Ada\",\"username\":\"ada\",\"profileImage\":{\"thumb\":\"t\"}}}]}");
    }

    @Test
    public void importingTheSamePollAgainUpdatesTheSameRows() throws Exception {
        PollService pollService = new PollService(context);
        pollService.createPoll(poll(7, "Tea or coffee?", 2));
        // Poll 7 is imported again with a new caption and 5 Tea votes.
        pollService.createPoll(poll(7, "Coffee or tea?", 5));

        assertEquals(1, pollService.getAllPolls().size());
        PollModel stored = pollService.findById(7);
        assertEquals("Coffee or tea?", stored.getTitle());
        // The second import replaced the old rows instead of adding more: still two options, one
        // author and one comment, with Tea now at 5 votes.
        assertEquals(2, stored.getOptions().size());
        assertEquals(5, stored.getOptions().get(0).getTotalVotes());
        assertEquals(2, Realm.getInstance(context).where(OptionModel.class).findAll().size());
        assertEquals(1, Realm.getInstance(context).where(UserModel.class).findAll().size());
        assertEquals(1, new CommentService(context).findByPoll(stored).size());

        // A poll without its image, or with a field it can't read, still updates its own row
        JSONObject noImage = poll(7, "Tea?", 5);
        // Without the image the import still returns poll 7 and updates its title.
        noImage.remove("image");
        assertEquals(7, pollService.createPoll(noImage).getId());
        assertEquals("Tea?", pollService.findById(7).getTitle());
        // A "voted" value that is not a boolean still gives back poll 7 and adds no row.
        assertEquals(7, pollService.createPoll(poll(7, "Tea?", 5).put("voted", "maybe")).getId());
        assertEquals(1, pollService.getAllPolls().size());
    }

    @Test
    public void timeLineKeepsOneEntryPerPollNewestFirst() throws Exception {
        PollService pollService = new PollService(context);
        TimeLineService timeLine = new TimeLineService(context);
        // Traced: 4 gives [4], 9 gives [9, 4], 7 gives [7, 9, 4], and 9 again gives [9, 7, 4].
        // Re-adding a poll moves it to the front without duplicating it.
        for (int id : new int[] {4, 9, 7, 9}) {
            timeLine.addPoll(pollService.createPoll(poll(id, "Poll " + id, 1)));
        }

        assertEquals(Arrays.asList(9, 7, 4), timeLine.getPollIds());

        // Unlike addPoll, createPolls puts the new poll 2 after the others and leaves 9, already
        // present, where it was.
        timeLine.createPolls(Arrays.asList(pollService.createPoll(poll(2, "Poll 2", 1)), pollService.findById(9)));
        assertEquals(Arrays.asList(9, 7, 4, 2), timeLine.getPollIds());
        assertEquals(4, timeLine.getPollModels().size());
    }

    @Test
    public void createUserKeepsAStoredToken() throws Exception {
        UserService userService = new UserService(context);
        userService.createUser(new JSONObject("{\"id\":3,\"name\":\"Ada\",\"access_token\":\"tok-1\",\"profileImage\":{}}"));
        // The second reply has no access_token, yet the stored token is kept while the name is
        // updated.
        UserModel again = userService.createUser(new JSONObject("{\"id\":3,\"name\":\"Ada L\",\"profileImage\":{}}"));

        assertEquals("tok-1", again.getAccess_token());
        assertEquals("Ada L", userService.findById(3).getName());

        // A user looked up before it is stored, and one sent without a profile image
        assertEquals(5, userService.findById(5).getId());
        assertEquals("Bo", userService.createUser(new JSONObject("{\"id\":5,\"name\":\"Bo\"}")).getName());
        assertEquals("Bo", userService.findById(5).getName());
        // Only users 3 and 5 remain, so the lookup and the later import of 5 share one row.
        assertEquals(2, Realm.getInstance(context).where(UserModel.class).findAll().size());
    }

    @Test
    public void aStoredSessionRestoresTheCurrentUser() throws Exception {
        SessionService sessionService = new SessionService(context);
        assertFalse(sessionService.isLoggedIn());
        // Importing the poll stores its author, user 3, who then becomes the session user.
        new PollService(context).createPoll(poll(7, "Tea or coffee?", 2));
        UserModel user = new UserService(context).findById(3);

        sessionService.setSession(user);
        // Cleared as on a new start, so getCurrentUser must rebuild the user from the stored
        // session.
        SessionService.CurrentUser = null;
        assertTrue(new SessionService(context).isLoggedIn());
        assertEquals("ada", SessionService.getCurrentUser(context).getUsername());
    }
}
