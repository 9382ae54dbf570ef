/*
 * Keeps two parallel lists, names and items, which register and clear grow and empty together, so
 * an index names the same pair in both. A duplicate name adds a second entry, and a lookup by name
 * finds the first one.
 */
package log;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Names mapped to objects; each object's id is its place in the order it was registered.
 */
public class ScreenRegistry<T> implements Iterable<T> {

    private final ArrayList<String> names = new ArrayList<>();
    private final ArrayList<T> items = new ArrayList<>();

    public void register(String name, T item) {
        names.add(name);
        items.add(item);
    }

    public T get(String name) {
        // An unregistered name gives index -1, which ArrayList.get rejects with
        // IndexOutOfBoundsException.
        return get(indexOf(name));
    }

    public T get(int id) {
        return items.get(id);
    }

    /**
     * Returns -1 for a name that was never registered.
     */
    public int indexOf(String name) {
        return names.indexOf(name);
    }

    public void clear() {
        names.clear();
        items.clear();
    }

    @Override
    public Iterator<T> iterator() {
        // Iterates the items in registration order, without their names.
        return items.iterator();
    }
}
