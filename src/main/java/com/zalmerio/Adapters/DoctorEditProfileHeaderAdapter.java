/*
 * Shows a row of header buttons, one per HeaderModel, and reports taps to a listener by position.
 * Each row holds two buttons with the same title, and the model's isChecked flag decides which one
 * is visible, so the selected look comes from the layout. Clicks anywhere on a row go through the
 * view holder to onPageSelect. The adapter itself never changes isChecked, so the highlight moves
 * only when the models change and the list is refreshed.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Models.HeaderModel;
import com.zalmerio.R;

import java.util.ArrayList;

public class DoctorEditProfileHeaderAdapter extends RecyclerView.Adapter {

    Context mContext;
    ArrayList<HeaderModel> list;
    LayoutInflater mInflater;
    IDoctorEditProfileHeaderAdapter listener;

    public DoctorEditProfileHeaderAdapter(Context context,ArrayList<HeaderModel> _list, IDoctorEditProfileHeaderAdapter _listener)
    {
        mContext = context;
        list = _list ;
        // LayoutInflater.from is static, so calling it through the unassigned field resolves on
        // the class.
        mInflater = mInflater.from(context);
        listener = _listener;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.doctor_profile_header_layout, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        HeaderModel model = list.get(position);
        HeaderViewHolder _holder = (HeaderViewHolder) holder;

         // Both buttons get the same title, so switching visibility changes only the style, never
         // the text.
         _holder.selectedButton.setText(model.getTitleDescription());
         _holder.unSelectedButton.setText(model.getTitleDescription());

        // Exactly one button is visible per row: checked shows the selected button, unchecked
        // shows the other.
        if(model.isChecked())
        {
            _holder.selectedButton.setVisibility(View.VISIBLE);
            _holder.unSelectedButton.setVisibility(View.GONE);
        }
        else
        {
            _holder.selectedButton.setVisibility(View.GONE);
            _holder.unSelectedButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface IDoctorEditProfileHeaderAdapter{
        /**
         * Receives the adapter position of the header row that was tapped.
         */
        void onPageSelect(int position);
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AppCompatButton selectedButton;
        AppCompatButton unSelectedButton;
        public HeaderViewHolder(@NonNull View itemView)
        {
            super(itemView);
            selectedButton =itemView.findViewById(R.id.SelectedButton);
            unSelectedButton =itemView.findViewById(R.id.UnSelectedButton);
            // The click is set on the whole item view once per holder, not on every bind, so taps
            // on either button reach onClick.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, so it matches the row's current place. During
            // removal it can be RecyclerView.NO_POSITION, which is -1.
            listener.onPageSelect(getAdapterPosition());
        }
    }
}
