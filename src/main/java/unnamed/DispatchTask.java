/*
 * Runs one of three deferred actions, chosen by kind, on two operands that are stored untyped and
 * cast only when run executes.
 */
package unnamed;

import android.util.LongSparseArray;

public final class DispatchTask implements Runnable {
   public final byte kind;
   public final Object first;
   public final Object second;

   public DispatchTask(Object first, Object second, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            ResponseDispatcher.dispatch((ResponseTarget) this.first, (LongSparseArray) this.second);
            return;

         case 1: {
            TaskHost host = (TaskHost) this.first;
            TaskRequest request = (TaskRequest) this.second;
            // Kind 1 does no work on the current thread; it hands a new PendingTask to the host's
            // executor.
            host.executor.execute(new PendingTask(request, host));
            return;
         }

         default: {
            Subscriber subscriber = (Subscriber) this.first;
            Source source = (Source) this.second;
            // Every kind other than 0 and 1 lands here. A subscriber that was cancelled before
            // this runs is neither linked to the source nor subscribed to it.
            if(!subscriber.cancelled) {
               subscriber.source = source;
               source.subscribe(subscriber);
            }

            return;
         }
      }
   }
}
