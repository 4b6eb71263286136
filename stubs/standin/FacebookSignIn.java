// Stand-in for the Facebook sign-in SDK, as its sign-in service can't be reached here: log-in
// hands back the access token of the account that the system property standin.facebook.token
// names, every time; log-out leaves that account set, as only the app's session ends.
package standin;

public class FacebookSignIn {

    public static final String TOKEN_PROPERTY = "standin.facebook.token";

    /**
     * Returns null, as a cancelled sign-in, when no account is set.
     */
    public static String logIn() {
        return System.getProperty(TOKEN_PROPERTY);
    }

    public static void logOut() {
    }
}
