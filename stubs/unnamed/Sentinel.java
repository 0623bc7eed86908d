// Stands in for the content block of a themed block: run with (composer, changed flags).
package unnamed;

public interface Sentinel extends TwoArgFunction {
}
