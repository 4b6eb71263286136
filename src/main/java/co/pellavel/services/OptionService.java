/*
 * Maps one poll choice JSON object onto an OptionModel in Realm, reusing the first stored option
 * with the same id or creating one, and links it to its poll. createOption(JSONObject, PollModel)
 * gets a fresh Realm from the context and wraps the work in its own transaction.
 * createOption(Realm, ...) relies on the caller's open transaction, which is how
 * PollService.createPoll rebuilds a poll's option list. The poll's voted flag is copied into each
 * option at parse time.
 */
package co.pellavel.services;

import android.content.Context;

import co.pellavel.models.OptionModel;
import co.pellavel.models.PollModel;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import org.json.JSONException;
import org.json.JSONObject;

public class OptionService {
    private Context context;

    public OptionService(Context context) {
        this.context = context;
    }

    public OptionModel createOption(JSONObject jsonObject, PollModel pollModel) {
        // A new Realm instance is obtained per call and not kept in a field.
        Realm realm = Realm.getInstance(context);
        realm.beginTransaction();

        OptionModel optionModel = createOption(realm, jsonObject, pollModel);
        realm.commitTransaction();

        return optionModel;
    }

    public OptionModel createOption(Realm realm, JSONObject jsonObject, PollModel pollModel) {
        OptionModel optionModel = null;
        try {
            // getOptionModel does not set an id on a new option. The id is written just below,
            // before any other field, so a later parse error still leaves a keyed record.
            optionModel = getOptionModel(realm, jsonObject.getInt("id"));
            if(jsonObject.isNull("id")) {
                optionModel.setId(-1);
            }else {
                optionModel.setId(jsonObject.getInt("id"));
            }

            if(jsonObject.isNull("name")) {
                optionModel.setValue("");
            }else {
                optionModel.setValue(jsonObject.getString("name"));
            }

            // JSON null counts and percentages become 0.
            if(jsonObject.isNull("voteCount")) {
                optionModel.setTotalVotes(0);
            }else {
                optionModel.setTotalVotes(jsonObject.getInt("voteCount"));
            }

            if(jsonObject.isNull("votePercentage")) {
                optionModel.setVotesPercent(0);
            }else {
                // org.json getInt truncates fractions, so a votePercentage of 66.7 is stored as
                // 66.
                optionModel.setVotesPercent(jsonObject.getInt("votePercentage"));
            }

            if(jsonObject.isNull("voted")) {
                optionModel.setVoted(false);
            }else {
                optionModel.setVoted(jsonObject.getBoolean("voted"));
            }

            optionModel.setPollId(pollModel.getId());
            optionModel.setPollModel(pollModel);
            // The value is copied once here. Later changes to the poll's voted flag reach the
            // option only when it is parsed again.
            optionModel.setPollVoted(pollModel.isVoted());

        } catch (JSONException e) {
            e.printStackTrace();
            // On malformed JSON the fetched option is returned with the fields set before the
            // fault; only an unreadable id gives a new empty option, still inside the caller's
            // transaction.
            if (optionModel == null) {
                optionModel = realm.createObject(OptionModel.class);
            }
        }

        return optionModel;
    }

    /**
     * The caller must hold a write transaction, because a missing option is created here. The new
     * option keeps the default id until the caller sets it.
     */
    private OptionModel getOptionModel(Realm realm, int id) {
        // Build the query looking at all options:
        RealmQuery<OptionModel> query = realm.where(OptionModel.class);
        // Add query conditions:
        query.equalTo("id", id);
        // Execute the query:
        RealmResults<OptionModel> result = query.findAll();
        OptionModel optionModel;

        // If several stored options share the id, the first query result is used.
        if (result.size() > 0) {
            optionModel = result.get(0);
        } else {
            optionModel = realm.createObject(OptionModel.class);
        }

        return optionModel;
    }

}
