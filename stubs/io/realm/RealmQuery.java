// Stand-in for Realm's RealmQuery: filters the in-memory store of one class.
// Conditions are ANDed; or() starts a new alternative; beginGroup()/endGroup() parenthesise.
// Each open group is a list of ORed conjunctions; a closed group becomes one condition of its parent.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {
    private final Class<E> clazz;
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
        groups.push(newGroup());
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return equalTo(field, value, Case.SENSITIVE);
    }

    /**
     * A null value never matches in this stub, while Realm's equalTo with null matches fields that
     * hold null.
     */
    public RealmQuery<E> equalTo(String field, String value, Case casing) {
        Field f = stringField(field);
        return add(o -> {
            String s = (String) read(f, o);
            return s != null && (casing == Case.INSENSITIVE ? s.equalsIgnoreCase(value) : s.equals(value));
        });
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        // A null Integer throws NullPointerException in this stub, where Realm would match fields
        // that hold null.
        return numberEquals(field, value.longValue());
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return numberEquals(field, value);
    }

    public RealmQuery<E> contains(String field, String value, Case casing) {
        Field f = stringField(field);
        return add(o -> {
            String s = (String) read(f, o);
            if (s == null) {
                return false;
            }
            // Case.INSENSITIVE folds all of Unicode in this stub, while Realm's case-insensitive
            // matching supports only Latin-1 characters.
            return casing == Case.INSENSITIVE
                    ? s.toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))
                    : s.contains(value);
        });
    }

    public RealmQuery<E> beginGroup() {
        groups.push(newGroup());
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() == 1) {
            throw new IllegalStateException("endGroup() without beginGroup()");
        }
        return add(matcher(groups.pop()));
    }

    public RealmResults<E> findAll() {
        if (groups.size() != 1) {
            throw new IllegalStateException("beginGroup() without endGroup()");
        }
        Predicate<Object> matches = matcher(groups.peek());
        List<E> found = new ArrayList<>();
        for (E object : Realm.objectsOf(clazz)) {
            if (matches.test(object)) {
                found.add(object);
            }
        }
        // The results are a fixed snapshot list in this stub, unlike Realm's live RealmResults,
        // which update as the data changes.
        return new RealmResults<>(found);
    }

    public E findFirst() {
        RealmResults<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }

    private RealmQuery<E> numberEquals(String field, long value) {
        Field f = numberField(field);
        return add(o -> {
            Number n = (Number) read(f, o);
            return n != null && n.longValue() == value;
        });
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(condition);
        return this;
    }

    private static List<List<Predicate<Object>>> newGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    // True when every condition of any one conjunction holds
    private static Predicate<Object> matcher(List<List<Predicate<Object>>> group) {
        return o -> group.stream().anyMatch(and -> and.stream().allMatch(c -> c.test(o)));
    }

    private Field stringField(String name) {
        Field f = field(name);
        if (f.getType() != String.class) {
            throw new IllegalArgumentException(describe(name) + " is not a String");
        }
        return f;
    }

    private Field numberField(String name) {
        Field f = field(name);
        Class<?> type = f.getType();
        if (type != int.class && type != long.class && type != Integer.class && type != Long.class) {
            throw new IllegalArgumentException(describe(name) + " is not an int or long");
        }
        return f;
    }

    // Like Realm, a name the class lacks is refused at once
    private Field field(String name) {
        Field f = Realm.findField(clazz, name);
        if (f == null) {
            throw new IllegalArgumentException(describe(name) + " does not exist");
        }
        return f;
    }

    private String describe(String name) {
        return "Field '" + name + "' of " + clazz.getSimpleName();
    }

    private static Object read(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
