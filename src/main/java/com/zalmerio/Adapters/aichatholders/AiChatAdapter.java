/*
 * Feeds a RecyclerView of chat rows from the caller's list of AiChatAdapterModel items and hands
 * every bind to AiPromptViewHolder.update along with the context and listener. Each row inflates
 * one of two layouts, depending on whether its item comes from the AI. Because the view type is
 * the position itself, RecyclerView reuses a holder only for the index it was created for.
 */
package com.zalmerio.Adapters.aichatholders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Interfaces.AiListener;
import com.zalmerio.Models.AiChatAdapterModel;
import com.zalmerio.R;

import java.util.ArrayList;

public class AiChatAdapter extends RecyclerView.Adapter {
    LayoutInflater mInflater;
    Context mContext;
    /**
     * Kept by reference, not copied, so the caller's later changes show here once the adapter is
     * notified.
     */
    ArrayList<AiChatAdapterModel> adapterModel;
    AiListener iAiListener;

    public AiChatAdapter(Context context, ArrayList<AiChatAdapterModel> items, AiListener iAiListener) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.adapterModel = items;
        this.iAiListener = iAiListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // viewType equals the position, so for example viewType 3 reads item 3 to choose the AI
        // layout or the sent-message layout.
        if (adapterModel.get(viewType).isAi())
            view = mInflater.inflate(R.layout.ai_propmt_main_row, parent, false);
        else
            view = mInflater.inflate(R.layout.ai_prompt_send_row, parent, false);

        return new AiPromptViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((AiPromptViewHolder) holder).update(mContext, adapterModel.get(position), iAiListener);
    }

    @Override
    public int getItemCount() {
        return adapterModel.size();
    }

    // Each position is its own view type so onCreateViewHolder can pick the layout per item
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
