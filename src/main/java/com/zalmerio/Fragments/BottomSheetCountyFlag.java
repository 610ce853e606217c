/*
 * Bottom sheet listing countries with their dial codes and flag image names, with the caller's
 * current country marked and scrolled into view. onCreateView builds the list from a string array
 * resource and hands it, with the caller's events object, to CountriesRecyclerViewAdapter.
 * InitializeControlEvent then makes the search box filter that adapter as the user types.
 */
package com.zalmerio.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.CountriesRecyclerViewAdapter;
import com.zalmerio.CustomControl.DrappSearchEditText;
import com.zalmerio.Interfaces.BottomSheetEvents;
import com.zalmerio.Models.CountriesModel;
import com.zalmerio.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BottomSheetCountyFlag extends BottomSheetDialogFragment {
    Context mContext;
    LinearLayoutCompat CloseLayout;
    DrappSearchEditText CountriesSearchEditText;
    RecyclerView CountriesListRecyclerView;
    LinearLayoutManager linearLayoutManager;
    CountriesRecyclerViewAdapter adapter;
    BottomSheetDialog dialog;
    String SelectedCountry;
    BottomSheetEvents bottomSheetEvents;

    /**
     * The pre-selected ISO code and the events object arrive only through this constructor; the
     * empty one leaves both null, which onCreate handles.
     */
    public BottomSheetCountyFlag(String selectedCountry, BottomSheetEvents events) {
        SelectedCountry = selectedCountry;
        bottomSheetEvents = events;
    }

    public BottomSheetCountyFlag() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet the system recreates comes back through the empty constructor, without the
        // caller's listener for the pick, so it closes.
        if (savedInstanceState != null && bottomSheetEvents == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Swaps the dialog window's open and close animations for the DialogAnimation style.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog  = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        return dialog;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_county_flag, container, false);
        mContext = getActivity();

        CloseLayout = view.findViewById(R.id.CloseLayout);
        CountriesSearchEditText = view.findViewById(R.id.CountriesSearchEditText);
        CountriesListRecyclerView = view.findViewById(R.id.CountriesListRecyclerView);
        // Stays 0 when no entry matches, so the list then scrolls to its first row.
        int selectedPosition = 0;
        String[] CountryCodes = getResources().getStringArray(R.array.CountryCodes);
        List<CountriesModel> tempCountries = new ArrayList<>();
        for (String item : CountryCodes) {
            // Each entry is dial code, comma, ISO code. An entry such as "44,GB" yields the Locale
            // name for GB, "+44", "gb.png", "GB", and is marked selected only if "GB" equals
            // SelectedCountry exactly, case included. An entry needs at least one comma, or
            // value[1] does not exist.
            String[] value = item.split(",");
            String countryName = GetCountryName(value[1]);
            if (value[1].equals(SelectedCountry)) {
                tempCountries.add(new CountriesModel(countryName.trim(), "+" + value[0], value[1].toLowerCase() + ".png", value[1], true));
            } else {
                tempCountries.add(new CountriesModel(countryName.trim(), "+" + value[0], value[1].toLowerCase() + ".png", value[1], false));
            }
        }

        linearLayoutManager = new LinearLayoutManager(mContext);
        CountriesListRecyclerView.setLayoutManager(linearLayoutManager);
        // The selection scan below reads the unfiltered tempCountries, so the position it finds is
        // an index in the full list.
        adapter = new CountriesRecyclerViewAdapter(mContext, tempCountries, bottomSheetEvents);
        CountriesListRecyclerView.setAdapter(adapter);

        InitializeControlEvent();

        // Scrolling happens only for a non-empty selection, and the first matching ISO code wins.
        // The row is placed 100 pixels below the top of the list rather than flush with it.
        if (SelectedCountry != null && !SelectedCountry.isEmpty()) {
            for (int i = 0; i < tempCountries.size(); i++) {
                if(tempCountries.get(i).getCountryIso().equals(SelectedCountry)){
                    selectedPosition = i;
                    break;
                }
            }
            linearLayoutManager.scrollToPositionWithOffset(selectedPosition, 100);
        }

        return view;
    }

    /**
     * Builds a Locale with no language and the given country, so getDisplayCountry returns that
     * country's name in the device's default language.
     */
    private String GetCountryName(String CountryISOCode) {
        String CountryName = "";
        Locale loc = new Locale("", CountryISOCode);
        CountryName = loc.getDisplayCountry();
        return CountryName.trim();
    }

    void InitializeControlEvent() {
        CloseLayout.setOnClickListener(view -> {
            dismiss();
        });
        CountriesSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The full current text goes to the adapter's filter on every change, including
                // empty text after the box is cleared.
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
