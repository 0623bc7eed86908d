// Stands in for the UI toolkit's readable state under its short name (see ReadableState).
package unnamed;

public interface e71 extends ReadableState {
}
