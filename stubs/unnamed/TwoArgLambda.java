// Stands in for a lambda of two arguments under the settings page's name (see TwoArgFunction).
package unnamed;

public interface TwoArgLambda extends TwoArgFunction {
}
