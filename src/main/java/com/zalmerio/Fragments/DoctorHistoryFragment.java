/*
 * Shows the signed-in doctor's consultation cases as a searchable, swipe-to-delete list that stays
 * in sync with Firestore. onCreateView binds the views and an adapter over filteredCases, onStart
 * attaches a snapshot listener and onStop detaches it. Each document change updates the full list
 * `cases` and then decides whether the case belongs in filteredCases, which holds the cases whose
 * patient name contains the search text. Typing rebuilds filteredCases from `cases`, and every
 * change ends by refreshing the adapter and switching between the list and the empty-state layout.
 */
package com.zalmerio.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Adapters.DoctorHistoryCasesAdapter;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Helpers.SwipeToDeleteCallback;
import com.zalmerio.Models.CaseModel;
import com.zalmerio.R;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

public class DoctorHistoryFragment extends BaseFragment {

    //controls
    Context mContext;
    View view;
    RecyclerView recyclerView;
    DrappEditText searchEditText;
    DoctorHistoryCasesAdapter casesAdapter;
    /**
     * Non-null only between addListeners and removeListeners, so a second onStop does nothing.
     */
    ListenerRegistration casesListener;
    LinearLayoutCompat noResultFoundLayout;
    AppCompatTextView noResultTextView;
    AppCompatImageView noResultImageView;

    //Firebase
    FirebaseFirestore db = FirebaseFirestore.getInstance();

    //Variables
    ArrayList<CaseModel> cases = new ArrayList<>();
    /**
     * The adapter is given this list, so each change to it is followed by an adapter notification
     * to keep rows and positions in step.
     */
    ArrayList<CaseModel> filteredCases = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_doctor_history, container, false);

        mContext = getActivity();

        initializeControls();

        // Needs initializeControls to have run first, because recyclerView is still null before
        // it.
        casesAdapter = new DoctorHistoryCasesAdapter(mContext, filteredCases);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(casesAdapter);

        searchEditText.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Each keystroke rebuilds filteredCases from the full `cases` list rather than
            // narrowing the current results, so deleting characters brings earlier matches back.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                reloadFilteredCases();
            }
        });

        enableSwipeToDeleteAndUndo();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Tags the screen for in-app messaging each time it comes to the front.
        Set<String> screenName = new HashSet<>();
        screenName.add("Doctor History Screen");
        MoEInAppHelper.getInstance().setInAppContext(screenName);
    }

    void initializeControls() {
        recyclerView = view.findViewById(R.id.recycler_view);
        searchEditText = view.findViewById(R.id.search_edit_text);
        noResultFoundLayout = view.findViewById(R.id.NoResultFoundLayout);
        noResultTextView = view.findViewById(R.id.NoResultTextView);
        noResultImageView = view.findViewById(R.id.NoResultImageView);
    }

    @Override
    public void onStart() {
        super.onStart();

        //Should register any listeners here
        addListeners();
    }

    @Override
    public void onStop() {
        super.onStop();

        //Remove all the listeners here
        removeListeners();
    }

    private void removeListeners() {
        if (casesListener != null) {
            casesListener.remove();
            casesListener = null;
        }
    }

    void addListeners() {
        // Cleared here because the new listener's first snapshot re-adds every matching case.
        // `cases` is cleared too, so cases that left the query while stopped do not linger.
        filteredCases.clear();
        cases.clear();

        // The query keeps this doctor's cases that are not deleted by the doctor and whose
        // caseStatus number is above the ordinal of StoppedByPatient; if that ordinal were 3, only
        // statuses 4 and higher would arrive.
        String doctorId = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_PROFILE_ID_KEY");
        casesListener = db.collection("cases")
                .whereEqualTo("doctorId", doctorId)
                .whereEqualTo("deletedByDoctor", false)
                .whereGreaterThan("caseStatus", Enums.ConsultCaseStatus.StoppedByPatient.ordinal())
                .addSnapshotListener((snapshot, e) -> {
                    // Firestore passes a null snapshot when the listener fails, and the error is
                    // then shown in place of the list.
                    if (e != null) {
                        // The error message replaces the list until a later snapshot arrives
                        // without an error.
                        noResultFoundLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        noResultTextView.setText(e.getLocalizedMessage());
                        return;
                    }
                    if (snapshot != null) {
                        // The first snapshot reports every matching case as ADDED, and later ones
                        // report only the differences.
                        for (DocumentChange documentChange : snapshot.getDocumentChanges()) {
                            handleDocumentChange(documentChange);
                        }
                    }
                });
    }

    private void handleDocumentChange(DocumentChange documentChange) {

        // A model is built even for REMOVED, because removal finds the held entry through
        // CaseModel equality.
        CaseModel caseModel = new CaseModel(documentChange.getDocument());

        switch (documentChange.getType()) {
            case ADDED:
                addCase(caseModel);
                break;
            case MODIFIED:
                updateCase(caseModel);
                break;
            case REMOVED:
                removeCase(caseModel);
                break;
        }

        // Notified once here, then again through notifyAdapterDataSetChanged, which also updates
        // the empty-state view.
        casesAdapter.notifyDataSetChanged();

        //Handle DocumentChange according to the current category
        if (documentChange.getType() != DocumentChange.Type.REMOVED)
            handleDocumentWithCurrentCategory(caseModel);
        else notifyAdapterDataSetChanged();
    }

    /**
     * A repeated ADDED for a case already held overwrites it in place.
     */
    private void addCase(CaseModel caseModel) {
        // contains and indexOf go through CaseModel.equals, so the overwrite happens only when
        // equals treats the two models as the same case.
        if (cases.contains(caseModel)) {
            int index = cases.indexOf(caseModel);
            cases.set(index, caseModel);
            return;
        }

        cases.add(caseModel);
    }

    private void updateCase(CaseModel caseModel) {
        if (cases.contains(caseModel)) {
            int index = cases.indexOf(caseModel);

            cases.set(index, caseModel);
        } else cases.add(caseModel);
        // Only an entry already shown is replaced here; a modified case that is not shown is added
        // afterwards by handleDocumentWithCurrentCategory if its name matches.
        int filteredIndex = filteredCases.indexOf(caseModel);
        if (filteredIndex >= 0)
            filteredCases.set(filteredIndex, caseModel);
    }

    private void removeCase(CaseModel caseModel) {
        if (cases.contains(caseModel))
            cases.remove(caseModel);
        filteredCases.remove(caseModel);
    }

    /**
     * This only ever adds to `filteredCases`. Entries leave it only through reloadFilteredCases,
     * removeCase or the swipe handler.
     */
    private void handleDocumentWithCurrentCategory(CaseModel caseModel) {
        // Case-insensitive substring match on the patient name; for example, the search text "ann"
        // matches "Joanna", because "joanna" contains "ann".
        String filterText = searchEditText.getText().toString();

        // Add all cases if filter text is empty
        if (filterText.isEmpty()) {
            if (!filteredCases.contains(caseModel))
                filteredCases.add(caseModel);
        }
        // filter case if it's not already in the filtered list and matches the filter text
        else if (!filteredCases.contains(caseModel) && caseModel.getPatientName().toLowerCase().contains(filterText.toLowerCase())) {
            filteredCases.add(caseModel);
        }

        // Sorted newest first: o2 is compared with o1, so the later requested date comes first.
        Collections.sort(filteredCases, (o1, o2) -> o2.getRequestedDate().compareTo(o1.getRequestedDate()));
        notifyAdapterDataSetChanged();
    }

    public void reloadFilteredCases() {
        String filterText = searchEditText.getText().toString();

        filteredCases.clear();
        if (filterText.isEmpty()) {
            filteredCases.addAll(cases);
        } else {
            // Unlike the empty-text branch, this path also drops cases marked deleted by the
            // doctor.
            ArrayList<CaseModel> list = (ArrayList<CaseModel>) cases.stream().filter(caseModel ->
                    caseModel.getPatientName().toLowerCase().contains(filterText.toLowerCase()) && !caseModel.isDeletedByDoctor()
            ).collect(Collectors.toList());
            filteredCases.addAll(list);
        }
        notifyAdapterDataSetChanged();
    }

    private void notifyAdapterDataSetChanged() {
        // The adapter refresh runs on the UI thread, and updateView runs straight after on the
        // calling thread.
        getActivity().runOnUiThread(() -> casesAdapter.notifyDataSetChanged());
        updateView();
    }

    void updateView() {
        // When nothing is shown, the list is hidden and the no-cases image and message appear
        // instead.
        if (filteredCases.size() > 0) {
            noResultFoundLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            noResultFoundLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

            noResultImageView.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_no_cases));

            noResultTextView.setText(getString(R.string.not_have_closed_case));
        }
    }

    private void enableSwipeToDeleteAndUndo() {
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(mContext) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The item is looked up in filteredCases, because that is the list the adapter
                // positions refer to.
                final int position = viewHolder.getAdapterPosition();
                final CaseModel item = filteredCases.get(position);

                // The doctor chooses between clearing the chat and deleting the consultation only
                // while the chat is not yet cleared; otherwise the swipe deletes the consultation
                // at once.
                if (!item.isClearChatByDoctor()) {
                    //check if doctor want to delete case or chat

                    BottomSheetDeleteChatChoice bottomSheetDeleteChatChoice = new BottomSheetDeleteChatChoice(new BottomSheetDeleteChatChoice.IDeleteChoice() {
                        @Override
                        public void onDeleteChatClick(BottomSheetDeleteChatChoice.DeleteChatChoice deleteChatChoice) {
                            if (deleteChatChoice != BottomSheetDeleteChatChoice.DeleteChatChoice.Cancel) {
                                if (deleteChatChoice == BottomSheetDeleteChatChoice.DeleteChatChoice.DeleteChat) {

                                    HashMap<String, Object> data = new HashMap<>();
                                    data.put("clearChatByDoctor", true);
                                    // The local flag is set as well, so the next swipe on this
                                    // case skips the sheet.
                                    item.setClearChatByDoctor(true);

                                    item.deleteChat(data);

                                } else if (deleteChatChoice == BottomSheetDeleteChatChoice.DeleteChatChoice.DeleteConsultation) {
                                    //delete case and remove it from recycler view
                                    cases.remove(item);
                                    // Removing from both lists before notifying keeps the adapter
                                    // position valid for notifyItemRemoved.
                                    filteredCases.remove(item);
                                    casesAdapter.notifyItemRemoved(position);

                                    //update patient's case
                                    item.updateDeletedByDoctor(true);
                                }
                            }

                            // Runs for every choice, including Cancel, so the full rebind redraws
                            // the swiped row in place when nothing was removed.
                            casesAdapter.notifyDataSetChanged();
                            notifyAdapterDataSetChanged();
                            reloadFilteredCases();
                        }
                    });
                    // The cast requires the hosting activity to be a BaseActivity.
                    bottomSheetDeleteChatChoice.show(((BaseActivity) mContext).getSupportFragmentManager(), "");
                } else {
                    // Same local removal as the DeleteConsultation choice, done without asking.
                    cases.remove(item);
                    filteredCases.remove(item);
                    casesAdapter.notifyItemRemoved(position);

                    item.updateDeletedByDoctor(true);
                }
            }
        };

        // Attaches the swipe handling to the list.
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchhelper.attachToRecyclerView(recyclerView);
    }

}
