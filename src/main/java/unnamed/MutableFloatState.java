/*
 * A snapshot-backed mutable float. Reads resolve the record visible to the current snapshot. A
 * write first skips an unchanged value, then overwrites a record under Snapshots.lock and notifies
 * the snapshot system. Merging accepts a concurrent change only when both sides hold the same
 * value. Parcels carry just the float, and reading them back uses a ParcelCreator built with code
 * 3.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MutableFloatState extends StateObjectBase implements Parcelable, ValueState, PolicyStateObject, FloatState {
   public static final Parcelable.Creator<MutableFloatState> CREATOR = new ParcelCreator((byte)3);
   public FloatStateRecord state;

   @Override
   public final StateRecord getState() {
      return this.state;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // Only the current float value is written; no record history is kept.
      dest.writeFloat(this.getFloatValue());
   }

   @Override
   public final StateRecord merge(StateRecord previous, StateRecord current, StateRecord applied) {
      FloatStateRecord currentRecord = (FloatStateRecord)current;
      FloatStateRecord appliedRecord = (FloatStateRecord)applied;
      // When the current and applied values differ, null is returned, so the merge does not
      // resolve the conflict itself.
      if (currentRecord.value == appliedRecord.value) {
         return current;
      } else {
         return null;
      }
   }

   @Override
   public final void assign(StateRecord value) {
      this.state = (FloatStateRecord)value;
   }

   @Override
   public final MutationPolicy getMutationPolicy() {
      return MutationPolicies.DEFAULT;
   }

   @Override
   public final Object getValue() {
      return this.getFloatValue();
   }

   public final float getFloatValue() {
      return ((FloatStateRecord)Snapshots.readable(this.state, this)).value;
   }

   public final void setFloatValue(float value) {
      FloatStateRecord current = (FloatStateRecord)Snapshots.currentRecord(this.state);
      // With float ==, a NaN never matches, so NaN is always written. Setting 0.0 over -0.0 counts
      // as unchanged and is skipped.
      if (current.value == value) {
         return;
      }

      FloatStateRecord record = this.state;
      LookupKey snapshot;
      // The current snapshot is read and its record overwritten under one lock. The write
      // notification is sent after the lock is released.
      synchronized(Snapshots.lock) {
         snapshot = Snapshots.current();
         ((FloatStateRecord)Snapshots.overwritable(record, this, snapshot, current)).value = value;
      }

      Snapshots.notifyWrite(snapshot, this);
   }

   @Override
   public final void setValue(Object value) {
      // Any Number is accepted; a value of any other type throws ClassCastException.
      this.setFloatValue(((Number)value).floatValue());
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("MutableFloatState(value=");
      builder.append(((FloatStateRecord)Snapshots.currentRecord(this.state)).value);
      builder.append(")@");
      builder.append(this.hashCode());
      return builder.toString();
   }

   public MutableFloatState(float value) {
      LookupKey snapshot = Snapshots.current();
      FloatStateRecord record = new FloatStateRecord(value, snapshot.getId());
      // Outside the global snapshot, a second record with id 1 is chained after the new one.
      if (!(snapshot instanceof GlobalSnapshot)) {
         record.next = new FloatStateRecord(value, 1L);
      }

      this.state = record;
   }
}
