/*
 * Holds one feed row, keeping the row's views and the id of the poll shown, and reacts to taps on
 * them. FeedAdapterHelper binds a poll by storing its id here and filling the views; the holder
 * reloads the poll from PollService by that id whenever it needs it. A tap on an option marks it
 * through ToggleOptionView and plays a burst animation. If that option was not voted yet, the tap
 * also sends the vote through VoteDataSource and raises the shown total by one. Profile, comments
 * and more taps go to a FeedViewListener, and the share buttons pass the title and cached image to
 * SocialShare.
 */
package co.pellavel.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.pellavel.R;
import co.pellavel.datasources.VoteDataSource;
import co.pellavel.helpers.SocialShare;
import co.pellavel.interfaces.VoteCallback;
import co.pellavel.models.OptionModel;
import co.pellavel.models.PollModel;
import co.pellavel.services.PollService;
import co.pellavel.views.FeedViewListener;
import co.pellavel.views.ToggleOptionView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public class CellFeedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private static final DecelerateInterpolator DECCELERATE_INTERPOLATOR = new DecelerateInterpolator();
    private static final AccelerateInterpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator();
    private static final OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator(4);

    @InjectView(R.id.questionText)
    TextView questionText;
    @InjectView(R.id.singleOptionImage)
    ImageView singleOptionImage;
    @InjectView(R.id.optionSelector1)
    ImageView optionSelector1;
    @InjectView(R.id.optionSelector2)
    ImageView optionSelector2;
    @InjectView(R.id.ivFeedBottom)
    ImageView ivFeedBottom;
    @InjectView(R.id.btnComments)
    ImageButton btnComments;
    @InjectView(R.id.btnMore)
    ImageButton btnMore;
    @InjectView(R.id.vBgVote1)
    View vBgVote1;
    @InjectView(R.id.ivVote1)
    ImageView ivVote1;
    @InjectView(R.id.vBgVote2)
    View vBgVote2;
    @InjectView(R.id.ivVote2)
    ImageView ivVote2;
    @InjectView(R.id.tsVotesCounter)
    TextSwitcher tsVotesCounter;
    @InjectView(R.id.optionText1)
    TextView optionText1;
    @InjectView(R.id.optionText2)
    TextView optionText2;
    @InjectView(R.id.ivUserProfile)
    ImageView ivUserProfile;
    @InjectView(R.id.option1VoteCount)
    TextView option1VoteCount;
    @InjectView(R.id.option2VoteCount)
    TextView option2VoteCount;
    @InjectView(R.id.whatsAppShare)
    ImageButton whatAppShare;
    @InjectView(R.id.allAppShare)
    ImageButton allAppShare;
    /**
     * Set on each bind from the adapter's id list. getPoll and optionSelected look the poll up by
     * it, so it must be set before either is called.
     */
    int pollId;
    /**
     * Receives the vote result. FeedAdapter passes itself here, and its voted() rebinds the whole
     * list.
     */
    VoteCallback voteCallback;
    private Context context;
    private FeedAdapter.OnFeedItemClickListener onFeedItemClickListener;

    public void setOnFeedItemClickListener(FeedAdapter.OnFeedItemClickListener onFeedItemClickListener) {
        this.onFeedItemClickListener = onFeedItemClickListener;
    }

    public CellFeedViewHolder(View view, Context context, VoteCallback callback) {
        super(view);
        this.context = context;
        voteCallback = callback;
        // Views are injected before anything else touches them. The listener set next is a
        // FeedViewListener on the same context, and it replaces any earlier one.
        ButterKnife.inject(this, view);
        setOnFeedItemClickListener(new FeedViewListener(context));
    }

    public void setPollId(int _pollId) {
        this.pollId = _pollId;
    }

    public int getPollId() {
        return pollId;
    }

    /**
     * No PollModel is kept in the holder; each call builds a new PollService and looks up pollId
     * again.
     */
    public PollModel getPoll() {
        return (new PollService(context)).findById(pollId);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the id of the tapped view; setListeners registers this holder on the nine
        // views handled here. The Integer tags read below are set at bind: the poll id on
        // btnComments, the author id on ivUserProfile and the adapter position on btnMore.
        int viewId = view.getId();

        switch (viewId) {
            case R.id.ivUserProfile:
                if (onFeedItemClickListener != null)
                    onFeedItemClickListener.onProfileClick(view, (Integer) view.getTag());
                break;
            case R.id.optionSelector1:
            case R.id.optionText1:
                // The selector image and the text of an option select the same side. true marks a
                // live tap, which animates and may vote.
                optionSelected(0, true);
                break;
            case R.id.optionSelector2:
            case R.id.optionText2:
                optionSelected(1, true);
                break;
            case R.id.btnComments:
                if (onFeedItemClickListener != null)
                    onFeedItemClickListener.onCommentsClick(view, (Integer) view.getTag());
                break;
            case R.id.whatsAppShare:
                setWhatAppShare();
                break;
            case R.id.allAppShare:
                setAllAppShare();
                break;
            case R.id.btnMore:
                if (onFeedItemClickListener != null)
                    onFeedItemClickListener.onMoreClick(view, (Integer) view.getTag());
                break;
        }
    }

    public void setAllAppShare() {
        sharePoll("");
    }

    /**
     * Passes the WhatsApp package name to SocialShare, where setAllAppShare passes an empty one.
     */
    public void setWhatAppShare() {
        sharePoll("com.whatsapp");
    }

    private void sharePoll(String packageName) {
        // The image file is taken from the ImageLoader disk cache, keyed by the poll's image URL.
        // The message is the title, a fixed hashtag phrase and the share link.
        PollModel pollModel = getPoll();

        ImageLoader imageLoader = ImageLoader.getInstance();
        File file = imageLoader.getDiskCache().get(pollModel.getImageUrl());
        String shareUrl = "http://link.example/share";
        String msg = pollModel.getTitle() + " #Interesting Poll Vote Now\n" + shareUrl;

        SocialShare socialShare = new SocialShare(context);
        socialShare.sharingToSocialMedia(packageName, file, msg);
    }

    /**
     * Resets both options to unselected; the false flag tells ToggleOptionView this is not a live
     * tap.
     */
    public void clearOptions() {
        ToggleOptionView toggleOptionView = new ToggleOptionView(context, itemView, false);

        toggleOptionView.clearOptionsSelected();
    }

    /**
     * side is an index into the poll's options: 0 selects the left view and any other value the
     * right. With clickedNow false, as in FeedAdapterHelper.setData while rebinding, only the
     * selected look is restored, with no animation, vote or counter change. With true, the vote is
     * sent and the total raised only if that option is not already voted. Tapping a voted option
     * again therefore just replays the animation.
     */
    public void optionSelected(int side, boolean clickedNow) {

        ToggleOptionView toggleOptionView = new ToggleOptionView(context, itemView, clickedNow);
        Log.e("Current getPollId()", "" + getPollId());

        final PollModel pollModel = new PollService(context).findById(getPollId());
        // get(side) throws if the poll has fewer than side + 1 options.
        final OptionModel votedOptionModel = pollModel.getOptions().get(side);

        if (side == 0) {
            toggleOptionView.leftOptionSelected(true);
            if (clickedNow)
                animatePhoto1Vote();
        } else {
            toggleOptionView.rightOptionSelected(true);
            if (clickedNow)
                animatePhoto2Vote();
        }
        if (clickedNow && !votedOptionModel.isVoted()) {
            voteUp(votedOptionModel);
            // The counter is raised locally from the loaded total. If the vote callback fires,
            // FeedAdapterHelper.voted rebinds every row from PollService.
            updateVotesCounter(true, pollModel);
        }
    }

    /**
     * A null option is ignored; otherwise VoteDataSource is handed voteCallback to report back.
     */
    private void voteUp(OptionModel optionModel) {
        if (optionModel != null) {
            VoteDataSource voteDataSource = new VoteDataSource(context);
            voteDataSource.voteUp(optionModel, voteCallback);
        }
    }

    /**
     * getTotalVotes is a string parsed as an int, so a non-numeric value throws
     * NumberFormatException. The animated path adds one and uses TextSwitcher.setText, which runs
     * the switch animation. Otherwise setCurrentText shows the stored count at once. Example: a
     * total of "4" shows the plural text for 5 after a live vote and for 4 on bind.
     */
    protected void updateVotesCounter(boolean animated, PollModel pollModel) {
        int currentVotesCount = Integer.parseInt(pollModel.getTotalVotes());
        String votesCountText;
        if (animated) {
            currentVotesCount += 1;
            votesCountText = context.getResources().getQuantityString(R.plurals.votes_count, currentVotesCount, currentVotesCount);
            tsVotesCounter.setText(votesCountText);
        } else {
            votesCountText = context.getResources().getQuantityString(R.plurals.votes_count, currentVotesCount, currentVotesCount);
            tsVotesCounter.setCurrentText(votesCountText);
        }
    }

    private void animatePhoto2Vote() {
        animatePhotoVote(ivVote2, vBgVote2);
    }

    private void animatePhoto1Vote() {
        animatePhotoVote(ivVote1, vBgVote1);
    }

    /**
     * Timeline: the background grows from 0.1 to full size in 200 ms and fades from opaque to
     * clear between 150 and 350 ms. The icon grows in 300 ms, then shrinks to zero over another
     * 300 ms once its Y scale-up ends, about 600 ms in all. The start values are set first because
     * an earlier run leaves the background transparent and the icon at scale zero.
     */
    private void animatePhotoVote(ImageView ivVote, View vBgVote) {
        vBgVote.setVisibility(View.VISIBLE);
        ivVote.setVisibility(View.VISIBLE);

        vBgVote.setScaleY(0.1f);
        vBgVote.setScaleX(0.1f);
        vBgVote.setAlpha(1f);
        ivVote.setScaleY(0.1f);
        ivVote.setScaleX(0.1f);

        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator bgScaleYAnim = ObjectAnimator.ofFloat(vBgVote, "scaleY", 0.1f, 1f);
        bgScaleYAnim.setDuration(200);
        bgScaleYAnim.setInterpolator(DECCELERATE_INTERPOLATOR);
        ObjectAnimator bgScaleXAnim = ObjectAnimator.ofFloat(vBgVote, "scaleX", 0.1f, 1f);
        bgScaleXAnim.setDuration(200);
        bgScaleXAnim.setInterpolator(DECCELERATE_INTERPOLATOR);
        ObjectAnimator bgAlphaAnim = ObjectAnimator.ofFloat(vBgVote, "alpha", 1f, 0f);
        bgAlphaAnim.setDuration(200);
        bgAlphaAnim.setStartDelay(150);
        bgAlphaAnim.setInterpolator(DECCELERATE_INTERPOLATOR);

        ObjectAnimator imgScaleUpYAnim = ObjectAnimator.ofFloat(ivVote, "scaleY", 0.1f, 1f);
        imgScaleUpYAnim.setDuration(300);
        imgScaleUpYAnim.setInterpolator(DECCELERATE_INTERPOLATOR);
        ObjectAnimator imgScaleUpXAnim = ObjectAnimator.ofFloat(ivVote, "scaleX", 0.1f, 1f);
        imgScaleUpXAnim.setDuration(300);
        imgScaleUpXAnim.setInterpolator(DECCELERATE_INTERPOLATOR);
        ObjectAnimator imgScaleDownYAnim = ObjectAnimator.ofFloat(ivVote, "scaleY", 1f, 0f);
        imgScaleDownYAnim.setDuration(300);
        imgScaleDownYAnim.setInterpolator(ACCELERATE_INTERPOLATOR);
        ObjectAnimator imgScaleDownXAnim = ObjectAnimator.ofFloat(ivVote, "scaleX", 1f, 0f);
        imgScaleDownXAnim.setDuration(300);
        imgScaleDownXAnim.setInterpolator(ACCELERATE_INTERPOLATOR);

        animatorSet.playTogether(bgScaleYAnim, bgScaleXAnim, bgAlphaAnim, imgScaleUpYAnim, imgScaleUpXAnim);
        animatorSet.play(imgScaleDownYAnim).with(imgScaleDownXAnim).after(imgScaleUpYAnim);

        // When the whole set ends, both overlays of the row are hidden, not only the one animated.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                resetVoteAnimationState();
            }
        });

        animatorSet.start();
    }

    /**
     * Hides both vote overlays. The bind path calls this too, so a recycled row starts with them
     * hidden whatever the previous poll left.
     */
    protected void resetVoteAnimationState() {
        vBgVote1.setVisibility(View.GONE);
        ivVote1.setVisibility(View.GONE);

        vBgVote2.setVisibility(View.GONE);
        ivVote2.setVisibility(View.GONE);
    }
}
