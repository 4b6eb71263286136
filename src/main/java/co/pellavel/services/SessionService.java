/*
 * Wraps SessionModel for login state and the GCM key, and mirrors the logged-in user in the static
 * CurrentUser. Each method builds a new SessionModel from the context rather than reusing the
 * field. isLoggedIn refreshes CurrentUser only when a session exists, and setSession sets it.
 * removeSession clears it, logs out of Facebook and deletes the local Realm file.
 */
package co.pellavel.services;

import android.content.Context;

import co.pellavel.controllers.LoginSignUpActivity;
import co.pellavel.models.SessionModel;
import co.pellavel.models.UserModel;

import io.realm.Realm;

public class SessionService {

    /**
     * Static, so all instances and getCurrentUser share one value.
     */
    public static UserModel CurrentUser;
    private Context context;
    private SessionModel session;

    public SessionService(Context context) {
        this.context = context;
    }

    public static UserModel getCurrentUser(Context c) {
        SessionService ss = new SessionService(c);
        // When no session exists, CurrentUser is not reset here, so whatever value it already held
        // is returned.
        ss.isLoggedIn();
        return CurrentUser;
    }

    public boolean isLoggedIn() {
        session = new SessionModel(context);
        boolean userIsLoggedIn = session.isLoggedIn();
        if (userIsLoggedIn) {
            CurrentUser = session.getCurrentUser();
        }

        return userIsLoggedIn;
    }

    public boolean gcmRegistered() {
        session = new SessionModel(context);
        // True only when the registration flag is set and the stored key is non-empty.
        return session.gcmRegistered() && session.getGcmKey().length() > 0;
    }

    public void setSession(UserModel user) {
        session = new SessionModel(context);
        session.setSession(user);
        CurrentUser = user;
    }

    public void setGcm(String key) {
        session = new SessionModel(context);
        session.setGcm(key);
    }

    public String getGcmKey() {
        session = new SessionModel(context);
        return session.getGcmKey();
    }

    /**
     * Deleting the Realm file removes every locally stored poll, comment, user and feed entry
     * along with the session.
     */
    public void removeSession() {
        session = new SessionModel(context);
        session.removeSession();

//        Also logout for Facebook
        LoginSignUpActivity.callFacebookLogout(context);

//        Remove current user
        CurrentUser = null;

//        Wipe the database
        Realm.deleteRealmFile(this.context);
    }
}
