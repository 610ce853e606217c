/*
 * Shows registration-type cards in a RecyclerView and lets one be selected at a time, growing the
 * chosen card with an animation and shrinking the one chosen before. The adapter field
 * lastSelected, shared by all holders, links taps and binds. A tap restyles the card views found
 * through the layout manager, then records the new index and reports that card's registration type
 * to IRegisterType. Binding styles a card from its model and treats it as selected when the model
 * is flagged and no other card holds the selection. defaultWidth and defaultHeight are also
 * adapter fields, written just before each grow animation and read by it on every frame.
 */
package com.zalmerio.Adapters;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Activities.RegisterActivity;
import com.zalmerio.Models.RegisterTypeModel;
import com.zalmerio.R;

import java.util.ArrayList;

public class RegisterTypeRecyclerViewAdapter extends RecyclerView.Adapter {

    ArrayList<RegisterTypeModel> items = new ArrayList<>();
    Context mContext;
    LayoutInflater mInflater;
    /**
     * Used to reach the on-screen views of both the tapped card and the previously selected card,
     * which may belong to other holders.
     */
    private final RecyclerView.LayoutManager layoutManager;
    private int defaultWidth = 0;
    private int defaultHeight = 0;
    /**
     * -1 means nothing is selected yet; update then lets a card whose model is flagged selected
     * take the selection.
     */
    private int lastSelected = -1;

    RegisterActivity.IRegisterType listener;
    /**
     * Pixels added to the card height by selectAnimate, so a 200 px card grows to 625 px.
     */
    private static final int animValue = 425;

    public RegisterTypeRecyclerViewAdapter(Context context, ArrayList<RegisterTypeModel> items, RecyclerView.LayoutManager layout, RegisterActivity.IRegisterType listener) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.items = items;
        this.layoutManager = layout;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_register_type_recycler_view, parent, false);
        return new RegisterTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((RegisterTypeViewHolder) holder).update(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class RegisterTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AppCompatImageView image;
        AppCompatTextView title;
        LinearLayoutCompat layout, mainLayout;
        AppCompatTextView description;
        private final int baseHeight;

        public RegisterTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.image);
            this.title = itemView.findViewById(R.id.title);
            this.layout = itemView.findViewById(R.id.layout);
            this.mainLayout = itemView.findViewById(R.id.mainLayout);
            this.description = itemView.findViewById(R.id.description);
            // The layout's declared height, read when the holder is built and before any animation
            // changes it, so update can return a recycled card to the unselected size.
            this.baseHeight = layout.getLayoutParams().height;

            layout.setOnClickListener(v -> {
                // Order matters: selection needs the old lastSelected to find the card to shrink,
                // so the field is updated only after the call. Tapping the card that is already
                // selected skips the restyle but still notifies the listener.
                int position = getAdapterPosition();
                selection(position, lastSelected);
                lastSelected = position;
                if (listener != null) {
                    listener.onRegisterTypeSelected(items.get(getAdapterPosition()).getRegistrationType());
                }
            });
        }

        void update(RegisterTypeModel model) {
            this.title.setText(model.getRegisterTypeName());
            this.image.setImageDrawable(model.getImage());
            this.description.setText(model.getRegisterTypeDescription());

            // A model flagged selected is styled and reported to the listener on each bind while no
            // other card is selected, for example each time it scrolls back into view.
            if (model.isSelected() && (lastSelected == -1 || lastSelected == getAdapterPosition())) {
                int position = getAdapterPosition();
                lastSelected = position;
                if (listener != null) {
                    listener.onRegisterTypeSelected(items.get(getAdapterPosition()).getRegistrationType());
                }

                // The baseline here comes from the layout params rather than the measured size
                // that selection uses.
                defaultWidth = layout.getLayoutParams().width;
                defaultHeight = layout.getLayoutParams().height;
                this.title.setTextAppearance(mContext, R.style.text_20_green_bold);
                layout.setBackground(mContext.getDrawable(R.drawable.layout_white_green_corner));
                this.image.setImageDrawable(model.getImageSelected());
                selectAnimate(layout);
            } else if (getAdapterPosition() != lastSelected) {
                this.title.setTextAppearance(mContext, R.style.text_14_gray_two_regular);
                layout.setBackground(mContext.getDrawable(R.drawable.layout_white_round_corner));
                layout.getLayoutParams().height = baseHeight;
                layout.requestLayout();
            }
        }

        @Override
        public void onClick(View v) {
        }

        /**
         * Restyles both cards through their views instead of rebinding them. Either card may be
         * off screen, and findViewByPosition then returns null.
         */
        private void selection(int selectedPosition, int lastSelectedPosition) {
            if (selectedPosition != lastSelectedPosition) {
                LinearLayoutCompat lastSelectedItem = ((LinearLayoutCompat) layoutManager.findViewByPosition(lastSelectedPosition));
                LinearLayoutCompat selectedItem = ((LinearLayoutCompat) layoutManager.findViewByPosition(selectedPosition));
                if (selectedItem != null) {
                    // The baseline is the tapped card's measured size, read before it grows. Only
                    // its grow animation uses it; the deselected card shrinks to its own.
                    defaultWidth = layout.getWidth();
                    defaultHeight = layout.getHeight();
                    AppCompatTextView selectedTitle = selectedItem.findViewById(R.id.title);
                    LinearLayoutCompat selectedLayout = selectedItem.findViewById(R.id.layout);
                    AppCompatImageView selectedImage = selectedItem.findViewById(R.id.image);
                    selectedTitle.setTextAppearance(mContext, R.style.text_20_green_bold);
                    selectedLayout.setBackground(mContext.getDrawable(R.drawable.layout_white_green_corner));
                    selectedImage.setImageDrawable(items.get(selectedPosition).getImageSelected());
                    // The grow animation runs on the first child of the row's root view.
                    selectAnimate(selectedItem.getChildAt(0));

                }
                if (lastSelectedItem != null) {
                    AppCompatTextView selectedTitle = lastSelectedItem.findViewById(R.id.title);
                    LinearLayoutCompat selectedLayout = lastSelectedItem.findViewById(R.id.layout);
                    AppCompatImageView selectedImage = lastSelectedItem.findViewById(R.id.image);
                    selectedTitle.setTextAppearance(mContext, R.style.text_14_gray_two_regular);
                    selectedLayout.setBackground(mContext.getDrawable(R.drawable.layout_white_round_corner));
                    selectedImage.setImageDrawable(items.get(lastSelectedPosition).getImage());
                    deselectAnimate(lastSelectedItem.getChildAt(0));

                } else {
                    // When the previous card has no view on screen it is rebound instead, and
                    // update's else branch resets its style and height.
                    notifyItemChanged(lastSelectedPosition);
                }
            }
        }

        private void selectAnimate(View view) {
            // The value runs from width to width plus animValue and the height is offset by height
            // minus width, so the height goes from defaultHeight to defaultHeight plus 425. With
            // width 300 and height 200 the values run 300 to 725 and the heights 200 to 625. The
            // fields are read on each frame, so a selection that rewrites them while this runs
            // changes the result.
            ValueAnimator animator = ValueAnimator.ofInt(defaultWidth, defaultWidth + animValue);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            // 300 ms, the same as deselectAnimate, so both cards change size together.
            animator.setDuration(300);
            animator.start();
            animator.addUpdateListener(animation -> {
                view.getLayoutParams().height = (int) animation.getAnimatedValue() + defaultHeight - defaultWidth;
                view.requestLayout();
            });
        }

        /**
         * This mirrors selectAnimate and shrinks the card from its current height back to its own
         * baseline, the height its content takes unselected, not the tapped card's.
         */
        private void deselectAnimate(View view) {
            // Measures with the current width fixed and the height unconstrained to get the height
            // the content needs, which becomes the animation's end value.
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            ValueAnimator animator = ValueAnimator.ofInt(view.getHeight(), view.getMeasuredHeight());
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(300);
            animator.start();
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                    view.getLayoutParams().height = (int) animation.getAnimatedValue();
                    view.requestLayout();
                }
            });
        }
    }
}
