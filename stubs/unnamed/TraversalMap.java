// Stands in for the UI toolkit's int-to-int map of traversal targets: -1 where a node has none.
package unnamed;

import android.util.SparseIntArray;

public final class TraversalMap extends SparseIntArray {
    @Override
    public int get(int key) {
        return get(key, -1);
    }
}
