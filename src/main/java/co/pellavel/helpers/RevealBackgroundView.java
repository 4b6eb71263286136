package co.pellavel.helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

// SHELL (issue 5 finishes it)
public class RevealBackgroundView extends View {

    public interface OnStateChangeListener {
        void onStateChange(int state);
    }

    public RevealBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
    }

    public void startFromLocation(int[] tapLocationOnScreen) {
    }

    public void setToFinishedFrame() {
    }
}
