// Stands in for the Kotlin stdlib's empty list under the semantics node's name (see EmptyLists).
package unnamed;

import java.util.List;

public final class EmptyListHolder {
    public static final List INSTANCE = EmptyLists.INSTANCE;

    private EmptyListHolder() {
    }
}
