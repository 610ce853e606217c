/*
 * Single callback that carries the search text entered in the action bar.
 */
package com.zalmerio.Interfaces;

public interface MainSearchEvent {
    void OnActionBarSearchClicked(String searchText);
}
