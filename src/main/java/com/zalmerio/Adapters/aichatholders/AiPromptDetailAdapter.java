/*
 * Lists the suggested prompts of one AI prompt message as tappable text rows. Each row shows its
 * model's name. A tap reports the row's current adapter position to AiListener.onPromptClick, and
 * the listener is left to look the prompt up by that index.
 */
package com.zalmerio.Adapters.aichatholders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Interfaces.AiListener;
import com.zalmerio.Models.AiPromptsModel;
import com.zalmerio.R;

import java.util.ArrayList;

public class AiPromptDetailAdapter extends RecyclerView.Adapter {
    LayoutInflater mInflater;
    Context mContext;
    /**
     * The empty list is only a default; the constructor replaces it with the caller's list, which
     * is kept by reference.
     */
    ArrayList<AiPromptsModel> items = new ArrayList<>();
    AiListener iAiListener;

    public AiPromptDetailAdapter(Context context, ArrayList<AiPromptsModel> items, AiListener iAiListener) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.items = items;
        this.iAiListener = iAiListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.ai_prompt_detail_row, parent, false);
        return new AiPromptDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((AiPromptDetailViewHolder) holder).update(items.get(position));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    class AiPromptDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AppCompatTextView promptText;

        public AiPromptDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            promptText = itemView.findViewById(R.id.promptText);
            // The whole row is the tap target, not just the text.
            itemView.setOnClickListener(this);
        }

        void update(AiPromptsModel model) {
            promptText.setText(model.getName());
        }


        @Override
        public void onClick(View v) {
            // With a null listener, taps are ignored and the rows only display text.
            if (iAiListener != null) {
                iAiListener.onPromptClick(getAdapterPosition());
            }
        }
    }


}
