/*
 * Reads the display's height in pixels from the context's resources.
 */
package co.pellavel.helpers;

import android.content.Context;

public class Utils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
