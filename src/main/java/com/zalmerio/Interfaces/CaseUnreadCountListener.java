/*
 * Three count-change callbacks; only the unread-chat update names its case by id.
 */
package com.zalmerio.Interfaces;

public interface CaseUnreadCountListener {
    void onUnreadCasesCountChanged(int unreadCasesCount);
    void onWaitingCaseCountChanged(int waitingCasesCount);
    void onUnreadChatsCountChanged(String caseId, int unreadChatsCount);
}
