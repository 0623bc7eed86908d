/*
 * A value key whose only field is always FlagPolicy.Inherit. Equality compares that policy, and
 * the hash mixes it with constant true flags and the value 2.
 */
package unnamed;

public final class InheritKey {
   public final FlagPolicy policy = FlagPolicy.Inherit;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof InheritKey)) {
         return false;
      } else {
         InheritKey key = (InheritKey)other;
         // Because policy is final and always Inherit, any two InheritKey instances are equal and
         // have the same hash.
         return this.policy == key.policy;
      }
   }

   // Mixes the fixed flag values into the hash along with the policy.
   @Override
   public final int hashCode() {
      int hash = HashUtils.combine(Boolean.hashCode(true) * 31, true, 31);
      hash = HashUtils.combine((this.policy.hashCode() + hash) * 31, true, 31);
      return ((Boolean.hashCode(true) + hash) * 31 + 2) * 31;
   }
}
