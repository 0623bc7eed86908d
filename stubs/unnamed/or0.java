// Stands in for the UI toolkit's map of composition locals under its short name (see LocalMap).
package unnamed;

public interface or0 extends LocalMap {
}
