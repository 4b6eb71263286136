/*
 * Wraps a private preference file named by PREFERENCES that holds the signed-in user's id and the
 * push registration. The stored id is turned back into a UserModel through UserService.
 */
package co.pellavel.models;

import android.content.Context;
import android.content.SharedPreferences;

import co.pellavel.services.UserService;

/**
 * The signed-in session, kept in SharedPreferences: the user's id and the push key.
 */
public class SessionModel {

    private static final String PREFERENCES = "session";
    private static final String USER_ID = "user_id";
    private static final String GCM_KEY = "gcm_key";
    private static final String GCM_REGISTERED = "gcm_registered";

    private Context context;
    private SharedPreferences preferences;

    public SessionModel(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Tests for the presence of the key only, so a stored id of 0 still counts as signed in.
     */
    public boolean isLoggedIn() {
        return preferences.contains(USER_ID);
    }

    public UserModel getCurrentUser() {
        // With no stored id, 0 is looked up; the result then depends on what UserService returns
        // for it.
        return new UserService(context).findById(preferences.getInt(USER_ID, 0));
    }

    public void setSession(UserModel user) {
        preferences.edit().putInt(USER_ID, user.getId()).apply();
    }

    /**
     * Clears every key, so the push key and the registration flag go too, and gcmRegistered()
     * reads false afterwards.
     */
    public void removeSession() {
        preferences.edit().clear().apply();
    }

    public boolean gcmRegistered() {
        return preferences.getBoolean(GCM_REGISTERED, false);
    }

    public String getGcmKey() {
        return preferences.getString(GCM_KEY, "");
    }

    public void setGcm(String key) {
        // The key and the flag are written in one edit, so gcmRegistered() turns true only
        // together with a stored key.
        preferences.edit().putString(GCM_KEY, key).putBoolean(GCM_REGISTERED, true).apply();
    }
}
