// Stands in for the UI toolkit's empty object-to-int map.
package unnamed;

public final class EmptyTable {
    public static final HashTable EMPTY = new HashTable(0, new Object[0], new int[0],
            new long[] {0x80808080808080FFL, 0x8080808080808080L});

    private EmptyTable() {
    }
}
