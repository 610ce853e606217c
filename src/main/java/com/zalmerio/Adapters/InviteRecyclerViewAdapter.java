/*
 * Lists contacts with a checkbox each and keeps each InviteModel's checked and enabled flags in
 * step with the boxes. When the current user is a doctor, row 0 acts as select-all: ticking it
 * ticks and locks every other row, and unticking it unticks and unlocks them. For other users each
 * row toggles on its own. State lives in the shared model list, and clicks refresh rows through
 * notifyItemChanged or notifyDataSetChanged.
 */
package com.zalmerio.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Interfaces.InviteRecyclerViewEvent;
import com.zalmerio.Models.InviteModel;
import com.zalmerio.R;

import java.util.List;

//View holders on a per-row basis
public class InviteRecyclerViewAdapter extends RecyclerView.Adapter {
    Context mContext;
    LayoutInflater mInflater;
    /**
     * Shared with the caller; clicks write the checked and enabled flags into these models.
     */
    List<InviteModel> ListContacts;
    /**
     * Stored here, but nothing in this adapter calls it.
     */
    InviteRecyclerViewEvent inviteRecyclerViewEvent;

    public InviteRecyclerViewAdapter(Context mContext, List<InviteModel> ListContacts,InviteRecyclerViewEvent inviteRecyclerViewEvent) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.ListContacts = ListContacts;
        this.inviteRecyclerViewEvent = inviteRecyclerViewEvent;
    }

    //create a new view holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mItem = mInflater.inflate(R.layout.invite_recycler_view_layout, parent, false);
        return new InviteViewHolder(mItem);
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InviteModel inviteModel = ListContacts.get(position);
        InviteViewHolder mInviteViewHolder = (InviteViewHolder)holder;
        if (inviteModel  != null){
            // The box shows the model's flag on every bind, so a recycled row never keeps the
            // previous contact's tick.
            mInviteViewHolder.CheckCheckBox.setChecked(inviteModel.isChecked());
            if (DrappSharedClass.getInstance().currentUserIsDoctor(mContext)){
                // Runs only while row 0 binds. The other rows' enabled flags follow row 0's
                // checked state, and rows 1 onward show it when they next bind.
                if (position == 0){
                    for (int i=1;i<ListContacts.size();i++){
                        ListContacts.get(i).setEnabled(!inviteModel.isChecked());
                    }
                }
            }

            mInviteViewHolder.CheckCheckBox.setEnabled(inviteModel.isEnabled());
            mInviteViewHolder.ContactPhoneNumberTextView.setText(inviteModel.getPhoneNumber());
            mInviteViewHolder.ContactTextView.setText(inviteModel.getName());
            mInviteViewHolder.InitialsTextView.setText(inviteModel.getInitialsValue());
            // The lambda captures the bind-time position and model. A doctor's row 0 changes every
            // row and refreshes the whole list, while any other row stores only its own state and
            // redraws itself. Example: with four contacts, ticking row 0 sets rows 1 to 3 checked
            // and disabled.
            mInviteViewHolder.CheckCheckBox.setOnClickListener(view -> {
                if (DrappSharedClass.getInstance().currentUserIsDoctor(mContext)){
                    if (position == 0){
                        boolean toggleState = mInviteViewHolder.CheckCheckBox.isChecked();
                        inviteModel.setChecked(toggleState);
                        for (int i=1;i<ListContacts.size();i++){
                            ListContacts.get(i).setChecked(toggleState);
                            ListContacts.get(i).setEnabled(!toggleState);
                        }
                        notifyDataSetChanged();
                    }else {
                        inviteModel.setChecked(mInviteViewHolder.CheckCheckBox.isChecked());
                        notifyItemChanged(position);
                    }

                }else{
                    inviteModel.setChecked(mInviteViewHolder.CheckCheckBox.isChecked());
                    notifyItemChanged(position);
                }

            });
        }
    }

    @Override
    public int getItemCount() {
        return ListContacts.size();
    }

    public class InviteViewHolder extends RecyclerView.ViewHolder
    {
        AppCompatTextView InitialsTextView;
        AppCompatTextView ContactTextView;
        AppCompatTextView ContactPhoneNumberTextView;
        AppCompatCheckBox CheckCheckBox;

        public InviteViewHolder(View _itemView) {
            super(_itemView);
            InitialsTextView = _itemView.findViewById(R.id.InitialsTextView);
            ContactTextView = _itemView.findViewById(R.id.ContactNameTextView);
            ContactPhoneNumberTextView = _itemView.findViewById(R.id.ContactPhoneNumberTextView);
            CheckCheckBox = _itemView.findViewById(R.id.InviteCheckBox);

        }
    }
}
