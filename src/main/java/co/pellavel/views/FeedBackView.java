/*
 * Drives the feedback screen. The screen starts with a circular reveal animation and shows the
 * form once that animation ends. When the user taps post, it sends the trimmed text as a
 * FeedBackRequest built on the shared FeedBackDataSource. The owner must create this object after
 * the activity's layout is set, then call setupView and setupRevealBackground. Something outside
 * this class is expected to call success or onErrors with the request's outcome.
 */
package co.pellavel.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.pellavel.R;
import co.pellavel.datasources.FeedBackDataSource;
import co.pellavel.helpers.RevealBackgroundView;
import co.pellavel.requests.FeedBackRequest;

import com.gc.materialdesign.views.ButtonRectangle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds the feedback screen's views, posts non-blank feedback, and shows the form only after the
 * reveal background reports STATE_FINISHED.
 */
public class FeedBackView implements View.OnClickListener, RevealBackgroundView.OnStateChangeListener {
    Context                 context;
    FeedBackDataSource      feedBackDataSource;

    @InjectView(R.id.vRevealBackground)
    RevealBackgroundView vRevealBackground;

    @InjectView(R.id.feedBackText)
    EditText            feedBackText;

    @InjectView(R.id.feedbackSuccess)
    TextView            feedbackSuccess;

    @InjectView(R.id.feedBackPost)
    ButtonRectangle    feedBackPost;

    @InjectView(R.id.contentRoot)
    LinearLayout        contentRoot;


    /**
     * The context must be an Activity whose content view is already set, because the fields are
     * bound from the activity's view hierarchy; any other Context fails the cast.
     */
    public FeedBackView(Context _context, FeedBackDataSource _feedBackDataSource) {
        feedBackDataSource = _feedBackDataSource;
        context = _context;
        ButterKnife.inject(this, (Activity) context);
    }

    public void onErrors(JSONObject jsonObject) {

    }

    /**
     * Until this runs, taps on the post button do nothing, because no listener is attached.
     */
    public void setupView() {
        feedBackPost.setOnClickListener(this);
    }

    /**
     * A fresh start plays the reveal from the point passed in the "reveal_start_location" extra. A
     * restored instance (non-null savedInstanceState) jumps straight to the finished frame, so the
     * form reappears without replaying the animation.
     */
    public void setupRevealBackground(Bundle savedInstanceState, Intent intent) {
        vRevealBackground.setOnStateChangeListener(this);
        if (savedInstanceState == null) {
            final int[] startingLocation = intent.getIntArrayExtra("reveal_start_location");
            // The reveal needs the view's measured size, so it waits for the first pre-draw pass.
            // The listener then removes itself so the animation starts once rather than on every
            // frame.
            vRevealBackground.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    vRevealBackground.getViewTreeObserver().removeOnPreDrawListener(this);
                    vRevealBackground.startFromLocation(startingLocation);
                    return true;
                }
            });
        } else {
            vRevealBackground.setToFinishedFrame();
        }
    }

    /**
     * Shows the confirmation text, clears the input and closes the soft keyboard using the text
     * field's window token.
     */
    public void success() {
        feedbackSuccess.setVisibility(View.VISIBLE);
        feedBackText.setText("");
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(feedBackText.getWindowToken(), 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == feedBackPost.getId()) {
            // Trimming means input made only of whitespace counts as empty, so nothing is sent.
            // For example, "  hi " is posted as "hi".
            String  feedbackText = feedBackText.getText().toString().trim();
            if (feedbackText.length() > 0) {

                JSONObject  params = new JSONObject();
                try {
                    // The request body has the form {"value": "<text>"}. A JSONException here is
                    // only printed, and no request is sent.
                    params.put("value", feedbackText);
                    FeedBackRequest feedBackRequest = new FeedBackRequest(feedBackDataSource, params);
                    feedBackRequest.execute();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }
    }

    @Override
    public void onStateChange(int state) {
        // The form stays invisible in every state except STATE_FINISHED, so it never shows over a
        // half-drawn reveal.
        if (RevealBackgroundView.STATE_FINISHED == state)
            contentRoot.setVisibility(View.VISIBLE);
        else
            contentRoot.setVisibility(View.INVISIBLE);
    }
}
