/*
 * Pairs a template id with its list of CustomFieldsModel entries, both null until set and reached
 * through plain getters and setters.
 */
package com.zalmerio.Models;

import java.util.ArrayList;

public class EPrescriptionTemplateModel {
    String templateId;
    ArrayList<CustomFieldsModel> customFields;

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public ArrayList<CustomFieldsModel> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(ArrayList<CustomFieldsModel> customFields) {
        this.customFields = customFields;
    }
}
