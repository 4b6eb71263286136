/*
 * Receives the id of a poll when a vote on that poll is reported.
 */
package co.pellavel.interfaces;

public interface VoteCallback {

    public void voted(int pollId);
}
