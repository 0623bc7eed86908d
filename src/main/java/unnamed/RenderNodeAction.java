/*
 * Places one stored node into the placement scope passed to apply, with opcode choosing the
 * placement call. Every branch places at offset zero and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class RenderNodeAction implements Scope {
    public final byte opcode;
    public final PositionedNode renderNode;

    public RenderNodeAction(PositionedNode renderNode, byte opcode) {
        this.opcode = opcode;
        this.renderNode = renderNode;
    }

    @Override
    public final Object apply(Object obj) {
        byte op = opcode;
        PositionedNode renderNode = this.renderNode;
        // Opcodes 0, 7 and any unlisted value use place. Opcodes 1, 2, 4, 6 and 8 use
        // placeRelative, and 5 uses placeWithLayer. Only 3 computes a mirrored position by hand.
        switch (op) {
            case 0:
                PlaceScope scope = (PlaceScope) obj;
                PlaceScope.place(scope, renderNode, 0, 0);
                break;
            case 1:
                PlaceScope scope2 = (PlaceScope) obj;
                PlaceScope.placeRelative(scope2, renderNode, 0, 0);
                break;
            case 2:
                PlaceScope scope3 = (PlaceScope) obj;
                PlaceScope.placeRelative(scope3, renderNode, 0, 0);
                break;
            case 3:
                PlaceScope scope4 = (PlaceScope) obj;
                // With left-to-right direction, or a parent of width zero, the node is painted at
                // its own offset with no shift.
                if (scope4.getDirection() == Direction.Ltr || scope4.getParentWidth() == 0) {
                    scope4.prepare(renderNode);
                    renderNode.paint(Offsets.add(0L, renderNode.offset), 0.0f, null);
                    break;
                } else {
                    // Right-to-left shifts the node by the parent width minus the node width,
                    // placed in the upper 32 bits of the packed offset before adding. Example:
                    // parent width 300 and node width 100 put 200 in that half; a node wider than
                    // its parent gives a negative shift.
                    long shift = ((long) (scope4.getParentWidth() - renderNode.width)) << 32;
                    scope4.prepare(renderNode);
                    renderNode.paint(Offsets.add(shift, renderNode.offset), 0.0f, null);
                    break;
                }
            case 4:
                PlaceScope scope5 = (PlaceScope) obj;
                PlaceScope.placeRelative(scope5, renderNode, 0, 0);
                break;
            case 5:
                PlaceScope scope6 = (PlaceScope) obj;
                PlaceScope.placeWithLayer(scope6, renderNode, 0, 0);
                break;
            case 6:
                PlaceScope scope7 = (PlaceScope) obj;
                PlaceScope.placeRelative(scope7, renderNode, 0, 0);
                break;
            case 7:
                PlaceScope scope8 = (PlaceScope) obj;
                PlaceScope.place(scope8, renderNode, 0, 0);
                break;
            case 8:
                PlaceScope scope9 = (PlaceScope) obj;
                PlaceScope.placeRelative(scope9, renderNode, 0, 0);
                break;
            default:
                PlaceScope scope10 = (PlaceScope) obj;
                PlaceScope.place(scope10, renderNode, 0, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
