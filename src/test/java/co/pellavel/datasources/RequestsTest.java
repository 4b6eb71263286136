package co.pellavel.datasources;

import co.pellavel.controllers.ScreenTestBase;
import co.pellavel.interfaces.VoteCallback;
import co.pellavel.models.OptionModel;
import co.pellavel.requests.UserRequest;
import co.pellavel.requests.Webservice;
import co.pellavel.services.PollService;
import co.pellavel.services.SessionService;
import co.pellavel.services.TimeLineService;
import co.pellavel.services.UserService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

// The data sources against the API stand-in, signed in as Ada (user 1)
public class RequestsTest extends ScreenTestBase {

    @Before
    public void signInAsAda() throws Exception {
        JSONObject reply = new Webservice().postDataToServer(server.getUrl() + "/sessions", new JSONObject().put("facebook_token", "fb-ada"));
        new SessionService(context).setSession(new UserService(context).createUser(reply.getJSONObject("user")));
    }

    private List<Integer> adapterIds(FeedDataSource feeds) {
        Integer[] ids = new Integer[feeds.getFeedAdapter().getLength()];
        for (int i = 1; i <= 12; i++) {
            int position = feeds.getFeedAdapter().getPosition(i);
            if (position >= 0) ids[position] = i;
        }
        return Arrays.asList(ids);
    }

    @Test
    public void updateFeedsStoresTheFirstPageNewestFirstAndLoadMoreAppendsOlderPolls() throws Exception {
        final FeedDataSource feeds = new FeedDataSource(context);
        feeds.updateFeeds();
        waitFor(() -> feeds.getFeedAdapter().getLength() == 10);

        assertEquals(Arrays.asList(12, 11, 10, 9, 8, 7, 6, 5, 4, 3), adapterIds(feeds));
        assertEquals(adapterIds(feeds), new TimeLineService(context).getPollIds());
        assertEquals("Jazz or rock?", new PollService(context).findById(12).getTitle());

        feeds.loadMoreIntoTimeLine();
        waitFor(() -> feeds.getFeedAdapter().getLength() == 12);
        assertEquals(Arrays.asList(12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1), adapterIds(feeds));
    }

    @Test
    public void voteUpStoresThePollAsVotedAndCallsBackWithItsId() throws Exception {
        new PollService(context).createPoll(new Webservice().getDataFromServer(server.getUrl() + "/users/1/feeds").getJSONArray("polls").getJSONObject(0));
        OptionModel coffee = new PollService(context).findById(12).getOptions().last();
        final int[] voted = {0};

        new VoteDataSource(context).voteUp(coffee, new VoteCallback() {
            @Override
            public void voted(int pollId) {
                voted[0] = pollId;
            }
        });
        waitFor(() -> voted[0] == 12);

        assertEquals(Integer.valueOf(122), server.getVotedOption(1, 12));
        assertTrue(new PollService(context).findById(12).isVoted());
        assertTrue(new PollService(context).findById(12).getOptions().last().isVoted());
        assertEquals("3", new PollService(context).findById(12).getTotalVotes());
    }

    @Test
    public void sendRequestDeliversTheStoredPushKey() throws Exception {
        new SessionService(context).setGcm("push-key-1");
        new GcmPostDataSource(context).sendRequest();
        waitFor(() -> !server.getGcmKeys(1).isEmpty());
        assertEquals(Arrays.asList("push-key-1"), server.getGcmKeys(1));
    }

    @Test
    public void unreachableOrRefusedRequestsReachOnRequestFailedAndNotOnRequestFinished() throws Exception {
        final List<Object> failures = new ArrayList<Object>();
        final List<Object> replies = new ArrayList<Object>();
        BaseDataSource dataSource = new BaseDataSource(context) {
            @Override
            public void onRequestFailed(Object param_data) {
                failures.add(param_data);
            }

            @Override
            public void onRequestFinished(Object data, String url) {
                replies.add(data);
            }
        };
        new UserRequest(dataSource).execute("99");
        waitFor(() -> failures.size() == 1);

        server.stop();
        new UserRequest(dataSource).execute("1");
        waitFor(() -> failures.size() == 2);
        ShadowLooper.idleMainLooper();
        assertTrue(replies.isEmpty());
    }
}
