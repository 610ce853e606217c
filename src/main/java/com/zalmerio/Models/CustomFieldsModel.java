/*
 * Configurable form field: the title, placeholder and int field type are read-only, while value is
 * the one field its setter can replace.
 */
package com.zalmerio.Models;

public class CustomFieldsModel {
    String title;
    String placeholder;
    int fieldType;
    String value;

    public String getTitle() {
        return title;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public int getFieldType() {
        return fieldType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
