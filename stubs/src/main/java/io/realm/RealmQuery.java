// Stand-in for Realm (io.realm): a query over one class's rows in the in-memory store.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {
    private final List<E> table;
    private Predicate<E> condition = row -> true;

    RealmQuery(List<E> table) {
        this.table = table;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return and(row -> Objects.equals(Realm.fieldValue(row, fieldName), value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return and(row -> Objects.equals(Realm.fieldValue(row, fieldName), value));
    }

    /** Both ends included. */
    public RealmQuery<E> between(String fieldName, long from, long to) {
        return and(row -> {
            long value = ((Number) Realm.fieldValue(row, fieldName)).longValue();
            return value >= from && value <= to;
        });
    }

    public RealmResults<E> findAll() {
        List<E> rows = new ArrayList<>();
        for (E row : table) {
            if (condition.test(row)) {
                rows.add(row);
            }
        }
        // The results are a fixed list taken now, unlike Realm's, which update themselves as the
        // store changes.
        return new RealmResults<>(table, rows);
    }

    public E findFirst() {
        for (E row : table) {
            if (condition.test(row)) {
                return row;
            }
        }
        return null;
    }

    private RealmQuery<E> and(Predicate<E> next) {
        condition = condition.and(next);
        return this;
    }
}
