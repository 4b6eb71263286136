package co.pellavel.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import co.pellavel.models.UserModel;

// SHELL (issue 6 finishes it)
public class UserProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public UserProfileAdapter(Context context, UserModel userModel) {
    }

    public void setUserModel(UserModel userModel) {
    }

    public void setLockedAnimations(boolean lockedAnimations) {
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
