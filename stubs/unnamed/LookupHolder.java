// Stands in for the UI toolkit's snapshot state object under the derived state's name.
package unnamed;

public interface LookupHolder extends StateObject {
    default StateRecord firstRecord() {
        return getState();
    }
}
