// Stands in for the UI toolkit's placement scope: places measured nodes at offsets in their parent,
// mirrored when the layout runs right to left.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class PlaceScope {
    /** The layer block of placeWithLayer: leaves the layer as it is. */
    public static final Scope DEFAULT_LAYER = new Scope() {
        @Override
        public Object apply(Object layer) {
            return kotlin.Unit.INSTANCE;
        }
    };

    /** The nodes placed through this scope, in order. */
    public final List<PositionedNode> placed = new ArrayList<>();

    public abstract sa0 getDirection();

    public abstract int getParentWidth();

    /** Records that {@code node} is placed by this scope. */
    public void prepare(PositionedNode node) {
        placed.add(node);
    }

    public static void place(PlaceScope scope, PositionedNode node, int x, int y) {
        scope.prepare(node);
        node.paint(Offsets.add(Offsets.pack(x, y), node.offset), 0.0F, null);
    }

    /** Like place, but {@code x} counts from the right edge when the layout runs right to left. */
    public static void placeRelative(PlaceScope scope, PositionedNode node, int x, int y) {
        if (scope.getDirection() == sa0.Ltr || scope.getParentWidth() == 0) {
            place(scope, node, x, y);
        } else {
            place(scope, node, scope.getParentWidth() - node.width - x, y);
        }
    }

    public static void placeWithLayer(PlaceScope scope, PositionedNode node, int x, int y) {
        scope.prepare(node);
        node.paint(Offsets.add(Offsets.pack(x, y), node.offset), 0.0F, DEFAULT_LAYER);
    }
}
