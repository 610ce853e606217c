/*
 * Wraps a list of DocumentTypeModel named filledTypes; the getter returns that same list, null
 * until set.
 */
package com.zalmerio.Models;

import java.util.ArrayList;

public class DocumentTypeSummaryModel {
    ArrayList<DocumentTypeModel> filledTypes;

    public ArrayList<DocumentTypeModel> getFilledTypes() {
        return filledTypes;
    }

    public void setFilledTypes(ArrayList<DocumentTypeModel> filledTypes) {
        this.filledTypes = filledTypes;
    }
}
