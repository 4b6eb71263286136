/*
 * Maps comment JSON onto Realm CommentModel records keyed by id, reusing a stored comment with
 * that id or creating one. The two-argument createComment opens and commits its own transaction on
 * the service's Realm. The three-argument form writes into a transaction the caller already holds,
 * which is how PollService.createPoll stores a poll's comments. Author data is handed to
 * UserService.createUser inside that same transaction. findByPoll returns the comments whose
 * pollId matches a poll's id.
 */
package co.pellavel.services;

import android.content.Context;

import co.pellavel.models.CommentModel;
import co.pellavel.models.PollModel;
import co.pellavel.models.UserModel;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentService {
    /**
     * Opened from the context in the constructor and shared by findById, findByPoll and the
     * two-argument createComment.
     */
    Realm realm;
    private Context context;

    public CommentService(Context context) {
        this.context = context;
        this.realm = Realm.getInstance(context);
    }

    public CommentModel findById(int id) {

        // A transaction is needed because getCommentModel creates and stores a new comment with
        // this id when none exists, so an unknown id never gives null.
        realm.beginTransaction();
        CommentModel commentModel = getCommentModel(realm, id);
        realm.commitTransaction();

        return commentModel;
    }

    /**
     * Matching is on the pollId field, which createComment copies from the poll. Comments stored
     * without a poll are never returned.
     */
    public RealmResults<CommentModel> findByPoll(PollModel pollModel) {
        RealmQuery<CommentModel> query = realm.where(CommentModel.class);

        // Execute the query:
        RealmResults<CommentModel> result = query.equalTo("pollId", pollModel.getId()).findAll();
        return result;
    }

    public CommentModel createComment(Realm realm, JSONObject jsonObject, PollModel pollModel) {
        CommentModel commentModel = null;
        try {
            // The id is read before anything else to pick the record. If "id" is missing or not an
            // integer, this line throws and the catch block creates an unkeyed comment.
            commentModel = getCommentModel(realm, jsonObject.getInt("id"));
            if (jsonObject.isNull("id")) {
                commentModel.setId(-1);
            } else {
                commentModel.setId(jsonObject.getInt("id"));
            }

            // JSON null text is stored as an empty string, never as null. The userId and the two
            // date fields follow the same rule.
            if (jsonObject.isNull("text")) {
                commentModel.setValue("");
            } else {
                commentModel.setValue(jsonObject.getString("text"));
            }

            // This copy of the poll id is what findByPoll queries. setPoll below also stores a
            // direct link to the poll.
            commentModel.setPollId(pollModel.getId());

            if (jsonObject.isNull("userId")) {
                commentModel.setUserId("");
            } else {
                commentModel.setUserId(jsonObject.getString("userId"));
            }

            if (jsonObject.isNull("createdAt")) {
                commentModel.setCreatedAt("");
            } else {
                commentModel.setCreatedAt(jsonObject.getString("createdAt"));
            }

            if (jsonObject.isNull("createdAtInWords")) {
                commentModel.setCreatedAtInWords("");
            } else {
                commentModel.setCreatedAtInWords(jsonObject.getString("createdAtInWords"));
            }

            // Save author information
            if (!jsonObject.isNull("author")) {
                // The author is written through the same Realm passed in, so it joins the caller's
                // transaction. An author without an id ends up as an empty user.
                UserService userService = new UserService(context);
                UserModel userModel = userService.createUser(realm, jsonObject.getJSONObject("author"));
                commentModel.setAuthor(userModel);
            }

            commentModel.setPoll(pollModel);

        } catch (JSONException e) {
            e.printStackTrace();
            // On malformed JSON the fetched comment is returned with the fields set before the
            // fault; only an unreadable id gives a new empty comment, still inside the caller's
            // transaction.
            if (commentModel == null) {
                commentModel = realm.createObject(CommentModel.class);
            }
        }

        return commentModel;
    }

    /**
     * Use this form only when no transaction is open on the service's Realm. Inside a running
     * transaction, call the Realm-taking overload instead.
     */
    public CommentModel createComment(JSONObject jsonObject, PollModel pollModel) {
        realm.beginTransaction();
        CommentModel commentModel = createComment(realm, jsonObject, pollModel);
        realm.commitTransaction();
        return commentModel;
    }

    /**
     * Must run inside a write transaction. A newly created comment gets the requested id straight
     * away.
     */
    private CommentModel getCommentModel(Realm realm, int id) {
        // Build the query looking at all comments:
        RealmQuery<CommentModel> query = realm.where(CommentModel.class);
        // Add query conditions:
        query.equalTo("id", id);
        // Execute the query:
        CommentModel commentModel = query.findFirst();
        // Setting the id at once means a later lookup with the same id finds this record rather
        // than creating a duplicate.
        if (commentModel == null) {
            commentModel = realm.createObject(CommentModel.class);
            commentModel.setId(id);
        }

        return commentModel;
    }
}
