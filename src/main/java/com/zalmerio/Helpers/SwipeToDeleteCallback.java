package com.zalmerio.Helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.R;

/**
 * Swipe-to-delete for list rows: a row can be swiped toward the start edge (left in English,
 * right in Arabic), and while it moves a red background with the delete icon shows behind it.
 * Subclasses decide what a completed swipe does in onSwiped.
 */
public abstract class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {

    private final Paint backgroundPaint = new Paint();
    private final Drawable deleteIcon;

    public SwipeToDeleteCallback(Context context) {
        super(0, ItemTouchHelper.START);
        backgroundPaint.setColor(ContextCompat.getColor(context, R.color.Red));
        deleteIcon = ContextCompat.getDrawable(context, R.drawable.ic_delete);
        if (deleteIcon != null)
            deleteIcon.setTint(ContextCompat.getColor(context, R.color.white));
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    /**
     * Draws only the strip the row has uncovered; dX is negative when the row moves left and
     * positive when it moves right.
     */
    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View itemView = viewHolder.itemView;
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX != 0) {
            int top = itemView.getTop();
            int bottom = itemView.getBottom();
            int left = dX < 0 ? (int) (itemView.getRight() + dX) : itemView.getLeft();
            int right = dX < 0 ? itemView.getRight() : (int) (itemView.getLeft() + dX);
            c.drawRect(left, top, right, bottom, backgroundPaint);

            if (deleteIcon != null) {
                int iconSize = deleteIcon.getIntrinsicHeight() > 0 ? deleteIcon.getIntrinsicHeight() : (bottom - top) / 3;
                int margin = (bottom - top - iconSize) / 2;
                int iconTop = top + margin;
                int iconLeft = dX < 0 ? itemView.getRight() - margin - iconSize : itemView.getLeft() + margin;
                deleteIcon.setBounds(iconLeft, iconTop, iconLeft + iconSize, iconTop + iconSize);
                // The icon appears only once the uncovered strip is wide enough to hold it.
                if (right - left > iconSize + margin)
                    deleteIcon.draw(c);
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
