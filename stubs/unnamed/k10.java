// Stands in for a function of three arguments (the toolkit's scoped content block: scope,
// composer, changed flags); f is invoke.
package unnamed;

public interface k10 {
    Object f(Object scope, Object composer, Object changed);
}
