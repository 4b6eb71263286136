// Stand-in for the Facebook sign-in SDK, which no registry serves: log-in hands back the access
// token of the account that the system property standin.facebook.token names; log-out forgets it.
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
        System.clearProperty(TOKEN_PROPERTY);
    }
}
