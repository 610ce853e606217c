/*
 * Shows FAQ rows in a RecyclerView as an accordion in which at most one answer is open after any
 * row tap. Each FAQModel's expend flag is the shared state. onBindViewHolder reads it to show or
 * hide the answer and to pick the up or down arrow. A row tap rewrites the flags of the whole list
 * and rebinds every row. The list given to the constructor is stored as is, so the flag changes
 * land in the caller's model objects.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.zalmerio.Interfaces.MoreGroupListener;
import com.zalmerio.Models.FAQModel;
import com.zalmerio.R;

import java.util.List;

public class FAQAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Backing list, kept by reference. The tap handler flips each item's expend flag in place, and
     * the bind code reads those flags back.
     */
    List<FAQModel> items;
    LayoutInflater mInflater;
    MoreGroupListener listener;

    public FAQAdapter(Context context, List<FAQModel> items, MoreGroupListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        mInflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same question layout, so viewType is not used.
        View view = mInflater.inflate(R.layout.row_faq_question, parent, false);
        return new FAQViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FAQModel model = items.get(position);

        // A null entry skips all binding and leaves the holder's views and listener as they were.
        if (model != null) {

            ((FAQViewHolder) holder).answer_text_view.setText(model.answer);
            ((FAQViewHolder) holder).question_text_view.setText(model.question);

            ((FAQViewHolder) holder).listenerRelativeLayout.setOnClickListener(v -> {
                if (((FAQViewHolder) holder).answer_text_view.getVisibility() == View.GONE) {
                    ((FAQViewHolder) holder).answer_text_view.setVisibility(View.VISIBLE);
                } else {
                    ((FAQViewHolder) holder).answer_text_view.setVisibility(View.GONE);
                }

            });

            // The expend flag, not the answer's current visibility, sets the shown state on each
            // bind, so a recycled holder is reset to its new item. beginDelayedTransition animates
            // the visibility change that follows inside the row layout.
            if (!model.isExpend()) {
                TransitionManager.beginDelayedTransition(((FAQViewHolder) holder).listenerRelativeLayout, new AutoTransition());
                ((FAQViewHolder) holder).answer_text_view.setVisibility(View.GONE);
                ((FAQViewHolder) holder).arrow_icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_arrow_down));
            } else {
                TransitionManager.beginDelayedTransition(((FAQViewHolder) holder).listenerRelativeLayout, new AutoTransition());
                ((FAQViewHolder) holder).answer_text_view.setVisibility(View.VISIBLE);
                ((FAQViewHolder) holder).arrow_icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_arrow_up));

            }

            ((FAQViewHolder) holder).listenerRelativeLayout.setOnClickListener(v -> {
                // A tap toggles the tapped item's flag and clears every other flag. Example: with
                // item 2 open, tapping item 0 sets item 0 to true and item 2 to false. Tapping
                // item 0 again sets it to false, so no answer is open.
                for (int i = 0; i < items.size(); i++) {
                    if (i == position) {
                        if (items.get(i).isExpend()) {
                            items.get(i).setExpend(false);
                        } else {
                            items.get(i).setExpend(true);
                        }
                    } else {
                        items.get(i).setExpend(false);
                    }
                    // The rebind is what applies the new flags, through the expend branch above.
                    notifyDataSetChanged();
                }

            });




        }


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class FAQViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout listenerRelativeLayout;
        AppCompatTextView question_text_view;
        AppCompatTextView answer_text_view;
        AppCompatImageView arrow_icon;

        public FAQViewHolder(@NonNull View itemView) {
            super(itemView);

            // This layout is the clickable area of the row and also the root of the expand
            // transition.
            listenerRelativeLayout = itemView.findViewById(R.id.ListenerRelativeLayout);
            answer_text_view = itemView.findViewById(R.id.answer_text_view);
            question_text_view = itemView.findViewById(R.id.question_text_view);
            arrow_icon = itemView.findViewById(R.id.arrow_icon);
        }
    }
}
