package co.pellavel.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import co.pellavel.R;

import java.io.File;

/**
 * Sends a message with an image to one app, or through a chooser to any app that takes it.
 */
public class SocialShare {

    private Context context;

    public SocialShare(Context context) {
        this.context = context;
    }

    /**
     * An empty packageName lets the user choose the app. An image that is null or not on disk
     * leaves the message alone.
     */
    public void sharingToSocialMedia(String packageName, File image, String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        boolean withImage = image != null && image.exists();
        intent.setType(withImage ? "image/*" : "text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        if (withImage) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image));
        }
        if (packageName.length() > 0) {
            intent.setPackage(packageName);
            context.startActivity(intent);
        } else {
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
        }
    }
}
