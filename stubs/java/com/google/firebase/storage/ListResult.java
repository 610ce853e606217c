// Stand-in for Firebase Storage (not served by any registry here): the objects directly under a
// folder of the file store.
package com.google.firebase.storage;

import java.util.List;

public final class ListResult {
    private final List<StorageReference> items;

    ListResult(List<StorageReference> items) {
        this.items = items;
    }

    public List<StorageReference> getItems() {
        return items;
    }
}
