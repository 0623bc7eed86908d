// Stands in for kotlin.Result.Failure (the failure box of runCatching), which Kotlin keeps
// internal and final, so the code's `new ErrorResult(e)` and `instanceof ErrorResult` get this box.
package unnamed;

public final class ErrorResult {
    public final Throwable exception;

    public ErrorResult(Throwable exception) {
        this.exception = exception;
    }
}
