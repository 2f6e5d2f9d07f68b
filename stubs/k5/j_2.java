/* Stand-in for a Kotlin runtime or kotlinx.coroutines piece under its obfuscated name, written for the synchronous use here: nothing runs on another thread and nothing suspends. A coroutine context: its elements by key. */
package k5;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

public class j_2 {
    public final Map<Object, Object> elements;

    public j_2(Map<Object, Object> elements) {
        this.elements = Collections.unmodifiableMap(new LinkedHashMap<>(elements));
    }

    /** this context plus other; other's elements win */
    public j_2 k(j_2 other) {
        if (other.elements.isEmpty()) {
            return this;
        }
        if (elements.isEmpty()) {
            return other;
        }
        LinkedHashMap<Object, Object> merged = new LinkedHashMap<>(elements);
        merged.putAll(other.elements);
        return new j_2(merged);
    }

    /** folds the elements into initial */
    public Object o(Object initial, BiFunction<Object, Object, Object> operation) {
        Object result = initial;
        for (Object element : elements.values()) {
            result = operation.apply(result, element);
        }
        return result;
    }

    /** the element under key, or null */
    public Object c(Object key) {
        return elements.get(key);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j_2 && elements.equals(((j_2) other).elements);
    }

    @Override
    public int hashCode() {
        return elements.hashCode();
    }

    @Override
    public String toString() {
        return elements.values().toString();
    }
}
