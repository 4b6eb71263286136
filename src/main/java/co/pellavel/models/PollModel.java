/*
 * Realm-persisted poll. It holds descriptive text, timestamps, counters and its author. Its
 * options are an ordered RealmList, and a voted flag becomes true once a vote on the poll is
 * stored locally. The feed cards read it through PollService by id, so one stored object per poll
 * id is what the screens rely on.
 */
package co.pellavel.models;

import io.realm.RealmList;
import io.realm.RealmObject;

public class PollModel extends RealmObject {

    private int id;
    private String title;
    private String slug;
    private String description;
    private String privacy;
    private String createdAt;
    private String createdAtInWords;
    /**
     * The view, vote, follower and comment counts are Strings here, unlike the int counts in
     * OptionModel and UserModel, so any arithmetic must parse them first.
     */
    private String views;
    /**
     * Shown on a card as "N votes": the feed test expects "2 votes" for poll 12, and "3 votes"
     * after one more vote.
     */
    private String totalVotes;
    private String totalFollowers;
    private String totalComments;
    private UserModel author;
    /**
     * Set once a vote on this poll is stored; each OptionModel carries its own voted and pollVoted
     * flags, which are set separately.
     */
    private boolean voted;
    /**
     * Ordered: the feed test reads first() as option 1 and last() as option 2 of a two-option
     * poll.
     */
    private RealmList<OptionModel> options;
    /**
     * An int count supplied by callers, not derived from options here.
     */
    private int totalOptionImages;
    private String imageUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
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

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getTotalVotes() {
        return totalVotes;
    }

    public void setTotalVotes(String totalVotes) {
        this.totalVotes = totalVotes;
    }

    public String getTotalFollowers() {
        return totalFollowers;
    }

    public void setTotalFollowers(String totalFollowers) {
        this.totalFollowers = totalFollowers;
    }

    public String getTotalComments() {
        return totalComments;
    }

    public void setTotalComments(String totalComments) {
        this.totalComments = totalComments;
    }

    public UserModel getAuthor() {
        return author;
    }

    public void setAuthor(UserModel author) {
        this.author = author;
    }

    public boolean isVoted() {
        return voted;
    }

    public void setVoted(boolean voted) {
        this.voted = voted;
    }

    public RealmList<OptionModel> getOptions() {
        return options;
    }

    public void setOptions(RealmList<OptionModel> options) {
        this.options = options;
    }

    public int getTotalOptionImages() {
        return totalOptionImages;
    }

    public void setTotalOptionImages(int totalOptionImages) {
        this.totalOptionImages = totalOptionImages;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
