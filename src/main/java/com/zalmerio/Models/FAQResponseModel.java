/*
 * Holds the full category list alongside a filtered list of FAQ entries.
 */
package com.zalmerio.Models;

import java.util.ArrayList;

public class FAQResponseModel {
    public ArrayList<FAQCategoryModel> allCategories;
    public ArrayList<FAQModel> filteredCategories;
}
