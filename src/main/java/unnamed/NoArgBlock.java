package unnamed;

import kotlin.Unit;

/**
 * Blocks of no arguments under one name; {@code id} selects which: 0 makes a layout node (the UI
 * toolkit's node constructor, see NodeFactories), 16 a gesture's default cancel callback (does
 * nothing), and any other id (only 22 is built) is the launcher's Pause (the running download
 * stops and keeps its part file).
 */
public final class NoArgBlock implements u00 {
    public final byte id;

    public NoArgBlock(byte id) {
        this.id = id;
    }

    @Override
    public Object invoke() {
        switch (id) {
            case 0:
                return NodeFactories.LAYOUT_NODE.invoke();
            case 16:
                // A gesture's default cancel callback: nothing to undo.
                return Unit.INSTANCE;
            default:
                PackDownloader.stopRequested = true;
                return Unit.INSTANCE;
        }
    }
}
