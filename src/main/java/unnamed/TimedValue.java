package unnamed;

public final class TimedValue extends StateRecord {

   public long value;

   public TimedValue(long recordId, long value) {
      super(recordId);
      this.value = value;
   }

   /**
    * The new record keeps this value and takes only the new record id.
    */
   @Override
   public final StateRecord withTimestamp(long recordId) {
      return new TimedValue(recordId, this.value);
   }

   @Override
   public final void assign(StateRecord value) {
      this.value = ((TimedValue) value).value;
   }
}
