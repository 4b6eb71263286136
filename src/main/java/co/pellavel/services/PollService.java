/*
 * Stores poll JSON in Realm as a PollModel and answers lookups over stored polls. createPoll runs
 * one transaction that covers the poll's own fields, its options (OptionService), its author
 * (UserService) and its comments (CommentService), each written through the same Realm via their
 * Realm-taking overloads. Polls are keyed by id: a stored poll with that id is updated in place,
 * otherwise a new one is created. getAllPollsByUserId filters every stored poll in memory by
 * author id, and getAllPollIdsByUserId reduces that list to ids.
 */
package co.pellavel.services;

import android.content.Context;

import co.pellavel.models.OptionModel;
import co.pellavel.models.PollModel;
import co.pellavel.models.UserModel;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PollService {
    /**
     * Opened in the constructor and replaced by each createPoll call. findById and getAllPolls use
     * whichever instance is current.
     */
    Realm realm;
    private Context context;

    public PollService(Context context) {
        this.realm = Realm.getInstance(context);
        this.context = context;
    }

    /**
     * An unknown id creates and stores an empty poll with that id, which is why the lookup runs in
     * a transaction.
     */
    public PollModel findById(int pollId) {
        realm.beginTransaction();
        PollModel pollModel = getPollModel(realm, pollId);
        realm.commitTransaction();

        return pollModel;
    }

    public PollModel createPoll(JSONObject jsonObject) {
        // The field is reassigned here, so later calls on this service use this new instance.
        realm = Realm.getInstance(context);
        realm.beginTransaction();

        PollModel pollModel = null;
        try {
            // The id is read first. A missing or non-integer "id" throws, and the catch block then
            // creates an unkeyed poll.
            pollModel = getPollModel(realm, jsonObject.getInt("id"));

            if (jsonObject.isNull("id")) {
                pollModel.setId(-1);
            } else {
                pollModel.setId(jsonObject.getInt("id"));
            }

            if (jsonObject.isNull("caption")) {
                pollModel.setTitle("");
            } else {
                pollModel.setTitle(jsonObject.getString("caption"));
            }

            if (jsonObject.isNull("shortUrl")) {
                pollModel.setSlug("");
            } else {
                pollModel.setSlug(jsonObject.getString("shortUrl"));
            }

            if (jsonObject.isNull("description")) {
                pollModel.setDescription("");
            } else {
                pollModel.setDescription(jsonObject.getString("description"));
            }

            if (jsonObject.isNull("privacy")) {
                pollModel.setPrivacy("");
            } else {
                pollModel.setPrivacy(jsonObject.getString("privacy"));
            }

            if (jsonObject.isNull("created")) {
                pollModel.setCreatedAt("");
            } else {
                pollModel.setCreatedAt(jsonObject.getString("created"));
            }

            if (jsonObject.isNull("createdAtInWords")) {
                pollModel.setCreatedAtInWords("");
            } else {
                pollModel.setCreatedAtInWords(jsonObject.getString("createdAtInWords"));
            }

            // Counts are stored as strings, and a JSON null becomes "0" rather than an empty
            // string.
            if (jsonObject.isNull("views")) {
                pollModel.setViews("0");
            } else {
                pollModel.setViews(jsonObject.getString("views"));
            }

            if (jsonObject.isNull("voteCount")) {
                pollModel.setTotalVotes("0");
            } else {
                pollModel.setTotalVotes(jsonObject.getString("voteCount"));
            }

            if (jsonObject.isNull("followerCount")) {
                pollModel.setTotalFollowers("0");
            } else {
                pollModel.setTotalFollowers(jsonObject.getString("followerCount"));
            }

            if (jsonObject.isNull("commentCount")) {
                pollModel.setTotalComments("0");
            } else {
                pollModel.setTotalComments(jsonObject.getString("commentCount"));
            }

            if (jsonObject.isNull("voted")) {
                pollModel.setVoted(false);
            } else {
                pollModel.setVoted(jsonObject.getBoolean("voted"));
            }

            // A missing or null "image" leaves the image URL as it is.
            JSONObject image = jsonObject.optJSONObject("image");

            //Save the poll options
            if (!jsonObject.isNull("choices")) {
                // Options are parsed only when "choices" is present. Otherwise the stored option
                // list is left as it is.
                OptionService optionService = new OptionService(context);
                JSONArray optionsJsonArray = jsonObject.getJSONArray("choices");
                // Clearing the list before adding the choices keeps a re-parsed poll from
                // collecting duplicate entries. Option records themselves remain and are found
                // again by id.
                pollModel.getOptions().clear();

                for (int i = 0; i < optionsJsonArray.length(); i++) {
                    // This runs after the voted flag has been set, because createOption copies
                    // pollModel.isVoted() into every option.
                    OptionModel optionModel = optionService.createOption(realm, optionsJsonArray.getJSONObject(i), pollModel);
                    pollModel.getOptions().add(optionModel);
                }
            }

            //Save author information
            if (!jsonObject.isNull("author")) {
                UserService userService = new UserService(context);
                UserModel userModel = userService.createUser(realm, jsonObject.getJSONObject("author"));
                pollModel.setAuthor(userModel);
            }


            //Save comments information
            if (!jsonObject.isNull("comments")) {
                // Comments are not added to a list on the poll. Each one is tied to the poll by
                // pollId, and stored comments absent from this array are kept.
                JSONArray commentsArray = jsonObject.getJSONArray("comments");
                CommentService commentService = new CommentService(context);

                for (int i = 0; i < commentsArray.length(); i++) {
                    commentService.createComment(realm, commentsArray.getJSONObject(i), pollModel);
                }
            }

            // The image is handled last. A JSONException in the choices, author or comments
            // therefore skips it, while a present image with a null "mediumUrl" gives an empty
            // URL.
            if (image != null) {
                if (image.isNull("mediumUrl")) {
                    pollModel.setImageUrl("");
                } else {
                    pollModel.setImageUrl(image.getString("mediumUrl"));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // On malformed JSON the fetched poll is returned with the fields set before the fault;
            // only an unreadable id gives a new empty poll.
            if (pollModel == null) {
                // The transaction is still committed below, so whatever was written before the
                // error stays stored.
                pollModel = realm.createObject(PollModel.class);
            }
        }
        realm.commitTransaction();

        return pollModel;
    }


    /**
     * The caller must hold a write transaction, since a missing poll is created here with the
     * requested id.
     */
    private PollModel getPollModel(Realm realm, int id) {
        // Build the query looking at all polls:
        RealmQuery<PollModel> query = realm.where(PollModel.class);
        // Add query conditions:
        PollModel pollModel = query.equalTo("id", id).findFirst();
        if (pollModel == null) {
            pollModel = realm.createObject(PollModel.class);
            pollModel.setId(id);
        }
        return pollModel;
    }

    /**
     * The transaction only wraps a read query. It must not be started while another transaction is
     * open on this Realm.
     */
    public RealmResults<PollModel> getAllPolls() {
        RealmQuery<PollModel> query = realm.where(PollModel.class);
        realm.beginTransaction();
        RealmResults<PollModel> pollModels = query.findAll();
        realm.commitTransaction();

        return pollModels;
    }

    /**
     * Scans every stored poll and skips those with no author. For authors 3, 5 and 3 and a userId
     * of 3, the first and third polls are returned, in query order.
     */
    public List<PollModel> getAllPollsByUserId(int userId) {
        RealmResults<PollModel> allPollModels = this.getAllPolls();
        List<PollModel> pollModels = new ArrayList<>();

        for (int i = 0; i < allPollModels.size(); i++) {

            PollModel currentPollModel = allPollModels.get(i);

            if (currentPollModel.getAuthor() != null) {
                if (currentPollModel.getAuthor().getId() == userId) {
                    pollModels.add(currentPollModel);
                }
            }
        }

        return pollModels;
    }

    /**
     * Returns the ids in the same order as getAllPollsByUserId.
     */
    public List<Integer> getAllPollIdsByUserId(int userId) {
        List<PollModel> pollModels = this.getAllPollsByUserId(userId);
        List<Integer> pollIds = new ArrayList<>();

        for (int i = 0; i < pollModels.size(); i++) {
            PollModel currentPollModel = pollModels.get(i);

            if (currentPollModel.getAuthor().getId() == userId) {
                pollIds.add(currentPollModel.getId());
            }
        }

        return pollIds;
    }
}
