// Stands in for the UI toolkit's base of snapshot state objects.
package unnamed;

public abstract class StateObjectBase implements StateObject {
}
