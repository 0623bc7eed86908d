// Stands in for the UI toolkit's recompose scope: what endRestartGroup returns, holding the block
// that runs the group again.
package unnamed;

public class RestartScope {
    /** Called with (composer, changed flags) to run the group again. */
    public TwoArgFunction updateBlock;

    public RestartScope() {
    }
}
