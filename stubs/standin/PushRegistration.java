// Stand-in for Google Cloud Messaging registration, which no registry serves: each call hands out
// a new registration key.
package standin;

import java.util.UUID;

public class PushRegistration {

    public static String register() {
        return "gcm-" + UUID.randomUUID();
    }
}
