// Stands in for the UI toolkit's receiver of responses keyed by virtual view id.
package unnamed;

public interface ResponseTarget {
    void onResponse(long id, Object response);
}
