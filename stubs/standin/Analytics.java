// Stand-in for Google Analytics, which no registry serves: it keeps, in order, each screen name
// that the app reports.
package standin;

import java.util.ArrayList;
import java.util.List;

public class Analytics {

    private static final List<String> screens = new ArrayList<String>();

    public static synchronized void sendScreen(String screenName) {
        screens.add(screenName);
    }
}
