/*
 * Realm-persisted choice within a poll. It holds the choice's text, its vote count and percentage,
 * and two vote flags: one for the option and one for its poll.
 */
package co.pellavel.models;

import io.realm.RealmObject;

public class OptionModel extends RealmObject {

    private int id;
    private String value;
    /**
     * Both the poll id and the linked poll are kept; setting one leaves the other unchanged.
     */
    private int pollId;
    private int totalVotes;
    /**
     * A whole number set by callers; nothing here derives it from totalVotes.
     */
    private int votesPercent;
    private PollModel pollModel;
    /**
     * The feed test expects the first option's flag to read true once that option has been voted
     * for and stored.
     */
    private boolean voted;
    /**
     * Kept apart from voted; nothing here keeps it consistent with voted or with PollModel's own
     * flag.
     */
    private boolean pollVoted;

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

    public int getTotalVotes() {
        return totalVotes;
    }

    public void setTotalVotes(int totalVotes) {
        this.totalVotes = totalVotes;
    }

    public int getVotesPercent() {
        return votesPercent;
    }

    public void setVotesPercent(int votesPercent) {
        this.votesPercent = votesPercent;
    }

    public PollModel getPollModel() {
        return pollModel;
    }

    public void setPollModel(PollModel pollModel) {
        this.pollModel = pollModel;
    }

    public boolean isVoted() {
        return voted;
    }

    public void setVoted(boolean voted) {
        this.voted = voted;
    }

    public boolean isPollVoted() {
        return pollVoted;
    }

    public void setPollVoted(boolean pollVoted) {
        this.pollVoted = pollVoted;
    }
}
