package co.pellavel.services;

import android.content.Context;

import co.pellavel.models.FeedModel;
import co.pellavel.models.PollModel;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class TimeLineService {

    Realm realm;
    private Context context;

    public TimeLineService(Context context) {
        this.context = context;
        realm = Realm.getInstance(context);
    }

    /**
     * Looks up or creates one FeedModel per poll inside a single transaction, matching the
     * FeedModel "pollId" field against the poll id.
     */
    public void createPolls(List<PollModel> pollModels) {
        realm.beginTransaction();

        for (PollModel model : pollModels) {
            getFeedModel(realm, model.getId());
        }

        realm.commitTransaction();
    }

    /**
     * before and after are ignored; only the limit overload runs.
     */
    public FeedModel getTimeLine(int limit, int before, int after) {
        return getTimeLine(limit);
    }

    /**
     * Get the main timeline for the current user
     *
     * @param limit currently unused
     */
    public FeedModel getTimeLine(int limit) {
        // Build the query looking at all feed entries:
        RealmQuery<FeedModel> query = realm.where(FeedModel.class);

        FeedModel timeLineModel = query.findFirst();

        // On an empty feed table an entry is created and committed, so this never returns null.
        if (timeLineModel == null) {
            realm.beginTransaction();
            timeLineModel = realm.createObject(FeedModel.class);
            realm.commitTransaction();
        }

        return timeLineModel;
    }

    /**
     * Entries are unique per pollId; adding a poll already in the feed does nothing.
     */
    public void addPoll(PollModel pollModel) {
        RealmQuery<FeedModel> query = realm.where(FeedModel.class);

        FeedModel feedModel = query.equalTo("pollId", pollModel.getId()).findFirst();
        if (feedModel == null) {
            realm.beginTransaction();
            feedModel = realm.createObject(FeedModel.class);
            feedModel.setPollId(pollModel.getId());
            realm.commitTransaction();
        }
    }

    public List<PollModel> getPollModels() {
        RealmQuery<FeedModel> query = realm.where(FeedModel.class);

        RealmQuery<PollModel> pollQuery = realm.where(PollModel.class);

        RealmResults<FeedModel> feedModels = query.findAll();
        if (feedModels.size() > 0) {
            // Sorting the feed only orders the conditions added below; the returned polls come
            // from a separate query on PollModel.
            feedModels = feedModels.sort("pollId", false);
        }

        // Builds id == a OR id == b ... inside one group, one condition per feed entry.
        pollQuery = pollQuery.beginGroup();
        boolean first = true;
        for (FeedModel model : feedModels) {
            // Match any poll in the feed
            if (!first) {
                pollQuery.or();
            }
            pollQuery.equalTo("id", model.getPollId());
            first = false;
        }
        pollQuery = pollQuery.endGroup();
        return pollQuery.findAll();
    }

    public List<Integer> getPollIds() {
        RealmQuery<FeedModel> query = realm.where(FeedModel.class);
        // Newest first, by descending pollId.
        RealmResults<FeedModel> feedModels = query.findAll().sort("pollId", false);

        List<Integer> pollIds = new ArrayList<>();
        for (FeedModel feedModel : feedModels) {
            pollIds.add(feedModel.getPollId());
        }

        return pollIds;
    }

    public List<Integer> getRandomPollIds(List<Integer> excludeIds) {
        List<Integer> pollIds = this.getPollIds();

        for (Integer id : excludeIds) {
            // id is an Integer, so this removes by value rather than by index. For example,
            // excluding 3 from [5, 3, 1] leaves [5, 1]. Only the first occurrence is removed.
            pollIds.remove(id);
        }

        // A fresh time-based seed gives a different order on each call.
        long seed = System.nanoTime();
        Collections.shuffle(pollIds, new Random(seed));

        return pollIds;
    }

    public PollModel lastModel() {
        List<PollModel> pollModels = this.getPollModels();
        // If the feed matches no polls, lastIndex is -1 and get throws IndexOutOfBoundsException.
        int lastIndex = pollModels.size() - 1;
        return pollModels.get(lastIndex);
    }

    /**
     * Deletes every feed entry; the polls they point to stay stored.
     */
    public void clearTimeLine() {
        realm.beginTransaction();
        RealmQuery<FeedModel> query = realm.where(FeedModel.class);
        RealmResults<FeedModel> results = query.findAll();
        results.clear();
        realm.commitTransaction();
    }

    /**
     * Caller must hold a write transaction. id is a poll id; a newly created entry gets it as its
     * pollId.
     */
    public FeedModel getFeedModel(Realm realm, int id) {
        // Build the query looking at all feed entries:
        RealmQuery<FeedModel> query = realm.where(FeedModel.class);
        // Add query conditions:

        FeedModel feedModel = query.equalTo("pollId", id).findFirst();
        if (feedModel == null) {
            feedModel = realm.createObject(FeedModel.class);
            feedModel.setPollId(id);
        }

        return feedModel;
    }

}
