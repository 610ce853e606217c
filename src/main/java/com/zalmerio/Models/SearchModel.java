package com.zalmerio.Models;

import java.util.List;

/**
 * Search request with keyword, name-or-id text, page size and number, and a list of filter
 * options. Paging values are stored as given with no check, so zero or negative numbers pass
 * through. Only the filter list can be read back, and it is shared by reference.
 */
public class SearchModel {
    String keyword;
    String nameOrId;
    int pageSize;
    int pageNumber;
    List<SearchFilterOptionModel> filterOptions;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setNameOrId(String nameOrId) {
        this.nameOrId = nameOrId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public List<SearchFilterOptionModel> getFilterOptions() {
        return filterOptions;
    }

    public void setFilterOptions(List<SearchFilterOptionModel> filterOptions) {
        this.filterOptions = filterOptions;
    }
}
