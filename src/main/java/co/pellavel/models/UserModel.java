/*
 * Realm-persisted user. It holds profile text, three image strings, an email, an access token and
 * int counters for polls, votes, followers, followees and comments. SessionModel keeps only the id
 * and rebuilds the rest from Realm through UserService.
 */
package co.pellavel.models;

import io.realm.RealmObject;

public class UserModel extends RealmObject {

    /**
     * The only field SessionModel stores, so getCurrentUser can return only what UserService finds
     * for this id.
     */
    private int id;
    private String name;
    private String username;
    /**
     * Three independent strings; nothing here picks one by size or falls back between them.
     */
    private String imageSmall;
    private String imageMedium;
    private String imageLarge;
    private String bio;
    private String email;
    /**
     * Its underscored name is mirrored in its accessors. Renaming the field changes the Realm
     * schema, which Realm requires a migration for.
     */
    private String access_token;
    /**
     * These counters are ints, while PollModel keeps its counts as Strings, so values moved
     * between the two need converting.
     */
    private int totalPolls;
    private int totalVotes;
    private int totalFollowers;
    private int totalFollowees;
    private int totalComments;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getImageSmall() {
        return imageSmall;
    }

    public void setImageSmall(String imageSmall) {
        this.imageSmall = imageSmall;
    }

    public String getImageMedium() {
        return imageMedium;
    }

    public void setImageMedium(String imageMedium) {
        this.imageMedium = imageMedium;
    }

    public String getImageLarge() {
        return imageLarge;
    }

    public void setImageLarge(String imageLarge) {
        this.imageLarge = imageLarge;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public int getTotalPolls() {
        return totalPolls;
    }

    public void setTotalPolls(int totalPolls) {
        this.totalPolls = totalPolls;
    }

    public int getTotalVotes() {
        return totalVotes;
    }

    public void setTotalVotes(int totalVotes) {
        this.totalVotes = totalVotes;
    }

    public int getTotalFollowers() {
        return totalFollowers;
    }

    public void setTotalFollowers(int totalFollowers) {
        this.totalFollowers = totalFollowers;
    }

    public int getTotalFollowees() {
        return totalFollowees;
    }

    public void setTotalFollowees(int totalFollowees) {
        this.totalFollowees = totalFollowees;
    }

    public int getTotalComments() {
        return totalComments;
    }

    public void setTotalComments(int totalComments) {
        this.totalComments = totalComments;
    }
}
