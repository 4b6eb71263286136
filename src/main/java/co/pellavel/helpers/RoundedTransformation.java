package co.pellavel.helpers;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

// SHELL (issue 5 finishes it)
public class RoundedTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        return source;
    }

    @Override
    public String key() {
        return "round";
    }
}
