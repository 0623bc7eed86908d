// Stands in for the UI toolkit's semantics properties of a node, in the order they were set.
package unnamed;

import java.util.LinkedHashMap;

public final class PropertyMap {
    public final LinkedHashMap<PropertyKey, Object> values = new LinkedHashMap<>();

    public Object get(PropertyKey key) {
        return values.get(key);
    }

    public boolean contains(PropertyKey key) {
        return values.containsKey(key);
    }

    public void put(PropertyKey key, Object value) {
        values.put(key, value);
    }
}
