// Stands in for the UI toolkit's open-addressed object-to-int map as the derived state reads it: a
// slot is in use when its metadata byte (8 to a long in slotGroups, from the low end) is below
// 0x80; 0x80 marks an empty slot and 0xFF the end.
package unnamed;

public final class HashTable {
    public final int size;
    public final Object[] slotKeys;
    public final int[] slotValues;
    public final long[] slotGroups;

    public HashTable(int size, Object[] slotKeys, int[] slotValues, long[] slotGroups) {
        this.size = size;
        this.slotKeys = slotKeys;
        this.slotValues = slotValues;
        this.slotGroups = slotGroups;
    }
}
