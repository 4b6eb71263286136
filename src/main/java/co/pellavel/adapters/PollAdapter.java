/*
 * Shows one poll's comments in a RecyclerView with a single row type. The list is loaded once
 * through CommentService in the constructor and is not reloaded here, so comments added later
 * appear only in a new adapter. Each bound row shows the author's name, the comment text and
 * getCreatedAtInWords.
 */
package co.pellavel.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.pellavel.R;
import co.pellavel.models.CommentModel;
import co.pellavel.models.PollModel;
import co.pellavel.services.CommentService;

import java.util.List;

/**
 * The stored comments of one poll, each with its author's name and age.
 */
public class PollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CommentModel> commentModels;

    public PollAdapter(Context context, PollModel pollModel) {
        this.context = context;
        // Positions in onBindViewHolder and getItemCount index straight into this list.
        commentModels = new CommentService(context).findByPoll(pollModel);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder creates only CommentViewHolder.
        CommentViewHolder holder = (CommentViewHolder) viewHolder;
        CommentModel commentModel = commentModels.get(position);
        holder.tvCommentAuthor.setText(commentModel.getAuthor().getName());
        holder.tvComment.setText(commentModel.getValue());
        holder.tvCommentTime.setText(commentModel.getCreatedAtInWords());
    }

    @Override
    public int getItemCount() {
        return commentModels.size();
    }

    static class CommentViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tvCommentAuthor)
        TextView tvCommentAuthor;
        @InjectView(R.id.tvComment)
        TextView tvComment;
        @InjectView(R.id.tvCommentTime)
        TextView tvCommentTime;

        public CommentViewHolder(View view) {
            super(view);
            // Fills the three fields through the generated injector, so the item_comment layout
            // must contain all three ids.
            ButterKnife.inject(this, view);
        }
    }
}
