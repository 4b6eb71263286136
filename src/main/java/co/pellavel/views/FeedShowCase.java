/*
 * Shows a one-time showcase overlay that points at the user-profile target on the feed screen. The
 * overlay is built on a delay posted to the activity's decor view, so it runs on the UI thread
 * after the current layout work.
 */
package co.pellavel.views;

import android.app.Activity;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

import co.pellavel.R;

public class FeedShowCase {
    /**
     * Single-shot id for the profile intro. ShowcaseView records ids it has already shown, so the
     * overlay with this id appears only once.
     */
    private static final long PROFILE_INTRO_SHOT = 1;

    private Activity activity;

    public FeedShowCase(Activity activity) {
        this.activity = activity;
    }

    public void showIntro() {
    }

    public void showProfileIntro(ViewTarget userProfile) {
        // The first card slides in over 700 ms; the intro measures the avatar once it has settled
        activity.getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                new ShowcaseView.Builder(activity)
                        .setTarget(userProfile)
                        .setContentTitle(R.string.profile_intro_title)
                        .setContentText(R.string.profile_intro_text)
                        .singleShot(PROFILE_INTRO_SHOT)
                        .build();
            }
        }, 700);
    }
}
