/*
 * A BaseRecord extended with a ready flag, a timestamp and an owning source.
 */
package unnamed;

public final class TimedRecord extends BaseRecord {
   public boolean ready;
   public long timestamp;
   public RecordSource owner;
}
