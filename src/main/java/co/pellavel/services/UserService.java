/*
 * Maps user JSON onto UserModel records in Realm keyed by id. It is used on its own and by poll
 * and comment parsing for their authors. Name, username, images (when a profileImage object is
 * present), totalPolls and totalComments are overwritten on every parse. Bio, email, totalVotes,
 * totalFollowers, totalFollowees and access_token are filled only while the stored value is empty
 * or zero, so values already stored are kept. findById and createUser(JSONObject) get a Realm from
 * the context and run their own transaction. createUser(Realm, ...) runs inside the caller's
 * transaction.
 */
package co.pellavel.services;

import android.content.Context;

import co.pellavel.models.UserModel;

import io.realm.Realm;
import io.realm.RealmQuery;

import org.json.JSONException;
import org.json.JSONObject;

public class UserService implements BaseModelService {
    private Context context;

    public UserService(Context context) {
        this.context = context;
    }

    @Override
    public UserModel findById(int userId) {
        // The transaction is needed because an unknown id creates and stores an empty user with
        // that id.
        Realm realm = Realm.getInstance(context);
        realm.beginTransaction();
        UserModel user = getUserModel(realm, userId);
        realm.commitTransaction();

        return user;
    }

    public UserModel createUser(Realm realm, JSONObject jsonObject) {
        UserModel userModel = null;
        try {
            // The id is read first to pick the record. A missing or non-integer "id" throws, and
            // the catch block creates an unkeyed user.
            userModel = getUserModel(realm, jsonObject.getInt("id"));

            if (jsonObject.isNull("id")) {
                userModel.setId(-1);
            } else {
                userModel.setId(jsonObject.getInt("id"));
            }

            if (jsonObject.isNull("name")) {
                userModel.setName("");
            } else {
                userModel.setName(jsonObject.getString("name"));
            }

            if (jsonObject.isNull("username")) {
                userModel.setUsername("");
            } else {
                userModel.setUsername(jsonObject.getString("username"));
            }

            // A missing or null "profileImage" leaves the images as they are.
            JSONObject images = jsonObject.optJSONObject("profileImage");

            // The three image sizes are replaced only when a profileImage object is present.
            // Within it, a null size becomes an empty string.
            if (images != null) {
                if (!images.isNull("thumb")) {
                    userModel.setImageSmall(images.getString("thumb"));
                } else {
                    userModel.setImageSmall("");
                }

                if (!images.isNull("medium")) {
                    userModel.setImageMedium(images.getString("medium"));
                } else {
                    userModel.setImageMedium("");
                }

                if (!images.isNull("large")) {
                    userModel.setImageLarge(images.getString("large"));
                } else {
                    userModel.setImageLarge("");
                }
            }

            // Only an empty stored bio is filled. With a stored bio of "hi" and a JSON bio of
            // "hello", "hi" stays. Email works the same way.
            if (userModel.getBio().equals("")) {
                if (jsonObject.isNull("bio")) {
                    userModel.setBio("");
                } else {
                    userModel.setBio(jsonObject.getString("bio"));
                }
            }

            if (userModel.getEmail().equals("")) {
                if (jsonObject.isNull("email")) {
                    userModel.setEmail("");
                } else {
                    userModel.setEmail(jsonObject.getString("email"));
                }
            }

            // These totals always take the JSON value, with null meaning 0.
            userModel.setTotalPolls(jsonObject.isNull("totalPolls") ? 0 : jsonObject.getInt("totalPolls"));

            // Only a stored zero is replaced. A stored 12 stays 12 whatever the JSON says, while a
            // stored 0 becomes the JSON's 15.
            if (userModel.getTotalVotes() == 0) {
                 userModel.setTotalVotes(jsonObject.isNull("totalVotes") ? 0 : jsonObject.getInt("totalVotes"));
            }

            if (userModel.getTotalFollowers() == 0) {
                userModel.setTotalFollowers(jsonObject.isNull("totalFollowers") ? 0 : jsonObject.getInt("totalFollowers"));
            }

            if(userModel.getTotalFollowees() == 0){
                userModel.setTotalFollowees(jsonObject.isNull("totalFollowees") ? 0 : jsonObject.getInt("totalFollowees"));
            }

            userModel.setTotalComments(jsonObject.isNull("totalComments") ? 0 : jsonObject.getInt("totalComments"));


            // Once a token is stored, later JSON, such as author data without a token, does not
            // change or clear it.
            if (userModel.getAccess_token().equals("")) {
                if (jsonObject.isNull("access_token")) {
                    userModel.setAccess_token("");
                } else {
                    userModel.setAccess_token(jsonObject.getString("access_token"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // On malformed JSON the fetched user is returned with the fields set before the fault;
            // only an unreadable id gives a new empty user, still inside the caller's transaction.
            if (userModel == null) {
                userModel = realm.createObject(UserModel.class);
            }
        }

        return userModel;
    }

    /**
     * Use this form only when no transaction is open on this thread's Realm. Inside a running
     * transaction, call the Realm-taking overload.
     */
    public UserModel createUser(JSONObject jsonObject) {
        Realm realm = Realm.getInstance(context);

        realm.beginTransaction();
        UserModel userModel = createUser(realm, jsonObject);
        realm.commitTransaction();

        return userModel;
    }

    /**
     * Must run inside a write transaction. A newly created user gets the requested id straight
     * away.
     */
    private UserModel getUserModel(Realm realm, int id) {
        // Build the query looking at all users:
        RealmQuery<UserModel> query = realm.where(UserModel.class);
        // Add query conditions:
        query.equalTo("id", id);
        // Execute the query:
        UserModel userModel = query.findFirst();
        // Setting the id at once lets the next lookup with this id find the record instead of
        // creating another.
        if (userModel == null) {
            userModel = realm.createObject(UserModel.class);
            userModel.setId(id);
        }

        return userModel;
    }

}
