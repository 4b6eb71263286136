/*
 * Manages the vote state of a two-option row. The left and right selection methods point the
 * selected and non-selected references at one option's layout and count, then call toggleVote.
 * toggleVote clears both options, highlights the chosen one and marks it. The mark is the content
 * description "V", and setAlreadyVoted reads it back to tell whether the user is switching an
 * earlier vote. When the switch comes from a click, updateResultBar moves one vote from the other
 * option's count to the chosen one.
 */
package co.pellavel.views;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.pellavel.R;

public class ToggleOptionView   {

    @InjectView(R.id.optionLayout1)
    RelativeLayout optionLayout1;

    @InjectView(R.id.optionLayout2)
    RelativeLayout optionLayout2;

    @InjectView(R.id.resultBar)
    RelativeLayout  resultBar;

    @InjectView(R.id.optionTextDivider)
    ImageView divider;

    @InjectView(R.id.option1VoteCount)
    TextView    option1VoteCount;

    @InjectView(R.id.option2VoteCount)
    TextView    option2VoteCount;

    /**
     * True when a vote existed before the current selection. Together with clickedNow, it decides
     * whether the counts change.
     */
    private boolean         alreadyVoted = false;
    private boolean         animate = false;
    /**
     * False when the row is only redrawing a saved vote, so the counts are shown as they are.
     */
    private boolean         clickedNow = true;
    RelativeLayout  selectedLayout;
    TextView        selectedOption;
    TextView        nonSelectedOption;
    Context         context;

    /**
     * Binds views inside the given row view, not an activity.
     */
    public ToggleOptionView(Context _context, View view, boolean _clickedNow) {
        context = _context;
        clickedNow = _clickedNow;
        ButterKnife.inject(this, view);
    }

    /**
     * Returns both options to the unvoted look. This includes removing the "V" marks and hiding
     * the result bar.
     */
    public void clearOptionsSelected() {
        optionLayout1.setBackgroundResource(0);
        optionLayout2.setBackgroundResource(0);
        divider.setBackgroundResource(0);
        divider.setImageResource(R.drawable.or);
        optionLayout1.setContentDescription("");
        optionLayout2.setContentDescription("");
        option1VoteCount.setBackgroundResource(R.drawable.round_dark_white_border);
        option2VoteCount.setBackgroundResource(R.drawable.round_dark_white_border);
        resultBar.setVisibility(View.GONE);
    }

    // A content description of "V" marks the option that holds the vote
    private void  setAnswerTick() {
        divider.setImageResource(R.drawable.tick);
        divider.setBackgroundResource(R.drawable.round_blue);
        selectedLayout.setContentDescription("V");
        selectedOption.setBackgroundResource(R.drawable.round_with_white_shadow);
        updateResultBar();
    }

    /**
     * Only sets the flag and never clears it. An unmarked row leaves alreadyVoted as it was.
     */
    public void setAlreadyVoted() {
        if (optionLayout1.getContentDescription().equals("V") || optionLayout2.getContentDescription().equals("V"))
            alreadyVoted = true;
    }

    public void setAlreadyVoted(boolean voted) {
        this.alreadyVoted = voted;
    }

    public boolean getAlreadyVoted() {
        return alreadyVoted;
    }

    public void toggleVote() {
        // setAlreadyVoted has to run before clearOptionsSelected, because clearing removes the "V"
        // marks that it reads.
        if (selectedLayout.getContentDescription() != "V") {
            setAlreadyVoted();
            clearOptionsSelected();
            selectedLayout.setBackgroundResource(R.color.option_selected);
            setAnswerTick();
        }
    }

    /**
     * The selected, option and non-selected references must be set before toggleVote, because
     * toggleVote and updateResultBar act on whatever they point to.
     */
    public void leftOptionSelected(boolean _animate) {
        animate = _animate;
        selectedLayout = optionLayout1;
        selectedOption = option1VoteCount;
        nonSelectedOption = option2VoteCount;
        toggleVote();
    }

    public void rightOptionSelected(boolean _animate) {
        animate = _animate;
        selectedLayout = optionLayout2;
        selectedOption = option2VoteCount;
        nonSelectedOption = option1VoteCount;
        toggleVote();
    }

    public void updateResultBar() {
        resultBar.setVisibility(View.VISIBLE);
        // Example: the counts show 5 and 3, the user had voted left and now taps right. The left
        // count drops to 4 and the right rises to 4. A count of 0 is not decremented. Count text
        // that is not an integer throws NumberFormatException.
        if (alreadyVoted && clickedNow) {
            Integer  reduced_value = Integer.parseInt(nonSelectedOption.getText().toString());
            if (reduced_value > 0)
                reduced_value -= 1;
            nonSelectedOption.setText(reduced_value.toString());
            Integer  new_value = Integer.parseInt(selectedOption.getText().toString()) + 1;
            selectedOption.setText(new_value.toString());
            // The slide-up animation plays only when the selection call asked for it.
            if (animate) {
                Animation anim = AnimationUtils.loadAnimation(context, R.anim.result_bar_slide_up);
                resultBar.startAnimation(anim);
            }
        }
    }

    public void updateVoteCount() {

    }
}
