package com.zalmerio.ZoomHelpers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.databinding.ItemUserVideoBinding;

import us.zoom.sdk.ZoomVideoSDKUser;
import us.zoom.sdk.ZoomVideoSDKVideoAspect;

/**
 * One video tile per user of the current session, in UserHelper.getAllUsers() order. Each tile
 * subscribes its renderer to the user's video and shows the video-off overlay while that user's
 * camera is off. The list is read from the session on every bind, so the owner calls
 * notifyDataSetChanged() when users join, leave or change their video.
 */
public class UserVideoAdapter extends RecyclerView.Adapter<UserVideoAdapter.UserVideoHolder> {

    public interface ItemTapListener {
        void onSingleTap(ZoomVideoSDKUser user);
    }

    private final ItemTapListener tapListener;

    public UserVideoAdapter(ItemTapListener tapListener) {
        this.tapListener = tapListener;
    }

    @NonNull
    @Override
    public UserVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemUserVideoBinding binding = ItemUserVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new UserVideoHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull UserVideoHolder holder, int position) {
        ZoomVideoSDKUser user = UserHelper.getAllUsers().get(position);
        holder.unsubscribe();
        holder.user = user;
        user.getVideoCanvas().subscribe(holder.binding.videoRenderer, ZoomVideoSDKVideoAspect.ZoomVideoSDKVideoAspect_PanAndScan);
        holder.binding.videoOffContain.setVisibility(user.getVideoCanvas().getVideoStatus().isOn() ? View.GONE : View.VISIBLE);
        holder.binding.getRoot().setOnClickListener(v -> tapListener.onSingleTap(user));
    }

    @Override
    public void onViewRecycled(@NonNull UserVideoHolder holder) {
        super.onViewRecycled(holder);
        holder.unsubscribe();
    }

    @Override
    public int getItemCount() {
        return UserHelper.getAllUsers().size();
    }

    static class UserVideoHolder extends RecyclerView.ViewHolder {
        final ItemUserVideoBinding binding;
        ZoomVideoSDKUser user;

        UserVideoHolder(ItemUserVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void unsubscribe() {
            if (user != null) {
                user.getVideoCanvas().unSubscribe(binding.videoRenderer);
                user = null;
            }
        }
    }
}
