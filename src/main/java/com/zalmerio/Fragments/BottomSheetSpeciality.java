/*
 * Shows a bottom sheet that loads the specialities in the background, lets the user filter and
 * tick them, and hands the ticked ones back through IBottomSheetSpeciality. onCreateView binds the
 * search box and buttons, then starts the fetch. The fetch callback swaps the shimmer placeholder
 * for the list and installs an adapter over the fetched list. The confirm handler reads the
 * checked flags from listSpeciality, which is the same list object the adapter was given.
 * onViewCreated forces the sheet fully open once its view exists.
 */
package com.zalmerio.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.SpecialitiesAdapter;
import com.zalmerio.Asynctasks.RegisterDoctorGetSpecialitiesAsyncTask;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappSearchEditText;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.RegisterDoctorSpecialitiesModel;
import com.zalmerio.Models.SpecialityModel;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BottomSheetSpeciality extends BottomSheetDialogFragment {

    RecyclerView RegisterDoctorSpecialitiesRecyclerView;
    DrappSearchEditText RegisterDoctorSearch;
    SpecialitiesAdapter specialitiesAdapter;
    /**
     * Starts empty, so a confirm tapped before the fetch returns reports an empty list instead of
     * failing; the fetched list replaces it wholesale.
     */
    List<SpecialityModel> listSpeciality = new ArrayList<>();
    Context mContext;
    ShimmerFrameLayout SpecialityShimmer;
    DrappBottomButtons specialityBottomButtons;
    BottomSheetBehavior bottomSheetBehavior;
    /**
     * Sent with the fetch request; the only constructor sets it to 1.
     */
    int RegisterType;

    public interface IBottomSheetSpeciality {
        void onConfirmClick(ArrayList<SpecialityModel> checkedSpecialities);
    }

    IBottomSheetSpeciality listener;


    /**
     * The listener may be null; confirm then only closes the sheet.
     */
    public BottomSheetSpeciality(IBottomSheetSpeciality listener) {
        this.listener = listener;
        this.RegisterType = 1;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The sheet behavior belongs to the container the dialog places this view in, so it is
        // looked up from the parent rather than from the view itself.
        bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        // Opens fully rather than collapsed, so the list and buttons show without dragging.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_speciality_layout, container, false);
        mContext = getActivity();
        // Controls are bound before the fetch starts, since the response handler writes to the
        // shimmer and recycler view fields.
        InitializeControls(view);
        GetSpecialities();
        return view;
    }

    void InitializeControls(View view) {
        RegisterDoctorSpecialitiesRecyclerView = view.findViewById(R.id.RegisterDoctorSpecialitiesRecyclerView);
        RegisterDoctorSearch = view.findViewById(R.id.RegisterDoctorSearch);
        SpecialityShimmer = view.findViewById(R.id.SpecialityShimmer);
        specialityBottomButtons = view.findViewById(R.id.SpecialityBottomButtons);

        RegisterDoctorSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // specialitiesAdapter is assigned only when the fetch responds, so text typed
                // before that response is not filtered.
                if (specialitiesAdapter != null)
                    specialitiesAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        specialityBottomButtons.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnConfirmClick() {

                // Keeps list order: for items A, B and C with B and C ticked, the listener
                // receives [B, C].
                ArrayList<SpecialityModel> checkedSpecialities = new ArrayList<>();
                for (SpecialityModel speciality : listSpeciality) {
                    if (speciality.isChecked())
                        checkedSpecialities.add(speciality);
                }

                if (listener != null)
                    listener.onConfirmClick(checkedSpecialities);

                // The sheet closes after notifying the listener, whether or not anything was
                // ticked.
                dismiss();
            }

            @Override
            public void OnCancelClick() {

                dismiss();
            }
        });
    }

    void GetSpecialities() {

        // The request uses the host activity as context and RegisterType; only a successful reply
        // is acted on below.
        RegisterDoctorGetSpecialitiesAsyncTask registerDoctorGetSpecialitiesAsyncTask = new RegisterDoctorGetSpecialitiesAsyncTask(mContext,
                RegisterType
                , new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                // The cast is unchecked, so the task must deliver a
                // RegisterDoctorSpecialitiesModel here.
                RegisterDoctorSpecialitiesModel specialitiesResult = (RegisterDoctorSpecialitiesModel) result;

                // View and adapter changes are posted to the UI thread because the callback's
                // thread is not assumed. Nothing is done once the sheet is detached.
                FragmentActivity activity = getActivity();
                if (activity == null)
                    return;
                activity.runOnUiThread(() -> {

                    SpecialityShimmer.setVisibility(View.GONE);
                    RegisterDoctorSpecialitiesRecyclerView.setVisibility(View.VISIBLE);
                    // The fetched list replaces the initial empty one, and the new adapter gets
                    // this same reference, so confirm and adapter work on one list.
                    listSpeciality = specialitiesResult.getSpecialityList();
                    specialitiesAdapter = new SpecialitiesAdapter(mContext, listSpeciality);
                    // The layout manager is set together with the adapter, so the recycler view
                    // has neither until the first reply arrives.
                    RegisterDoctorSpecialitiesRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    RegisterDoctorSpecialitiesRecyclerView.setAdapter(specialitiesAdapter);
                });
            }

            @Override
            public void onError(HashMap<String, Object> errorResult) {
            }

            @Override
            public void onCancelled() {

            }
        });
        // Starts the background task with no parameters; its result comes back through the
        // callback above.
        registerDoctorGetSpecialitiesAsyncTask.execute((Void) null);
    }
}
