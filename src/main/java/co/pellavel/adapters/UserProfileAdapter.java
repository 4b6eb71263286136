/*
 * Fills a staggered grid with a profile page: position 0 is a header bound from the UserModel and
 * every later position is a poll cell. Only poll ids are held. Each cell loads its PollModel
 * through PollService when it is bound, shows its image through Universal Image Loader and its
 * title, and grows in unless animations are locked. setUserModel swaps the user and reloads the
 * ids but sends no change notification.
 */
package co.pellavel.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.pellavel.R;
import co.pellavel.helpers.RoundedTransformation;
import co.pellavel.models.PollModel;
import co.pellavel.models.UserModel;
import co.pellavel.services.PollService;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The profile grid: a full-width header with the user, then one cell for each of the user's
 * stored polls.
 */
public class UserProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType picks the header type only for position 0.
     */
    private static final int TYPE_PROFILE_HEADER = 0;
    private static final int TYPE_POLL = 1;

    private Context context;
    private UserModel userModel;
    private List<Integer> pollIds;
    /**
     * The avatar's edge in pixels, read once; Picasso resizes the photo to this square.
     */
    private int avatarSize;
    /**
     * While true, bindPoll skips the scale-in, and the cells it binds keep the scale their views
     * already have.
     */
    private boolean lockedAnimations = false;

    public UserProfileAdapter(Context context, UserModel userModel) {
        this.context = context;
        avatarSize = context.getResources().getDimensionPixelSize(R.dimen.user_profile_avatar_size);
        setUserModel(userModel);
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
        // Ids are fetched here and not on bind, so the cell count stays fixed until the next
        // setUserModel call.
        pollIds = new PollService(context).getAllPollIdsByUserId(userModel.getId());
    }

    public void setLockedAnimations(boolean lockedAnimations) {
        this.lockedAnimations = lockedAnimations;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_PROFILE_HEADER : TYPE_POLL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PROFILE_HEADER) {
            // The header spans every column through the cast on the next line, which needs a
            // StaggeredGridLayoutManager or throws ClassCastException.
            View view = LayoutInflater.from(context).inflate(R.layout.view_user_profile_header, parent, false);
            ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).setFullSpan(true);
            return new ProfileHeaderViewHolder(view);
        }
        return new PollCellViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_poll, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (position == 0) {
            bindProfileHeader((ProfileHeaderViewHolder) viewHolder);
        } else {
            // Position 0 is the header, so the poll cells are shifted by one: position 3 binds
            // pollIds.get(2).
            bindPoll((PollCellViewHolder) viewHolder, pollIds.get(position - 1));
        }
    }

    private void bindProfileHeader(ProfileHeaderViewHolder holder) {
        // Center-cropping to a square first means RoundedTransformation's circle fills the whole
        // avatar.
        Picasso.with(context)
                .load(userModel.getImageMedium())
                .centerCrop()
                .resize(avatarSize, avatarSize)
                .transform(new RoundedTransformation())
                .into(holder.ivUserProfilePhoto);
        holder.tvUserName.setText(userModel.getName());
        holder.tvUserUsername.setText(context.getString(R.string.username, userModel.getUsername()));
        holder.tvUserBio.setText(userModel.getBio());
        holder.tvUserPolls.setText(context.getString(R.string.total_polls, userModel.getTotalPolls()));
        holder.tvUserVotes.setText(context.getString(R.string.total_votes, userModel.getTotalVotes()));
        holder.tvUserFollowers.setText(context.getString(R.string.total_followers, userModel.getTotalFollowers()));
        holder.tvUserFollowees.setText(context.getString(R.string.total_followees, userModel.getTotalFollowees()));
    }

    private void bindPoll(PollCellViewHolder holder, int pollId) {
        // A new PollService lookup runs on every bind, rebinds while scrolling included.
        PollModel pollModel = new PollService(context).findById(pollId);
        ImageLoader.getInstance().displayImage(pollModel.getImageUrl(), holder.ivPoll);
        holder.tvPollQuestion.setText(pollModel.getTitle());
        if (!lockedAnimations) {
            // The cell grows from nothing to its full size
            holder.itemView.setScaleX(0);
            holder.itemView.setScaleY(0);
            holder.itemView.animate()
                    .scaleX(1)
                    .scaleY(1)
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(300)
                    .start();
        }
    }

    @Override
    public int getItemCount() {
        // One extra item for the header, so a user with no polls shows only the header.
        return pollIds.size() + 1;
    }

    static class ProfileHeaderViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.ivUserProfilePhoto)
        ImageView ivUserProfilePhoto;
        @InjectView(R.id.tvUserName)
        TextView tvUserName;
        @InjectView(R.id.tvUserUsername)
        TextView tvUserUsername;
        @InjectView(R.id.tvUserBio)
        TextView tvUserBio;
        @InjectView(R.id.tvUserPolls)
        TextView tvUserPolls;
        @InjectView(R.id.tvUserVotes)
        TextView tvUserVotes;
        @InjectView(R.id.tvUserFollowers)
        TextView tvUserFollowers;
        @InjectView(R.id.tvUserFollowees)
        TextView tvUserFollowees;

        public ProfileHeaderViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    static class PollCellViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.ivPoll)
        ImageView ivPoll;
        @InjectView(R.id.tvPollQuestion)
        TextView tvPollQuestion;

        public PollCellViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
