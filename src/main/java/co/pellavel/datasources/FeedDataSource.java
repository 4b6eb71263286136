/*
 * Keeps the timeline feed. It builds a FeedAdapter over the poll ids stored by TimeLineService,
 * then sends feed requests either for the newest polls or for polls older than the last stored
 * one. Each response stores its polls and inserts unseen ids into the adapter. The loadMore flag,
 * set by whichever request went out last, decides whether new ids go to the top or the bottom.
 */
package co.pellavel.datasources;

import android.content.Context;

import co.pellavel.adapters.FeedAdapter;
import co.pellavel.models.PollModel;
import co.pellavel.requests.FeedRequest;
import co.pellavel.services.PollService;
import co.pellavel.services.SessionService;
import co.pellavel.services.TimeLineService;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedDataSource extends BaseDataSource {

    private FeedAdapter feedAdapter;
    private TimeLineService timeLineService;
    /**
     * True when the last request sent was a load-more; it is read when the response arrives to
     * choose which end new ids go to.
     */
    private boolean loadMore = false;

    public FeedDataSource(Context context) {
        super(context);
        timeLineService = new TimeLineService(context);
        // The adapter is built during construction, so getFeedAdapter returns it straight away.
        setUpFeeds();
    }

    @Override
    public void onRequestFailed(Object error) {

    }

    @Override
    public void onRequestFinished(Object data, String url) {

        JSONObject data_json = (JSONObject) data;
        setUpDataFromJSon(data_json);

    }

    public void setUpFeeds(){
        List<Integer> ids = timeLineService.getPollIds();
        feedAdapter = new FeedAdapter(context, ids);
    }

    public FeedAdapter getFeedAdapter(){
        return feedAdapter;
    }

    public void updateFeeds(){
        loadMore = false;
        FeedRequest feedsRequest = new FeedRequest(this);
        String uri = SessionService.CurrentUser.getId() + "/feeds";
        feedsRequest.execute(uri);
    }

    public void loadMoreIntoTimeLine(){
        loadMore = true;
        timeLineService = new TimeLineService(context);
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        // The last stored id becomes the before parameter, so stored ids [9, 7, 4] send before=4;
        // with no stored ids, get(-1) throws IndexOutOfBoundsException.
        String beforeId = "" + timeLineService.getPollIds().get((timeLineService.getPollIds().size()-1));
        nameValuePairs.add(new BasicNameValuePair("before", beforeId));
        FeedRequest feedsRequest = new FeedRequest(this, nameValuePairs);
        String uri = SessionService.CurrentUser.getId() + "/feeds";
        feedsRequest.execute(uri);

    }

    public void setUpDataFromJSon(JSONObject data) {


        PollService pollService;
        if (data != null) {
            try {
                JSONArray polls = data.getJSONArray("polls");
                // New feeds are prepended one by one, so reverse to keep the server order
                if(!loadMore){
                    polls = reverseArray(polls);
                }
                for (int i = 0; i < polls.length(); i++) {

                    pollService = new PollService(context);
                    PollModel poll = pollService.createPoll(polls.getJSONObject(i));
                    timeLineService.addPoll(poll);
                    // A position of -1 means the id is not in the adapter yet, so duplicates are
                    // skipped; refresh polls [5, 6] are reversed and each is inserted at 0,
                    // leaving 5 then 6 on top.
                    if(feedAdapter.getPosition(poll.getId()) == -1){
                        if(loadMore){
                            feedAdapter.addItem(poll.getId());
                        }else{
                            feedAdapter.addItem(poll.getId(), 0);
                        }
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs even after a JSONException, so ids added before the failure still show.
            feedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies the elements from last to first into a new array and leaves the input untouched.
     */
    private JSONArray reverseArray(JSONArray data){
        JSONArray helper = new JSONArray();
        for(int i = data.length() - 1; i >= 0; i--) {
            try {
                helper.put(data.get(i)) ;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return  helper;
    }
}
