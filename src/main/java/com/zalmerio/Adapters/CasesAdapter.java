package com.zalmerio.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Activities.ConsultActivity;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.EncryptionManager;
import com.zalmerio.Interfaces.AlertResult;
import com.zalmerio.Interfaces.CaseUnreadCountListener;
import com.zalmerio.Models.CaseModel;
import com.zalmerio.Models.FastResponseCaseModel;
import com.zalmerio.R;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * What the patient's and the doctor's case lists share: rows rebuilt from the caller's cases and
 * fast-response requests whenever the adapter is notified, and each case's unread-messages count,
 * kept from a listener on its chat and reported to the CaseUnreadCountListener.
 */
abstract class CasesAdapter extends RecyclerView.Adapter {

    Context mContext;
    LayoutInflater mInflater;
    ArrayList<CaseModel> listCases;
    ArrayList<FastResponseCaseModel> fastResponseCases;
    CaseUnreadCountListener unreadCountListener;

    /**
     * The rows shown: FastResponseCaseModel and CaseModel entries, rebuilt from the two lists
     * whenever the adapter is notified.
     */
    ArrayList<Object> rows = new ArrayList<>();
    HashMap<String, Integer> unreadCounts = new HashMap<>();
    HashMap<String, ListenerRegistration> unreadListeners = new HashMap<>();
    /**
     * True for the doctor's lists, false for the patient's.
     */
    final boolean doctorSide;

    CasesAdapter(Context context, ArrayList<CaseModel> listCases, ArrayList<FastResponseCaseModel> fastResponseCases,
                 CaseUnreadCountListener unreadCountListener, boolean doctorSide) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.listCases = listCases;
        this.fastResponseCases = fastResponseCases;
        this.unreadCountListener = unreadCountListener;
        this.doctorSide = doctorSide;
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                buildRows();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                buildRows();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                buildRows();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                buildRows();
            }
        });
    }

    abstract void buildRows();

    /**
     * Sets a case's unread count from outside, for example 0 when the case leaves the list. Its
     * messages listener is dropped, so the next bind of the case attaches a new one that reports
     * the stored count again.
     */
    public void onUnreadChatsCountChanged(String caseId, int unreadCount) {
        ListenerRegistration registration = unreadListeners.remove(caseId);
        if (registration != null) {
            registration.remove();
        }
        setUnreadCount(caseId, unreadCount);
    }

    void setUnreadCount(String caseId, int unreadCount) {
        Integer old = unreadCounts.put(caseId, unreadCount);
        if (old != null && old == unreadCount) {
            return;
        }
        CaseModel caseModel = findCase(caseId);
        if (caseModel != null) {
            caseModel.setUnreadChatCount(unreadCount);
            int position = rows.indexOf(caseModel);
            if (position >= 0) {
                notifyItemChanged(position);
            }
        }
        if (unreadCountListener != null) {
            unreadCountListener.onUnreadChatsCountChanged(caseId, unreadCount);
            unreadCountListener.onUnreadCasesCountChanged(getUnreadCasesCount());
        }
    }

    CaseModel findCase(String caseId) {
        for (CaseModel caseModel : listCases) {
            if (caseModel.getCaseId().equals(caseId)) {
                return caseModel;
            }
        }
        return null;
    }

    /**
     * Number of listed cases with at least one unread message.
     */
    int getUnreadCasesCount() {
        int count = 0;
        for (CaseModel caseModel : listCases) {
            Integer unread = unreadCounts.get(caseModel.getCaseId());
            if (unread != null && unread > 0) {
                count++;
            }
        }
        return count;
    }

    /**
     * Counts the other side's messages this side has not read. Messages without a sender are
     * server notices, which are never marked read, so they are not counted.
     */
    void listenToUnreadMessages(CaseModel caseModel) {
        String caseId = caseModel.getCaseId();
        if (unreadListeners.containsKey(caseId)) {
            return;
        }
        String myId = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_PROFILE_ID_KEY");
        ListenerRegistration registration = FirebaseFirestore.getInstance().collection("cases").document(caseId)
                .collection("chats")
                .whereEqualTo(doctorSide ? "readByDoctor" : "readByPatient", false)
                .addSnapshotListener((value, error) -> {
                    if (value != null) {
                        int unread = 0;
                        for (DocumentSnapshot chat : value.getDocuments()) {
                            String senderId = chat.getString("senderId");
                            if (senderId != null && !senderId.equals(myId) && !senderId.equals("FIREBASE_FUNCTIONS")) {
                                unread++;
                            }
                        }
                        setUnreadCount(caseId, unread);
                    }
                });
        unreadListeners.put(caseId, registration);
    }

    /**
     * An encrypted chat opens only on the device holding this side's key.
     */
    boolean isLockedOnThisDevice(CaseModel caseModel) {
        if (!caseModel.shouldEncrypt) {
            return false;
        }
        String keyOnCase = doctorSide ? caseModel.doctorPublicKey : caseModel.patientPublicKey;
        String mine = EncryptionManager.Companion.getInstance(mContext).getMyPublicKeyString(mContext);
        return keyOnCase == null || !keyOnCase.trim().equals(mine.trim());
    }

    void openChat(CaseModel caseModel) {
        if (isLockedOnThisDevice(caseModel)) {
            ((BaseActivity) mContext).showDrappAlert(mContext.getString(R.string.chat_is_encrypted), mContext.getString(R.string.chat_encrypted_description), mContext.getString(R.string.Ok), "", new AlertResult() {
                @Override
                public void onOkClicked() {

                }

                @Override
                public void onCancelClicked() {

                }
            });
            return;
        }
        Intent intent = new Intent(mContext, ConsultActivity.class);
        intent.putExtra("doctorId", caseModel.getDoctorId());
        intent.putExtra("doctorName", caseModel.getDoctorName());
        intent.putExtra("patientName", caseModel.getPatientName());
        intent.putExtra("caseId", caseModel.getCaseId());
        intent.putExtra("senderThumb", doctorSide ? caseModel.getDoctorThumb() : caseModel.getPatientThumb());
        intent.putExtra("receiverThumb", doctorSide ? caseModel.getPatientThumb() : caseModel.getDoctorThumb());
        mContext.startActivity(intent);
    }
}
