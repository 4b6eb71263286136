package co.pellavel.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import co.pellavel.models.PollModel;

// SHELL (issue 6 finishes it)
public class PollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public PollAdapter(Context context, PollModel pollModel) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
