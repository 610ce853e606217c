/*
 * Wraps the given item view and adds no fields or binding of its own.
 */
package com.zalmerio.Adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {

        super(itemView);
    }

}
