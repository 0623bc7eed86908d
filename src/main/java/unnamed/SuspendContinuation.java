/*
 * Carries the state of SuspendingTask.execute across suspensions. label holds the resume point,
 * result holds the value delivered on resumption, and the remaining fields hold values saved
 * between steps.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
   public Object result;
   public TaskHandle handle;
   public SuspendingTask task;
   public TaskInput input;
   public TaskOutput output;
   public int label;
   public final SuspendingTask outer;

   public SuspendContinuation(SuspendingTask outer, Continuation completion) {
      this.outer = outer;
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of label is set before execute is re-entered with this same continuation as
      // its third argument.
      this.label |= Integer.MIN_VALUE;
      return SuspendingTask.execute(this.outer, null, this);
   }
}
