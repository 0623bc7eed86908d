/*
 * Holds a cached derived value together with the dependency table it was computed from, and
 * decides whether that value can be reused in a given frame. isValid first compares the stored
 * snapshot id and write count with the frame's under SnapshotKernel.LOCK. Only when they differ
 * does it call computeHash, which walks the table's slots and folds the identity and record id of
 * each dependency's current record into one int, then compares that with cachedHash. Nested
 * PackLookupNode dependencies are resolved through their own records, and the keys of their tables
 * are folded in too. Observers get onStart before the walk and onDone after it, even if the walk
 * throws.
 */
package unnamed;

public final class DerivedStateRecord extends StateRecord {
    /**
     * Dependency table that computeHash walks; it is read under SnapshotKernel.LOCK so the walk
     * sees one consistent reference.
     */
    public HashTable table;
    /**
     * Starts as the UNSET sentinel, and isValid returns false while it still holds it.
     */
    public Object value = UNSET;
    /**
     * Dependency hash recorded alongside value; a fresh computeHash result must equal it for the
     * value to count as valid.
     */
    public int cachedHash;
    /**
     * Together with writeCount, the frame stamp of the last check; when both match the frame,
     * isValid skips rehashing.
     */
    public long snapshotId;
    public int writeCount;

    /**
     * Compared by identity, so no real value, null included, can be taken for the unset state.
     */
    public static final Object UNSET = new Object();

    public DerivedStateRecord(long recordId) {
        super(recordId);
        HashTable hashTable = EmptyTable.EMPTY;
        this.table = hashTable;
    }

    @Override
    public final void assign(StateRecord other) {
        // Throws ClassCastException for any other record type; snapshotId and writeCount are not
        // copied and keep this record's own values.
        DerivedStateRecord r = (DerivedStateRecord) other;
        table = r.table;
        value = r.value;
        cachedHash = r.cachedHash;
    }

    public final boolean isValid(PackLookupNode derived, LookupKey frame) {
        boolean valid = true;
        boolean invalid = false;
        Object lock = SnapshotKernel.LOCK;
        synchronized (lock) {
            // Either mismatch marks the stamp as stale; the stamps are read under the same lock
            // that guards their update below.
            if (snapshotId != frame.getId() || writeCount != frame.getWriteCount()) {
                invalid = true;
            }
        }
        // An UNSET value is invalid whatever the stamp says, and the hash walk runs only for a
        // stale stamp, because of the short-circuit.
        if (value == UNSET || (invalid && cachedHash != computeHash(derived, frame))) {
            valid = false;
        }
        // Stale stamp but unchanged hash: the stamp is moved to this frame so later checks in the
        // same frame skip the walk.
        if (valid && invalid) {
            synchronized (lock) {
                snapshotId = frame.getId();
                writeCount = frame.getWriteCount();
            }
        }
        return valid;
    }

    public final int computeHash(PackLookupNode derived, LookupKey frame) {
        HashTable current;
        synchronized (SnapshotKernel.LOCK) {
            current = table;
        }
        // Seed 7; when the table is empty this is returned as is and no observer is notified.
        int hash = 7;
        if (current.size != 0) {
            Snapshot snapshot = StateObservers.current();
            Object[] observers = snapshot.items;
            int observerCount = snapshot.size;
            for (int index = 0; index < observerCount; index++) {
                ((StateObserver) observers[index]).onStart();
            }
            try {
                // Parallel arrays indexed by entry = word * 8 + slot, with one metadata byte per
                // slot packed eight to a long in groups.
                Object[] values = current.slotKeys;
                int[] metadata = current.slotValues;
                long[] groups = current.slotGroups;
                // With fewer than two group words lastGroup is negative and nothing is scanned.
                int lastGroup = groups.length - 2;
                if (lastGroup >= 0) {
                    int word = 0;
                    while (true) {
                        long group = groups[word];
                        // Shifting left by 7 moves each byte's lowest bit under its high bit, so a
                        // byte keeps 0x80 only when its high bit is set and its lowest bit clear;
                        // a group is skipped only when all eight bytes match that, and every such
                        // byte has its high bit set, so no slot in it is occupied.
                        long invertedHighBits = (~(group << 7)) & (group & 0x8080808080808080L);
                        if (invertedHighBits != 0x8080808080808080L) {
                            // Eight slots for every word before the last; for word == lastGroup,
                            // ~(0) >>> 31 is 1, giving 7, and the scan then stops.
                            int slots = 8 - (~(word - lastGroup) >>> 31);
                            for (int slot = 0; slot < slots; slot++) {
                                // A low byte below 128 (high bit clear) marks an occupied slot;
                                // the group is shifted by 8 after each slot to bring the next byte
                                // down.
                                if (((group & 0xFFL) < 128L)) {
                                    int entry = (word << 3) + slot;
                                    LookupHolder holder = (LookupHolder) values[entry];
                                    // Only occupied entries whose metadata value is 1 contribute
                                    // to the hash.
                                    if (metadata[entry] == 1) {
                                        StateRecord result;
                                        // A nested node's current record is resolved first, and
                                        // the identity hashes of every occupied key in its table
                                        // are folded in with the same group scan, ignoring
                                        // metadata.
                                        if (holder instanceof PackLookupNode) {
                                            PackLookupNode nested = (PackLookupNode) holder;
                                            DerivedStateRecord nestedRecord = (DerivedStateRecord) SnapshotKernel.current(
                                                    nested.records, frame);
                                            DerivedStateRecord nestedResult = nested.resolveRecord(nestedRecord, frame,
                                                    false, nested.producer);
                                            result = nestedResult;
                                            HashTable nestedTable = nestedResult.table;
                                            Object[] nestedValues = nestedTable.slotKeys;
                                            long[] nestedGroups = nestedTable.slotGroups;
                                            int nestedLastGroup = nestedGroups.length - 2;
                                            if (nestedLastGroup >= 0) {
                                                int nestedWord = 0;
                                                while (true) {
                                                    long nestedGroup = nestedGroups[nestedWord];
                                                    long nestedInvertedHighBits = (~(nestedGroup << 7))
                                                            & (nestedGroup & 0x8080808080808080L);
                                                    if (nestedInvertedHighBits != 0x8080808080808080L) {
                                                        int nestedSlots = 8 - (~(nestedWord - nestedLastGroup)
                                                                >>> 31);
                                                        for (int nestedSlot = 0; nestedSlot < nestedSlots;
                                                                nestedSlot++) {
                                                            if (((nestedGroup & 0xFFL) < 128L)) {
                                                                int nestedEntry =
                                                                        (nestedWord << 3) + nestedSlot;
                                                                Object nestedValue = nestedValues[nestedEntry];
                                                                int nestedHash = System.identityHashCode(
                                                                        nestedValue);
                                                                int hash2 = hash * 31;
                                                                hash = hash2 + nestedHash;
                                                            }
                                                            nestedGroup >>= 8;
                                                        }
                                                        if (nestedSlots != 8) {
                                                            break;
                                                        }
                                                    }
                                                    if (nestedWord == nestedLastGroup) {
                                                        break;
                                                    }
                                                    nestedWord++;
                                                }
                                            }
                                        } else {
                                            // Any other holder contributes the record current in
                                            // this frame, found from its first record.
                                            StateRecord record = SnapshotKernel.current(holder.firstRecord(), frame);
                                            result = record;
                                        }
                                        // Folds as hash = (hash * 31 + identity) * 31 + recordId
                                        // hash; from 7 with identity 100 and recordId 5, 7*31+100
                                        // = 317, then 317*31+5 = 9832. Identity is used, so a new
                                        // record object changes the hash even if its contents are
                                        // equal.
                                        int hash2 = System.identityHashCode(result);
                                        int hash3 = hash * 31;
                                        int hash4 = hash3 + hash2;
                                        hash = (hash4 * 31) + Long.hashCode(result.recordId);
                                    }
                                }
                                group >>= 8;
                            }
                            if (slots != 8) {
                                break;
                            }
                        }
                        if (word == lastGroup) {
                            break;
                        }
                        word++;
                    }
                }
            } finally {
                // Runs in finally, so each observer that got onStart also gets onDone when the
                // walk throws.
                Object[] observersAfter = snapshot.items;
                int observerCountAfter = snapshot.size;
                for (int index = 0; index < observerCountAfter; index++) {
                    ((StateObserver) observersAfter[index]).onDone();
                }
            }
        }
        return hash;
    }
}
