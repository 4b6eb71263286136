/*
 * Realm record that stores only a poll id and no other poll data.
 */
package co.pellavel.models;

import io.realm.RealmObject;

public class FeedModel extends RealmObject {

    private int pollId;

    public int getPollId() {
        return pollId;
    }

    public void setPollId(int pollId) {
        this.pollId = pollId;
    }
}
