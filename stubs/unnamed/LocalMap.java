// Stands in for the UI toolkit's map of composition locals in scope at a node.
package unnamed;

public interface LocalMap {
}
