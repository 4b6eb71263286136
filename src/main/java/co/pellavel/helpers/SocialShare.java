package co.pellavel.helpers;

import android.content.Context;

import java.io.File;

// SHELL (issue 5 finishes it)
public class SocialShare {

    public SocialShare(Context context) {
    }

    public void sharingToSocialMedia(String packageName, File image, String message) {
    }
}
