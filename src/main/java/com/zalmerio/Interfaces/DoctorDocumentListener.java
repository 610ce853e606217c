/*
 * Add clicks pass the view and position; delete results carry the document's id, URLs and type.
 */
package com.zalmerio.Interfaces;

import android.view.View;

public interface DoctorDocumentListener {
    void onAddClick(View view, int position);
    void onDeleteResult(int position, String id, String url, String thumbnailUrl, int documentType);
}
