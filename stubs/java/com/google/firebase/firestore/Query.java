// Stand-in for Firebase Firestore (not served by any registry here): a query over one collection of
// the in-memory document database, evaluated against the stored documents.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    /**
     * Only these filter kinds exist here, while Firestore also offers less-than and
     * array-contains-any filters, as well as limits and cursors.
     */
    private enum Operator {
        EQUAL, NOT_EQUAL, GREATER_THAN, IN, NOT_IN, ARRAY_CONTAINS
    }

    private static final class Filter {
        final String[] field;
        final Operator operator;
        final Object value;

        Filter(String field, Operator operator, Object value) {
            this.field = Values.fieldPath(field);
            this.operator = operator;
            this.value = Values.normalize(value);
        }

        boolean inequality() {
            return operator == Operator.NOT_EQUAL || operator == Operator.GREATER_THAN || operator == Operator.NOT_IN;
        }

        boolean matches(Map<String, Object> data) {
            Object actual = Values.get(data, field);
            if (actual == Values.MISSING) {
                return false;
            }
            switch (operator) {
                case EQUAL:
                    return Values.equal(actual, value);
                case NOT_EQUAL:
                    return actual != null && !Values.equal(actual, value);
                case GREATER_THAN:
                    return Values.sameType(actual, value) && Values.compare(actual, value) > 0;
                case IN:
                    return contains((List<?>) value, actual);
                case NOT_IN:
                    return actual != null && !contains((List<?>) value, actual);
                default:
                    return actual instanceof List && contains((List<?>) actual, value);
            }
        }

        private static boolean contains(List<?> list, Object item) {
            for (Object element : list) {
                if (Values.equal(element, item)) {
                    return true;
                }
            }
            return false;
        }
    }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Filter> filters;
    private final List<String[]> orderBy;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, Collections.emptyList(), Collections.emptyList());
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<Filter> filters, List<String[]> orderBy) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orderBy = orderBy;
    }

    private Query where(String field, Operator operator, Object value) {
        List<Filter> more = new ArrayList<>(filters);
        more.add(new Filter(field, operator, value));
        return new Query(firestore, collectionPath, more, orderBy);
    }

    public Query whereEqualTo(String field, Object value) {
        return where(field, Operator.EQUAL, value);
    }

    public Query whereNotEqualTo(String field, Object value) {
        return where(field, Operator.NOT_EQUAL, value);
    }

    public Query whereGreaterThan(String field, Object value) {
        return where(field, Operator.GREATER_THAN, value);
    }

    /**
     * The list is not checked, so an empty list matches no document, while Firestore throws
     * IllegalArgumentException for an empty in or not-in list.
     */
    public Query whereIn(String field, List<? extends Object> values) {
        return where(field, Operator.IN, values);
    }

    public Query whereNotIn(String field, List<? extends Object> values) {
        return where(field, Operator.NOT_IN, values);
    }

    public Query whereArrayContains(String field, Object value) {
        return where(field, Operator.ARRAY_CONTAINS, value);
    }

    public Query orderBy(String field) {
        List<String[]> more = new ArrayList<>(orderBy);
        more.add(Values.fieldPath(field));
        return new Query(firestore, collectionPath, filters, more);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> documents = run();
        List<DocumentChange> changes = new ArrayList<>();
        for (QueryDocumentSnapshot document : documents) {
            changes.add(new DocumentChange(DocumentChange.Type.ADDED, document));
        }
        return FirebaseFirestore.succeeded(new QuerySnapshot(documents, changes));
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.listen(new FirebaseFirestore.Watch(firestore) {
            private Map<String, QueryDocumentSnapshot> last;

            @Override
            void check() {
                List<QueryDocumentSnapshot> documents = run();
                Map<String, QueryDocumentSnapshot> current = new LinkedHashMap<>();
                for (QueryDocumentSnapshot document : documents) {
                    current.put(document.getPath(), document);
                }
                List<DocumentChange> changes = new ArrayList<>();
                if (last != null) {
                    for (Map.Entry<String, QueryDocumentSnapshot> entry : last.entrySet()) {
                        if (!current.containsKey(entry.getKey())) {
                            changes.add(new DocumentChange(DocumentChange.Type.REMOVED, entry.getValue()));
                        }
                    }
                }
                for (QueryDocumentSnapshot document : documents) {
                    QueryDocumentSnapshot previous = last == null ? null : last.get(document.getPath());
                    if (previous == null) {
                        changes.add(new DocumentChange(DocumentChange.Type.ADDED, document));
                    } else if (!Objects.equals(previous.data, document.data)) {
                        changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, document));
                    }
                }
                if (last != null && changes.isEmpty()) {
                    return;
                }
                last = current;
                Map<String, QueryDocumentSnapshot> copies = new HashMap<>();
                List<QueryDocumentSnapshot> delivered = new ArrayList<>();
                for (QueryDocumentSnapshot document : documents) {
                    QueryDocumentSnapshot copy = copy(document);
                    copies.put(document.getPath(), copy);
                    delivered.add(copy);
                }
                List<DocumentChange> deliveredChanges = new ArrayList<>();
                for (DocumentChange change : changes) {
                    QueryDocumentSnapshot copy = copies.get(change.getDocument().getPath());
                    deliveredChanges.add(new DocumentChange(change.getType(), copy != null ? copy : copy(change.getDocument())));
                }
                QuerySnapshot snapshot = new QuerySnapshot(delivered, deliveredChanges);
                deliver(() -> listener.onEvent(snapshot, null));
            }
        });
    }

    /** Matching documents in query order: by the orderBy fields (else by an inequality filter's field), then by document id. */
    private List<QueryDocumentSnapshot> run() {
        List<String[]> order = new ArrayList<>(orderBy);
        if (order.isEmpty()) {
            for (Filter filter : filters) {
                if (filter.inequality()) {
                    order.add(filter.field);
                    break;
                }
            }
        }
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, HashMap<String, Object>> entry : firestore.readCollection(collectionPath).entrySet()) {
            if (matches(entry.getValue(), order)) {
                result.add(new QueryDocumentSnapshot(firestore, entry.getKey(), entry.getValue()));
            }
        }
        result.sort((a, b) -> {
            for (String[] field : order) {
                int fieldOrder = Values.compare(Values.get(a.data, field), Values.get(b.data, field));
                if (fieldOrder != 0) {
                    return fieldOrder;
                }
            }
            return a.getId().compareTo(b.getId());
        });
        return result;
    }

    private boolean matches(Map<String, Object> data, List<String[]> order) {
        for (Filter filter : filters) {
            if (!filter.matches(data)) {
                return false;
            }
        }
        for (String[] field : order) {
            if (Values.get(data, field) == Values.MISSING) {
                return false;
            }
        }
        return true;
    }

    private QueryDocumentSnapshot copy(QueryDocumentSnapshot document) {
        return new QueryDocumentSnapshot(firestore, document.getPath(), Values.copyMap(document.data));
    }
}
