// Stand-in for Realm (io.realm): an in-memory object store per configuration name, kept for the life of the process (nothing is written to disk).
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

public final class Realm {
    private static final Map<String, Store> STORES = new ConcurrentHashMap<>();

    private final Store store;
    private boolean closed;

    private Realm(Store store) {
        this.store = store;
    }

    /** Nothing to load: the stores live in memory. */
    public static void init(android.content.Context context) {
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(STORES.computeIfAbsent(configuration.getName(), name -> new Store()));
    }

    /** Write transactions on one store run one at a time. */
    public void beginTransaction() {
        store.writeLock.lock();
    }

    public void commitTransaction() {
        store.writeLock.unlock();
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        // Only marks this instance closed: the store keeps its rows, and the other methods still
        // work afterwards, where Realm throws IllegalStateException on a closed instance.
        closed = true;
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        // Realm throws IllegalStateException outside a write transaction, but this stub checks for
        // none; the stored row is the returned object itself, so later changes to it show in
        // queries at once.
        E object = newInstance(clazz);
        table(clazz).add(object);
        return object;
    }

    /** Stores a copy: later changes to the given object are not stored. */
    public void insert(RealmObject object) {
        this.<RealmObject>table(object.getClass()).add(copy(object));
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(table(clazz));
    }

    /** Detached copies of the rows. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> rows) {
        List<E> copies = new ArrayList<>();
        for (E row : rows) {
            copies.add(copy(row));
        }
        return copies;
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> List<E> table(Class<? extends E> clazz) {
        return (List<E>) store.tables.computeIfAbsent(clazz, c -> new CopyOnWriteArrayList<>());
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E source) {
        E target = newInstance((Class<E>) source.getClass());
        try {
            for (Class<?> c = source.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(target, field.get(source));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return target;
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
    }

    /** The value of a model field, by its name in the class. */
    static Object fieldValue(Object row, String fieldName) {
        for (Class<?> c = row.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(row);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + fieldName + " in " + row.getClass().getName());
    }

    private static final class Store {
        final Map<Class<?>, List<?>> tables = new ConcurrentHashMap<>();
        final ReentrantLock writeLock = new ReentrantLock();
    }
}
