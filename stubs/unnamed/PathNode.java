// Stands in for the UI toolkit's vector path command. The int says which of its two flags (curve,
// quad) keep their default, false; no command made here sets either.
package unnamed;

public abstract class PathNode {
    public PathNode(int defaults) {
    }
}
