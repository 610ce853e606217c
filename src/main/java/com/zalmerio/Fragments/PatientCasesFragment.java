/*
 * Shows the signed-in patient's consultation cases in one RecyclerView that a two-button choice
 * control switches between an ongoing list and a closed list. In onStart it logs in through
 * FireStoreManager and then attaches two Firestore snapshot listeners: one on the patient's cases
 * and one on fast responses still in Sent status. onStop removes both. Each case change updates
 * the master `cases` list, and then the active filter is rebuilt from that list by
 * FirstButtonClick or SecondButtonClick, which also swap the adapter and refresh the empty-state
 * view and the unread badge. Fast responses live in their own list, which the ongoing adapter
 * receives, and rows in the closed list can be swiped away to delete a chat or a whole
 * consultation.
 */
package com.zalmerio.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Adapters.PatientCasesAdapter;
import com.zalmerio.Adapters.PatientClosedCasesAdapter;
import com.zalmerio.CustomControl.DrappChoiceButton;
import com.zalmerio.Helpers.DrappEvents;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.BadgeListener;
import com.zalmerio.Interfaces.CaseUnreadCountListener;
import com.zalmerio.Interfaces.DoctorBioListener;
import com.zalmerio.Helpers.SwipeToDeleteCallback;
import com.zalmerio.Models.CaseModel;
import com.zalmerio.Models.FastResponseCaseModel;
import com.zalmerio.NotificationUtils.FireStoreManager;
import com.zalmerio.NotificationUtils.LocalNotificationManager;
import com.zalmerio.R;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Acts as the choice button's handler, so taps land in FirstButtonClick and SecondButtonClick, and
 * as the adapter's unread-count listener, so the tab badge can follow unread cases.
 */
public class PatientCasesFragment extends BaseFragment implements DrappChoiceButton.IDrappChoiceButton, CaseUnreadCountListener {

    /**
     * Records which list the RecyclerView is showing; every listener callback reads it to decide
     * which list to rebuild and which empty message to show.
     */
    public enum PatientCasesFilter {
        Ongoing,
        Closed
    }

    /**
     * Holds every case document for this patient as the snapshot listener reports it. ongoingCases
     * and closedCases are always derived from this list, and matching uses CaseModel's equals
     * through contains and indexOf.
     */
    ArrayList<CaseModel> cases = new ArrayList<>();
    /**
     * Holds fast responses in Sent status. The ongoing adapter receives this instance when it is
     * built, and the field is only refilled in place, never reassigned.
     */
    ArrayList<FastResponseCaseModel> fastResponseCases = new ArrayList<>();
    /**
     * Cleared and refilled in place rather than reassigned, because the adapters were built around
     * these exact list instances.
     */
    ArrayList<CaseModel> ongoingCases = new ArrayList<>();
    ArrayList<CaseModel> closedCases = new ArrayList<>();
    PatientCasesAdapter ongoingCasesAdapter;
    PatientClosedCasesAdapter closedCasesAdapter;
    DrappChoiceButton drappChoiceButton;
    Context mContext;
    RecyclerView recyclerView;
    LinearLayoutCompat noResultFoundLayout;
    AppCompatTextView noResultTextView;
    AppCompatImageView noResultImageView;
    /**
     * Null whenever no listener is attached; removeListeners relies on that to make a second call
     * do nothing.
     */
    ListenerRegistration casesListener;
    ListenerRegistration fastResponseListener;
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * Starts on Ongoing, so fillAdapter installs the ongoing adapter first and the first snapshot
     * rebuilds the ongoing list.
     */
    PatientCasesFilter currentFilter = PatientCasesFilter.Ongoing;
    /**
     * The last count accepted in onUnreadCasesCountChanged; notifyAdapterDataSetChanged
     * republishes it to the choice button badge and to badgeListener.
     */
    int unreadCasesCount = 0;
    BadgeListener badgeListener;
    /**
     * Created once and then attached to or detached from the RecyclerView as the filter changes.
     */
    ItemTouchHelper itemTouchhelper;

    /**
     * The listener may stay null; every badge update checks for that before calling onChange.
     */
    public void setBadgeListener(BadgeListener badgeListener) {
        this.badgeListener = badgeListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.consult_fragment, container, false);
        // The host activity serves as the Context for the adapters, shared preferences and
        // notifications, and is later cast to BaseActivity to show the delete bottom sheet.
        mContext = getActivity();
        recyclerView = view.findViewById(R.id.ConsultRecyclerView);
        drappChoiceButton = view.findViewById(R.id.ConsultChoiceButton);
        noResultFoundLayout = view.findViewById(R.id.NoResultFoundLayout);
        noResultTextView = view.findViewById(R.id.NoResultTextView);
        noResultImageView = view.findViewById(R.id.NoResultImageView);

        drappChoiceButton.setEventHandler(this);

        // Adapters are built here, before onStart attaches the listeners, so snapshot callbacks
        // always find both adapters in place.
        fillAdapter();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sets the in-app messaging screen context again on every resume, not only once on
        // creation.
        Set<String> screenName = new HashSet<>();
        screenName.add("Patient Cases Screen");
        MoEInAppHelper.getInstance().setInAppContext(screenName);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Paired with onStop: each start attaches fresh listeners and each stop detaches them, so
        // at most one pair is live at a time.
        checkLoginBeforeAddListener();
    }

    @Override public void onStop() {
        super.onStop();

        removeListeners();
    }

    private void removeListeners() {
        if (casesListener != null) {
            casesListener.remove();
            casesListener = null;
        }

        if (fastResponseListener != null) {
            fastResponseListener.remove();
            fastResponseListener = null;
        }
    }

    /**
     * Sends a revenue event once per case when the case is Billed or Paid and its tracked flag is
     * still false. The query counts this patient's Billed or Paid cases whose charge type is above
     * Pending. Exactly one match counts as a first purchase, and more than one counts as a repeat
     * purchase. For example, a patient's second paid case returns 2 documents and sends Purchase,
     * or DemoPurchase for a demo case.
     */
    private void trackPurchase(CaseModel caseModel) {
        if(caseModel.isPurchaseEventTracked() == false) {
            ArrayList<Integer> caseStatusList = new ArrayList<>();
            caseStatusList.add(Enums.ConsultCaseStatus.Billed.getValue());
            caseStatusList.add(Enums.ConsultCaseStatus.Paid.getValue());

            if ((caseModel.getCaseStatus().getValue() == Enums.ConsultCaseStatus.Billed.getValue()) ||
                    (caseModel.getCaseStatus().getValue() == Enums.ConsultCaseStatus.Paid.getValue())) {

                db.collection("cases")
                        .whereIn("caseStatus", caseStatusList)
                        .whereEqualTo("patientId", caseModel.getPatientId())
                        .whereGreaterThan("caseChargeType", Enums.CaseChargeType.Pending.getValue())
                        .get()
                        .addOnSuccessListener(snapshots -> {

                            // An empty or null result leaves the tracked flag false, so a later
                            // snapshot of the same case runs the query again.
                            if (snapshots != null && snapshots.getDocuments().size() > 0) {

                                Log.v("caseId", "CaseId : " + caseModel.getCaseId() + " ---- " + caseModel.isPurchaseEventTracked());

                                caseModel.setPurchaseEventTracked(true);

                                caseModel.updateIsTracked();

                                // A single match means this case is the patient's only charged
                                // purchase; the first-purchase events pass true as the last
                                // argument, and repeat purchases pass false.
                                if (snapshots.getDocuments().size() == 1){

                                    HashMap<String, String> attributes = new HashMap<>();
                                    attributes.put("Doctor Name", caseModel.getDoctorName());
                                    attributes.put("Patient Name", caseModel.getPatientName());
                                    attributes.put("Price", caseModel.getPrice());
                                    attributes.put("Currency", caseModel.getSettlementCurrency());

                                    if (caseModel.getCaseType() == Enums.CaseType.DemoCase) {
                                        DrappEventsTracker.getInstance().trackRevenueEvent(mContext, DrappEvents.DemoPatientFirstPurchase, attributes, true);
                                    } else {
                                        DrappEventsTracker.getInstance().trackRevenueEvent(mContext, DrappEvents.PatientFirstPurchase, attributes, true);
                                    }

                                }else {
                                    HashMap<String, String> attributes = new HashMap<>();
                                    attributes.put("Doctor Name", caseModel.getDoctorName());
                                    attributes.put("Patient Name", caseModel.getPatientName());
                                    attributes.put("Price", caseModel.getPrice());
                                    attributes.put("Currency", caseModel.getSettlementCurrency());

                                    if (caseModel.getCaseType() == Enums.CaseType.DemoCase) {
                                        DrappEventsTracker.getInstance().trackRevenueEvent(mContext, DrappEvents.DemoPurchase, attributes, false);
                                    } else {
                                        DrappEventsTracker.getInstance().trackRevenueEvent(mContext, DrappEvents.Purchase, attributes, false);
                                    }
                                }
                            }
                        });
            }
        }
    }

    /**
     * Switches to the closed list through the choice control itself rather than calling
     * SecondButtonClick directly. Before onCreateView the button is null and nothing happens; any
     * exception is logged through FireStoreManager with the patientHomeTabs tag instead of being
     * thrown.
     */
    public void goToClosedCase()
    {
        try {
            if(drappChoiceButton != null)
            {
                drappChoiceButton.setSecondButtonClick();
            }
        } catch (Exception e) {
            FireStoreManager.getInstance().logEvents(mContext, false, "goToClosedCase : " + e.getMessage(), Enums.FireStoreLogTag.patientHomeTabs);
        }
    }

    /**
     * On the first call it builds both adapters and installs the one matching currentFilter with a
     * new LinearLayoutManager. Later calls only post notifyDataSetChanged to the UI thread, which
     * needs the fragment to be attached to an activity. Each call ends by attaching the swipe
     * helper.
     */
    void fillAdapter() {
        if (ongoingCasesAdapter == null) {
            ongoingCasesAdapter = new PatientCasesAdapter(mContext, ongoingCases, fastResponseCases, true, this, new DoctorBioListener() {
                @Override
                public void onButtonClick(int newState) {

                }

                @Override
                public void onMoreClick(String link) {

                }
            });
            if (currentFilter == PatientCasesFilter.Ongoing) {
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setAdapter(ongoingCasesAdapter);
            }
        } else {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ongoingCasesAdapter.notifyDataSetChanged();
                }
            });
        }

        if (closedCasesAdapter == null) {
            closedCasesAdapter = new PatientClosedCasesAdapter(getContext(), closedCases);
            if (currentFilter == PatientCasesFilter.Closed) {
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setAdapter(closedCasesAdapter);
            }
        } else {
            getActivity().runOnUiThread(() -> closedCasesAdapter.notifyDataSetChanged());
        }

        // A new swipe callback is built on every call, but itemTouchhelper is created only once,
        // so only the first callback is ever used; later calls just re-attach the helper.
        enableSwipeToDeleteAndUndo();
    }

    void checkLoginBeforeAddListener() {
        // addListeners is handed to loginWithListener as its callback instead of being called
        // directly, so the listeners are attached only from inside that login step.
        FireStoreManager.getInstance().loginWithListener(getActivity(), () -> addListeners());
    }

    /**
     * Before attaching, it zeroes the adapter's unread count for every case already known, because
     * the new listeners report the cases again from scratch.
     */
    void addListeners() {
        if (cases != null && cases.size() > 0 && ongoingCasesAdapter != null) {
            for (CaseModel model : cases) {
                ongoingCasesAdapter.onUnreadChatsCountChanged(model.getCaseId(), 0);
            }
        }

        // The stored profile id is the patientId filter for both queries.
        String userId = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_PROFILE_ID_KEY");
        // The first snapshot after attaching reports every matching case as ADDED. `cases`
        // is emptied on that first snapshot, so cases removed while stopped do not linger.
        final boolean[] firstSnapshot = {true};
        casesListener = db.collection("cases")
                .whereEqualTo("patientId", userId)
                .addSnapshotListener((value, error) -> {
                    // The error argument is not read; a null snapshot is simply skipped.
                    if (value != null) {
                        if (firstSnapshot[0]) {
                            firstSnapshot[0] = false;
                            cases.clear();
                            // A first snapshot with no changes means the patient has no cases, and
                            // the per-change loop below would not run, so the current filter is
                            // rebuilt here to show the empty state.
                            if (value.getDocumentChanges().isEmpty()) {
                                if (currentFilter == PatientCasesFilter.Ongoing) {
                                    FirstButtonClick();
                                } else {
                                    SecondButtonClick();
                                }
                            }
                        }
                        // Each change triggers a full rebuild of the current filter, so a first
                        // snapshot holding N cases rebuilds the list N times.
                        for (DocumentChange caseDocument : value.getDocumentChanges()) {
                            handleDocumentChange(caseDocument);
                        }
                    }
                });
        // This list is emptied before re-attaching, because the first snapshot re-adds every fast
        // response that is still Sent.
        fastResponseCases.clear();
        fastResponseListener = db.collection("fastresponse")
                .whereEqualTo("patientId", userId)
                .whereEqualTo("status", Enums.FastResponseStatus.Sent.getValue())
                .addSnapshotListener((value1, error1) -> {
                    if (value1 != null) {
                        for (DocumentChange frDocument : value1.getDocumentChanges()) {
                            handleFRDocumentChange(frDocument);
                        }
                    }
                });
    }

    /**
     * Processes one case change in a fixed order. It builds the model, fills in the missing key
     * for open cases, and applies the change to `cases`. It then updates the ongoing list
     * incrementally, runs purchase tracking, and finally rebuilds the visible filter from `cases`.
     */
    private void handleDocumentChange(@NonNull DocumentChange dc) {
        CaseModel model = new CaseModel(dc.getDocument());
        if (model.getCaseStatus() == Enums.ConsultCaseStatus.Requested || model.getCaseStatus() == Enums.ConsultCaseStatus.Active) {
            Log.v("Taleb", "CaseId: " + model.getCaseId());
            // Open cases without a patient key get the stored public key written back to the document
            String pgpPublicKey = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_PGP_PUBLIC_KEY");
            // The key is written only when the document has none. The update's result is not
            // awaited, and the write comes back through this listener as a MODIFIED change.
            if (model.patientPublicKey == null) {
                model.patientPublicKey = pgpPublicKey;
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("patientPublicKey", pgpPublicKey);
                model.document.getReference().update(map);
            }
        }
        // ADDED and MODIFIED both replace a case that is already present; a MODIFIED change for an
        // unknown case is ignored, and REMOVED also clears that case's badge and notification.
        switch (dc.getType()) {
            case ADDED:
                addCase(model);
                break;
            case MODIFIED:
                updateCase(model);
                break;
            case REMOVED:
                removeCase(model);
                break;
        }
        // This incremental ongoing update is followed by the full rebuild below, which replaces
        // ongoingCases again from `cases`.
        handleDocumentWithCurrentCategory(model);

        trackPurchase(model);

        if(currentFilter == PatientCasesFilter.Ongoing){
            FirstButtonClick();
        }else {
            SecondButtonClick();
        }
    }

    /**
     * Upserts the case, so a repeated ADDED for the same case replaces its entry instead of adding
     * a duplicate row.
     */
    private void addCase(CaseModel model) {
        if (cases.contains(model)) {
            int itemIndex = cases.indexOf(model);
            cases.set(itemIndex, model);
        } else {
            cases.add(model);
        }
    }

    /**
     * Only replaces an existing entry; a case not yet in the list stays absent until it arrives as
     * ADDED.
     */
    private void updateCase(CaseModel model) {
        if (cases.contains(model)) {
            int itemIndex = cases.indexOf(model);
            cases.set(itemIndex, model);
        }
    }

    /**
     * Zeroes the case's unread count in the adapter and cancels the local notification keyed by
     * its case id, even when the case was not in the list.
     */
    private void removeCase(CaseModel model) {
        if (cases.contains(model)) {
            cases.remove(model);
        }
        if (ongoingCasesAdapter != null) {
            ongoingCasesAdapter.onUnreadChatsCountChanged(model.getCaseId(), 0);
        }
        LocalNotificationManager.getInstance().cancelNotification(mContext, model.getCaseId());
    }

    /**
     * Does work only while the ongoing filter is showing. A case counts as ongoing when it is
     * Requested or Active, or when its status value is at least Active and its rating is still
     * Pending. For example, a finished case that is waiting for a rating stays in this list. A
     * case whose last-message time changed moves to the top. A case that stops qualifying is
     * removed and its unread count is set to zero.
     */
    private void handleDocumentWithCurrentCategory(CaseModel model) {
        if (currentFilter == PatientCasesFilter.Ongoing) {
            if (model.getCaseStatus() == Enums.ConsultCaseStatus.Requested || model.getCaseStatus() == Enums.ConsultCaseStatus.Active ||
                    (model.getCaseStatus().getValue() >= Enums.ConsultCaseStatus.Active.getValue() && model.getRateStatus() == Enums.RateStatus.Pending)) {
                if (ongoingCases.contains(model)) {
                    int itemIndex = ongoingCases.indexOf(model);
                    CaseModel ongoingModel = ongoingCases.get(itemIndex);
                    if (ongoingModel.getLastMsgSentOn() != model.getLastMsgSentOn()) {
                        ongoingCases.remove(ongoingModel);
                        notifyAdapterDataSetChanged();
                        ongoingCases.add(0, model);
                        notifyAdapterDataSetChanged();
                    } else {
                        ongoingCases.set(itemIndex, model);
                        notifyAdapterDataSetChanged();
                    }
                } else {
                    ongoingCases.add(0, model);
                    notifyAdapterDataSetChanged();
                }
            }  else {
                if (ongoingCases.contains(model)) {
                    if (ongoingCasesAdapter != null) {
                        ongoingCasesAdapter.onUnreadChatsCountChanged(model.getCaseId(), 0);
                    }
                    ongoingCases.remove(model);
                    notifyAdapterDataSetChanged();
                }
            }
        }
    }

    /**
     * Posts refreshes for both adapters, switches between the empty-state layout and the list, and
     * posts the badge update. The ongoing tab is empty only when both ongoingCases and
     * fastResponseCases are empty, because fast responses appear in that list too. It needs an
     * attached activity and both adapters already built.
     */
    private void notifyAdapterDataSetChanged() {
        getActivity().runOnUiThread(() -> ongoingCasesAdapter.notifyDataSetChanged());
        getActivity().runOnUiThread(() -> closedCasesAdapter.notifyDataSetChanged());
        if (ongoingCases.isEmpty() && fastResponseCases.isEmpty() && currentFilter == PatientCasesFilter.Ongoing) {
            noResultFoundLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            noResultTextView.setText(getString(R.string.not_have_ongoing_case));
        } else if (closedCases.isEmpty() && currentFilter == PatientCasesFilter.Closed) {
            noResultFoundLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            noResultTextView.setText(getString(R.string.not_have_closed_case));
        } else {
            noResultFoundLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        getActivity().runOnUiThread(() -> {
            drappChoiceButton.setActiveBadge(unreadCasesCount);
            if (badgeListener != null) {
                badgeListener.onChange(unreadCasesCount);
            }
        });
    }

    /**
     * Rebuilds the ongoing list from `cases` using the same rule as
     * handleDocumentWithCurrentCategory. It sorts by last-message time, newest first, with nulls
     * placed last. For example, times 10, null and 12 sort to 12, 10, null: a null t1 returns 1
     * against a non-null t2, and two non-null values compare t2 to t1 for descending order.
     */
    @Override
    public void FirstButtonClick() {
        currentFilter = PatientCasesFilter.Ongoing;
        ongoingCasesAdapter.showFRItems = true;
        ArrayList<CaseModel> ongoingCasesList = (ArrayList<CaseModel>) cases.stream().filter(c -> c.getCaseStatus() == Enums.ConsultCaseStatus.Requested || c.getCaseStatus() == Enums.ConsultCaseStatus.Active ||
                (c.getCaseStatus().getValue() >= Enums.ConsultCaseStatus.Active.getValue() && c.getRateStatus() == Enums.RateStatus.Pending)).collect(Collectors.toList());
        if (ongoingCasesList != null && ongoingCasesList.size() > 0) {
            Collections.sort(ongoingCasesList, (t1, t2) -> t1.getLastMsgSentOn() == null ? (t2.getLastMsgSentOn() == null ? 0 : 1) : (t2.getLastMsgSentOn() == null ? -1 : t2.getLastMsgSentOn().compareTo(t1.getLastMsgSentOn())));
        }

        ongoingCases.clear();

        ongoingCases.addAll(ongoingCasesList);

        recyclerView.setAdapter(ongoingCasesAdapter);

        ongoingCasesAdapter.notifyDataSetChanged();

        // Sets the off-screen view cache to the list size, so every ongoing row's view can be kept
        // when scrolled out of sight.
        recyclerView.setItemViewCacheSize(ongoingCasesList.size());

        notifyAdapterDataSetChanged();

        // Swipe is detached here because onSwiped indexes closedCases and so must act only on the
        // closed list.
        removeSwipe();
    }

    /**
     * Rebuilds the closed list from `cases`. A case qualifies when its status value is at least
     * StoppedByPatient, its rating is not Pending and the patient has not deleted it. The list is
     * sorted by requested date, newest first, which calls compareTo directly and so expects every
     * requested date to be non-null.
     */
    @Override
    public void SecondButtonClick() {
        currentFilter = PatientCasesFilter.Closed;

        ArrayList<CaseModel> closedCasesList = (ArrayList<CaseModel>) cases.stream().filter(c -> {
            return (c.getCaseStatus().getValue() >= Enums.ConsultCaseStatus.StoppedByPatient.getValue() &&
                    c.getRateStatus() != Enums.RateStatus.Pending) && !c.isDeletedByPatient();
        }).collect(Collectors.toList());

        Collections.sort(closedCasesList, new Comparator<CaseModel>() {
            @Override
            public int compare(CaseModel t1, CaseModel t2) {
                return t2.getRequestedDate().compareTo(t1.getRequestedDate());
            }
        });

        closedCases.clear();

        closedCases.addAll(closedCasesList);

        recyclerView.setAdapter(closedCasesAdapter);

        recyclerView.setItemViewCacheSize(closedCasesList.size());

        notifyAdapterDataSetChanged();

        // Detaching and re-attaching binds the swipe helper to the RecyclerView now showing the
        // closed adapter.
        reloadSwipe();
    }

    /**
     * A fast response still in Sent status follows the change type; any other status removes it.
     * Both adapters are then refreshed, together with the empty state and the badge.
     */
    private void handleFRDocumentChange(@NonNull DocumentChange dc) {
        FastResponseCaseModel model = new FastResponseCaseModel(dc.getDocument());
        if (model.status == Enums.FastResponseStatus.Sent) {
            switch (dc.getType()) {
                case ADDED:
                    addFRCaseToTable(model);
                    break;
                case MODIFIED:
                    updateFRCaseInTable(model);
                    break;
                case REMOVED:
                    removeFRCaseFromTable(model);
                    break;
            }
        } else {
            removeFRCaseFromTable(model);
        }
        ongoingCasesAdapter.notifyDataSetChanged();
        closedCasesAdapter.notifyDataSetChanged();
        notifyAdapterDataSetChanged();
    }

    /**
     * Ignores duplicates, because the first snapshot after re-attaching can report a fast response
     * that is already listed.
     */
    private void addFRCaseToTable(FastResponseCaseModel model) {
        if (fastResponseCases.contains(model)) {
            return;
        } else {
            fastResponseCases.add(model);
        }
    }

    /**
     * Upserts, so a MODIFIED change for an unlisted fast response still adds it.
     */
    private void updateFRCaseInTable(FastResponseCaseModel model) {
        if (fastResponseCases.contains(model)) {
            int itemIndex = fastResponseCases.indexOf(model);
            fastResponseCases.set(itemIndex, model);
        } else {
            fastResponseCases.add(model);
        }
    }

    private void removeFRCaseFromTable(FastResponseCaseModel model) {
        if (fastResponseCases.contains(model)) {
            fastResponseCases.remove(model);
        }
    }

    /**
     * Per-chat unread counts are not used here; only the total number of unread cases drives the
     * badge.
     */
    @Override
    public void onUnreadChatsCountChanged(String id, int unreadCount) {
    }

    /**
     * Accepts the count only while the view exists and the count is no larger than the ongoing
     * list. For example, a count of 5 with 3 ongoing cases is dropped. badgeListener hears the new
     * value on the next notifyAdapterDataSetChanged, not here.
     */
    @Override
    public void onUnreadCasesCountChanged(int unreadCasesCount) {
        if (getActivity() != null &&
                drappChoiceButton != null &&
                unreadCasesCount <= ongoingCases.size()) {
            this.unreadCasesCount = unreadCasesCount;
            getActivity().runOnUiThread(() -> drappChoiceButton.setActiveBadge(unreadCasesCount));
        }
    }

    @Override
    public void onWaitingCaseCountChanged(int waitingCasesCount) {

    }

    /**
     * Handles swipes on closed rows, using the swiped position as an index into closedCases. A
     * case whose chat was already cleared is removed and marked deleted straight away. Otherwise a
     * bottom sheet asks first: DeleteChat clears the chat and keeps the row, DeleteConsultation
     * removes the row and marks it deleted, and Cancel changes nothing. Every choice ends with a
     * refresh.
     */
    private void enableSwipeToDeleteAndUndo() {
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(mContext) {
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                final int position = viewHolder.getAdapterPosition();
                CaseModel item = closedCases.get(position);
                if (item.isClearChatByPatient() == true) {
                    cases.remove(item);
                    closedCases.remove(item);
                    closedCasesAdapter.notifyItemRemoved(position);

                    item.updateDeletedByPatient(true);
                } else {
                    BottomSheetDeleteChatChoice bottomSheetDeleteChatChoice = new BottomSheetDeleteChatChoice(deleteChatChoice -> {
                        if (BottomSheetDeleteChatChoice.DeleteChatChoice.Cancel != deleteChatChoice) {
                            if (BottomSheetDeleteChatChoice.DeleteChatChoice.DeleteChat == deleteChatChoice) {
                                HashMap<String, Object> updatedFields = new HashMap<>();
                                // This field map is the update passed to deleteChat, matching the
                                // flag set on the in-memory model.
                                updatedFields.put("clearChatByPatient", true);
                                item.setClearChatByPatient(true);

                                item.deleteChat(updatedFields);

                            } else if (BottomSheetDeleteChatChoice.DeleteChatChoice.DeleteConsultation == deleteChatChoice) {
                                cases.remove(item);
                                closedCases.remove(item);
                                closedCasesAdapter.notifyItemRemoved(position);

                                item.updateDeletedByPatient(true);
                            }
                        }
                        notifyAdapterDataSetChanged();
                    });
                    // Showing the sheet requires the host activity to be a BaseActivity, since
                    // mContext is cast to it for its fragment manager.
                    bottomSheetDeleteChatChoice.show(((BaseActivity)mContext).getSupportFragmentManager(), "");
                }
            }

        };
        if (itemTouchhelper == null) {
            itemTouchhelper = new ItemTouchHelper(swipeToDeleteCallback);
        }

        itemTouchhelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Detaching with null leaves itemTouchhelper in place, so reloadSwipe can attach it again
     * later.
     */
    void removeSwipe() {
        if (itemTouchhelper != null) {
            itemTouchhelper.attachToRecyclerView(null);
        }
    }

    /**
     * Does nothing until fillAdapter has created the helper.
     */
    void reloadSwipe() {
        if (itemTouchhelper != null) {
            itemTouchhelper.attachToRecyclerView(null);
            itemTouchhelper.attachToRecyclerView(recyclerView);
        }
    }
}
