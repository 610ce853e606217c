/*
 * Wraps one ArrayList of DocumentTypeModel entries; the getter returns that same list, which stays
 * null until setFilledTypes is called.
 */
package com.zalmerio.Models;

import java.util.ArrayList;

public class FilledTypeModel {
    ArrayList<DocumentTypeModel> filledTypes;

    public ArrayList<DocumentTypeModel> getFilledTypes() {
        return filledTypes;
    }

    public void setFilledTypes(ArrayList<DocumentTypeModel> filledTypes) {
        this.filledTypes = filledTypes;
    }
}
