package unnamed;

public final class TimedValue extends StateRecord {

   public long value;

   public TimedValue(long timeNanos, long bpm) {
      super(timeNanos);
      this.value = bpm;
   }

   /**
    * The new record keeps this value and takes only the new timestamp.
    */
   @Override
   public final StateRecord withTimestamp(long timeNanos) {
      return new TimedValue(timeNanos, this.value);
   }

   @Override
   public final void assign(StateRecord value) {
      this.value = ((TimedValue) value).value;
   }
}
