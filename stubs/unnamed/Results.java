// Stands in for kotlin.Result.exceptionOrNull on a boxed result (see ErrorResult).
package unnamed;

public final class Results {
    private Results() {}

    public static Throwable exceptionOrNull(Object result) {
        return (result instanceof ErrorResult) ? ((ErrorResult) result).exception : null;
    }
}
