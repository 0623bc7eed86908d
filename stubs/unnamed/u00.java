// Stands in for a function of no arguments under its short name (see NoArgFunction).
package unnamed;

public interface u00 extends NoArgFunction {
}
