// Stand-in for Realm (io.realm): the rows a query found, in store order unless sorted; the rows are the stored objects themselves.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final List<E> table;
    private final List<E> rows;

    RealmResults(List<E> table, List<E> rows) {
        this.table = table;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public E first() {
        return rows.get(0);
    }

    public E last() {
        return rows.get(rows.size() - 1);
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    /** Null values sort first in ascending order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        Comparator<E> order = Comparator.comparing(row -> (Comparable) Realm.fieldValue(row, fieldName),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        List<E> sorted = new ArrayList<>(rows);
        sorted.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
        return new RealmResults<>(table, sorted);
    }

    /** Deletes the first row from the store; false when there is none. */
    public boolean deleteFirstFromRealm() {
        if (rows.isEmpty()) {
            return false;
        }
        E row = rows.remove(0);
        table.removeIf(stored -> stored == row);
        return true;
    }
}
