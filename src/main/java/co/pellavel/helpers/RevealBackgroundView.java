/*
 * startFromLocation drives currentRadius with an ObjectAnimator, and each step calls
 * setCurrentRadius, which redraws the circle at the stored point. The state field decides onDraw:
 * a circle until STATE_FINISHED, a full rectangle after. Each state change goes to the listener if
 * one is set.
 */
package co.pellavel.helpers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

/**
 * A circle that grows from a point until it fills the view. It reports STATE_FILL_STARTED as it
 * starts and STATE_FINISHED once it fills the view.
 */
public class RevealBackgroundView extends View {
    /**
     * Only changeState writes the state field.
     */
    public static final int STATE_NOT_STARTED = 0;
    public static final int STATE_FILL_STARTED = 1;
    public static final int STATE_FINISHED = 2;

    private static final int FILL_TIME = 400;

    private int state = STATE_NOT_STARTED;
    private Paint fillPaint;
    private int currentRadius;
    private int startLocationX;
    private int startLocationY;
    private OnStateChangeListener onStateChangeListener;

    public interface OnStateChangeListener {
        void onStateChange(int state);
    }

    public RevealBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xFFF5F5F5);
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    /**
     * The location is a point on screen, as View.getLocationOnScreen gives it.
     */
    public void startFromLocation(int[] tapLocationOnScreen) {
        // The listener hears FILL_STARTED before the start point is stored.
        changeState(STATE_FILL_STARTED);
        startLocationX = tapLocationOnScreen[0];
        startLocationY = tapLocationOnScreen[1];
        // Width plus height is at least the view's diagonal, so the circle reaches every corner
        // from any start point inside the view; a 1080 by 1920 view ends at 3000 px. The
        // "currentRadius" name needs the public setCurrentRadius setter.
        ObjectAnimator revealAnimator = ObjectAnimator.ofInt(this, "currentRadius", 0, getWidth() + getHeight());
        revealAnimator.setDuration(FILL_TIME);
        revealAnimator.setInterpolator(new AccelerateInterpolator());
        revealAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                changeState(STATE_FINISHED);
            }
        });
        revealAnimator.start();
    }

    /**
     * Skips the animation; the listener still gets STATE_FINISHED and the view repaints filled.
     */
    public void setToFinishedFrame() {
        changeState(STATE_FINISHED);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (state == STATE_FINISHED) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), fillPaint);
        } else {
            canvas.drawCircle(startLocationX, startLocationY, currentRadius, fillPaint);
        }
    }

    public void setCurrentRadius(int radius) {
        this.currentRadius = radius;
        // Without this, animator steps would not redraw the circle at its new size.
        invalidate();
    }

    private void changeState(int state) {
        this.state = state;
        if (onStateChangeListener != null) {
            onStateChangeListener.onStateChange(state);
        }
    }
}
