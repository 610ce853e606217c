/*
 * Shows chat-settings entries as rows of an icon and a title, all built from one layout, and acts
 * on a tapped row by its settings type. Backing up keys opens a separate activity, retrieving keys
 * opens a BottomSheetBackupType sheet wired to the listener, and every other type is reported to
 * the listener as a clear-all-chat request.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Activities.BackUpSecurityKeysActivity;
import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Fragments.BottomSheetBackupType;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Models.ChatSettingsModel;
import com.zalmerio.R;

import java.util.ArrayList;

public class ChatSettingsAdapter extends RecyclerView.Adapter {

    Context mContext;
    LayoutInflater mInflater;
    /**
     * Held by reference; onClick reads the entry at the tapped row's adapter position from this
     * same list.
     */
    ArrayList<ChatSettingsModel> items;
    BottomSheetBackupType.IBottomSheetBackupType listener;

    public ChatSettingsAdapter(Context context, ArrayList<ChatSettingsModel> _items, BottomSheetBackupType.IBottomSheetBackupType listener) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        items = _items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_chat_settings_recycler_view, parent, false);
        return new ChatSettingsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ChatSettingsViewHolder) holder).update(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ChatSettingsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatTextView title;
        AppCompatImageView icon;

        public ChatSettingsViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            icon = itemView.findViewById(R.id.icon);
            itemView.setOnClickListener(this);
        }

        void update(ChatSettingsModel model) {
            title.setText(model.getTitle());
            icon.setImageDrawable(model.getIcon());
            // The clear-all entry is drawn red and every other entry gray; both branches set a
            // color so a recycled row never keeps the previous entry's color.
            if (model.getChatType() == Enums.ChatSettingsType.ClearAllChat)
                title.setTextColor(mContext.getColor(R.color.Red));
            else
                title.setTextColor(mContext.getColor(R.color.Gray_One));
        }

        @Override
        public void onClick(View v) {
            // BackupKeys is handled before the listener check, so it still opens its activity when
            // the listener is null.
            if (items.get(getAdapterPosition()).getChatType() == Enums.ChatSettingsType.BackupKeys) {
                Intent intent = new Intent(mContext, BackUpSecurityKeysActivity.class);
                mContext.startActivity(intent);
            } else {
                if (listener != null) {
                    // Showing the sheet casts mContext to BaseActivity, so the adapter must be
                    // built with that activity as its context for this branch. Any type other than
                    // BackupKeys and RetrieveKeys reaches onResult as ClearAllChat with null data,
                    // whatever its own type.
                    if (items.get(getAdapterPosition()).getChatType() == Enums.ChatSettingsType.RetrieveKeys) {
                        BottomSheetBackupType fragment = new BottomSheetBackupType();
                        fragment.setData(mContext, items.get(getAdapterPosition()).getChatType(), listener);
                        fragment.show(((BaseActivity) mContext).getSupportFragmentManager(), "");
                    } else
                        listener.onResult(Enums.ChatSettingsType.ClearAllChat, null);
                }
            }
        }
    }
}
