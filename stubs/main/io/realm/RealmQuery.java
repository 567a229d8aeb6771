// Stand-in for Realm's io.realm.RealmQuery, used because the native Realm core can't run on a desktop JVM.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Filters one table of the store by field values read through reflection. Numbers are compared by
 * value, so a Long matches an Int field holding the same number. The query is mutable: each call
 * adds to it and returns it. Filters apply first, then the sort, then the limit, whatever the
 * order of the calls. Unsorted results follow insertion order.
 */
public class RealmQuery<E> {

    private final Class<E> clazz;
    private final List<Predicate<Object>> filters = new ArrayList<>();
    private Comparator<Object> order;
    private long limit = -1;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return filter(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return filter(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return filter(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return filter(fieldName, v -> !same(v, value));
    }

    /** An empty array matches nothing. */
    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return filter(fieldName, v -> {
            for (Integer value : values) {
                if (same(v, value)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Stable: rows with equal values keep insertion order. Nulls sort first when ascending. */
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field field = Realm.field(clazz, fieldName);
        Comparator<Object> ascending = Comparator.comparing(
                row -> Realm.read(field, row), Comparator.nullsFirst(RealmQuery::compare));
        order = sortOrder == Sort.DESCENDING ? ascending.reversed() : ascending;
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) {
            throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        }
        this.limit = limit;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, rows());
    }

    /** Null when nothing matches. */
    public E findFirst() {
        List<E> rows = rows();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return rows().size();
    }

    /** Long for integer fields, Double for floating-point ones; null when no row has a value. */
    public Number max(String fieldName) {
        Field field = Realm.field(clazz, fieldName);
        Number max = null;
        for (E row : rows()) {
            Number value = (Number) Realm.read(field, row);
            if (value != null && (max == null || compare(value, max) > 0)) {
                max = value;
            }
        }
        if (max == null) {
            return null;
        }
        return max instanceof Double || max instanceof Float ? (Number) max.doubleValue() : (Number) max.longValue();
    }

    /** The live stored instances matching the query, in result order. */
    List<E> rows() {
        List<E> rows = new ArrayList<>();
        synchronized (Realm.LOCK) {
            Iterable<RealmModel> table = Realm.STORE.containsKey(clazz)
                    ? Realm.STORE.get(clazz).values() : new ArrayList<>();
            nextRow:
            for (RealmModel row : table) {
                for (Predicate<Object> filter : filters) {
                    if (!filter.test(row)) {
                        continue nextRow;
                    }
                }
                rows.add(clazz.cast(row));
            }
        }
        if (order != null) {
            rows.sort(order);
        }
        if (limit >= 0 && rows.size() > limit) {
            rows.subList((int) limit, rows.size()).clear();
        }
        return rows;
    }

    private RealmQuery<E> filter(String fieldName, Predicate<Object> test) {
        Field field = Realm.field(clazz, fieldName);
        filters.add(row -> test.test(Realm.read(field, row)));
        return this;
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b) == 0;
        }
        return Objects.equals(a, b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            Number x = (Number) a;
            Number y = (Number) b;
            if (x instanceof Double || x instanceof Float || y instanceof Double || y instanceof Float) {
                return Double.compare(x.doubleValue(), y.doubleValue());
            }
            return Long.compare(x.longValue(), y.longValue());
        }
        return ((Comparable) a).compareTo(b);
    }
}
