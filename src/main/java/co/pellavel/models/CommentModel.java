/*
 * Realm-persisted comment on a poll. It stores the comment text and the creation time as two
 * strings. It keeps both the ids and the linked objects for its poll and its author.
 */
package co.pellavel.models;

import io.realm.RealmObject;

public class CommentModel extends RealmObject {

    private int id;
    private String value;
    /**
     * Kept next to poll, and neither setter updates the other, so callers must fill both.
     */
    private int pollId;
    /**
     * Stored as a String, unlike UserModel's int id, and set separately from author.
     */
    private String userId;
    /**
     * Both creation times are kept as given; nothing here parses them or checks that they agree.
     */
    private String createdAt;
    private String createdAtInWords;
    private UserModel author;
    private PollModel poll;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getPollId() {
        return pollId;
    }

    public void setPollId(int pollId) {
        this.pollId = pollId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedAtInWords() {
        return createdAtInWords;
    }

    public void setCreatedAtInWords(String createdAtInWords) {
        this.createdAtInWords = createdAtInWords;
    }

    public UserModel getAuthor() {
        return author;
    }

    public void setAuthor(UserModel author) {
        this.author = author;
    }

    public PollModel getPoll() {
        return poll;
    }

    public void setPoll(PollModel poll) {
        this.poll = poll;
    }
}
