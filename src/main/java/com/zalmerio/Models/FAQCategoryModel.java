/*
 * Plain holder pairing an FAQ category's id with its display name.
 */
package com.zalmerio.Models;

public class FAQCategoryModel {
    public String categoryId;
    public String categoryName;
}
