/*
 * Shows a title and an HTML-formatted detail text with a close control, and saves both strings in
 * its instance state so a sheet the system recreates through the empty constructor shows the same
 * text again.
 */
package com.zalmerio.Fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmerio.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetInformation extends BottomSheetDialogFragment {
    String Title, Detail;
    AppCompatTextView TitleTextView, DetailTextView;

    public BottomSheetInformation(String title, String detail) {
        Title = title;
        Detail = detail;
    }

    public BottomSheetInformation() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet the system recreates comes back through the empty constructor and takes both
        // texts back from the saved state.
        if (savedInstanceState != null) {
            Title = savedInstanceState.getString("Title");
            Detail = savedInstanceState.getString("Detail");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putString("Title", Title);
        outState.putString("Detail", Detail);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_information, container, false);
        LinearLayoutCompat CloseLayout = view.findViewById(R.id.CloseLayout);
        TitleTextView = view.findViewById(R.id.TitleTextView);
        DetailTextView = view.findViewById(R.id.DetailTextView);
        // An empty title leaves whatever text the layout gives the title view.
        if (Title.length() > 0) {
            TitleTextView.setText(Title);
        }
        // The detail is parsed as HTML in compact mode, where block elements are separated by
        // single line breaks, so callers can pass markup such as bold tags.
        DetailTextView.setText(Html.fromHtml(Detail, Html.FROM_HTML_MODE_COMPACT));
        CloseLayout.setOnClickListener(v -> {
            dismiss();
        });
        return view;
    }
}
