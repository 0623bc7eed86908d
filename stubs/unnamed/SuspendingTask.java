// Stands in for a suspending library task written as a state machine: execute opens a handle for
// the input (which may suspend; SuspendContinuation is the frame kept meanwhile), then finishes
// with the output made from it.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class SuspendingTask {
    /** Opens the handle for input: a TaskHandle, or COROUTINE_SUSPENDED to resume continuation with it later. */
    protected abstract Object open(TaskInput input, Continuation continuation);

    protected abstract TaskOutput finish(TaskHandle handle, TaskInput input);

    public static Object execute(SuspendingTask task, TaskInput input, Continuation continuation) {
        SuspendContinuation frame;
        if (continuation instanceof SuspendContinuation resumed && (resumed.label & Integer.MIN_VALUE) != 0) {
            resumed.label -= Integer.MIN_VALUE;
            frame = resumed;
        } else {
            frame = new SuspendContinuation(task, continuation);
        }
        switch (frame.label) {
            case 0: {
                ku.J(frame.result);
                frame.task = task;
                frame.input = input;
                frame.label = 1;
                Object handle = task.open(input, frame);
                if (handle == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return handle;
                }
                frame.handle = (TaskHandle) handle;
                break;
            }
            case 1:
                ku.J(frame.result);
                frame.handle = (TaskHandle) frame.result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        frame.output = frame.task.finish(frame.handle, frame.input);
        return frame.output;
    }
}
