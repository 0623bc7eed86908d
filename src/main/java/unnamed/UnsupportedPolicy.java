/*
 * Base class for tg0 policies whose a, b, g and i methods each throw IllegalStateException with
 * the description given to the constructor. Subclasses cannot override these four methods because
 * each is final.
 */
package unnamed;

import java.util.List;

public abstract class UnsupportedPolicy implements tg0 {
   public final String description;

   public UnsupportedPolicy(String description) {
      this.description = description;
   }

   @Override
   public final int a(c80 scope, List measurables, int size) {
      // A null description makes toString() throw NullPointerException here instead.
      throw new IllegalStateException(this.description.toString());
   }

   @Override
   public final int b(c80 scope, List measurables, int size) {
      throw new IllegalStateException(this.description.toString());
   }

   @Override
   public final int g(c80 scope, List measurables, int size) {
      throw new IllegalStateException(this.description.toString());
   }

   @Override
   public final int i(c80 scope, List measurables, int size) {
      throw new IllegalStateException(this.description.toString());
   }
}
