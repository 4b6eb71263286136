/*
 * Binds a poll id from the list to a CellFeedViewHolder. It loads the poll through PollService and
 * fills the question, option texts and vote counts. It loads the poll image with ImageLoader and
 * the author avatar with Picasso, and tags views with the ids the holder's click handler reads.
 * The row then restores any earlier vote through setData, without animation. When a vote is
 * reported back through voted, the whole list is rebound, which reloads every poll from
 * PollService.
 */
package co.pellavel.adapters;

import android.animation.AnimatorSet;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import co.pellavel.R;
import co.pellavel.helpers.RoundedTransformation;
import co.pellavel.helpers.Utils;
import co.pellavel.interfaces.VoteCallback;
import co.pellavel.models.OptionModel;
import co.pellavel.models.PollModel;
import co.pellavel.services.PollService;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class FeedAdapterHelper extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements VoteCallback {

    protected final Map<RecyclerView.ViewHolder, AnimatorSet> voteAnimations = new HashMap<>();
    protected final int optionSize;
    protected Context context;
    protected int avatarSize;
    protected List<Integer> pollIds;
    /**
     * Starts at -1 so position 0 passes the greater-than test in runEnterAnimation.
     */
    protected int lastAnimatedPosition = -1;
    protected boolean animateItems = false;

    public FeedAdapterHelper(Context _context, List<Integer> _pollIds) {
        context = _context;
        pollIds = _pollIds;
        optionSize = context.getResources().getDimensionPixelSize(R.dimen.optionSize);
        // Read once in pixels; avatarSize sets the square Picasso resize of the author picture.
        avatarSize = context.getResources().getDimensionPixelSize(R.dimen.feed_avatar_size);
    }

    /**
     * Clears both options only when the poll as a whole is not voted. It then marks each voted
     * option with clickedNow false, which restores its look without animating or sending a vote
     * again.
     */
    protected void setData(RecyclerView.ViewHolder viewHolder) {
        CellFeedViewHolder holder = (CellFeedViewHolder) viewHolder;
        PollModel pollModel = holder.getPoll();

        List<OptionModel> optionModels = pollModel.getOptions();

        if (!pollModel.isVoted())
            holder.clearOptions();

        for (int i = 0; i < optionModels.size(); i++) {
            OptionModel optionModel = optionModels.get(i);
            if (optionModel.isVoted()) {
                holder.optionSelected(i, false);
            }
        }
    }

    public void onBindViewFeedHolderHelper(RecyclerView.ViewHolder viewHolder, int position) {

        // The enter animation starts on the recycled itemView before its data is filled in.
        runEnterAnimation(viewHolder.itemView, position);
        CellFeedViewHolder holder = (CellFeedViewHolder) viewHolder;

        // pollId must be stored before setData, since getPoll and optionSelected look the poll up
        // by it.
        holder.setPollId(pollIds.get(position));
        Log.e("POSITION",""+ position);
        Log.e("pollId",""+ pollIds.get(position));
        PollModel pollModel = (new PollService(context)).findById(pollIds.get(position));

        holder.questionText.setText(pollModel.getTitle());

        ImageLoader.getInstance().displayImage(
                pollModel.getImageUrl(),
                holder.singleOptionImage
        );

        Picasso.with(context)
                .load(pollModel.getAuthor().getImageSmall())
                .centerCrop()
                .resize(avatarSize, avatarSize)
                .transform(new RoundedTransformation())
                .into(holder.ivUserProfile);

        // onClick casts these three tags to Integer, so the ids stored here must box to Integer.
        holder.btnComments.setTag(pollModel.getId());

        holder.ivUserProfile.setTag(pollModel.getAuthor().getId());
        holder.btnMore.setTag(position);

        holder.optionSelector1.setTag(holder);
        holder.optionSelector2.setTag(holder);
        // Label 1 shows the first option and label 2 the last, while optionSelected indexes 0 and
        // 1. The two agree when the poll has exactly two options.
        holder.optionText1.setText(
                pollModel.getOptions().first().getValue());
        holder.optionText1.setTag(holder);
        holder.optionText2.setText(
                pollModel.getOptions().last().getValue());
        holder.optionText2.setTag(holder);

        holder.option1VoteCount.setText(
                ""+ pollModel.getOptions().first().getTotalVotes());
        holder.option2VoteCount.setText(
                ""+ pollModel.getOptions().last().getTotalVotes());

        if (voteAnimations.containsKey(holder)) {
            voteAnimations.get(holder).cancel();
        }

        // Shows the stored total without the switch animation and hides leftover vote overlays
        // before selections are restored.
        holder.updateVotesCounter(false, pollModel);
        holder.resetVoteAnimationState();
        setListeners(holder);
        setData(holder);
    }

    protected void runEnterAnimation(View view, int position) {
        // Only the first few items slide in, each one once
        if (position > lastAnimatedPosition && position < 4) {
            lastAnimatedPosition = position;
            view.setTranslationY(Utils.getScreenHeight(context));
            view.animate()
                    .translationY(0)
                    .setInterpolator(new DecelerateInterpolator(3.f))
                    .setDuration(700)
                    .start();
        }
    }

    protected void setListeners(CellFeedViewHolder holder) {
        // Re-registering on every bind replaces the previous listener, so each view keeps this
        // holder as its one click listener.
        holder.btnComments.setOnClickListener(holder);
        holder.btnMore.setOnClickListener(holder);
        holder.optionSelector1.setOnClickListener(holder);
        holder.optionSelector2.setOnClickListener(holder);
        holder.optionText1.setOnClickListener(holder);
        holder.optionText2.setOnClickListener(holder);
        holder.ivUserProfile.setOnClickListener(holder);
        holder.whatAppShare.setOnClickListener(holder);
        holder.allAppShare.setOnClickListener(holder);
    }

    @Override
    public void voted(int pollId) {
        notifyDataSetChanged();
    }
}
