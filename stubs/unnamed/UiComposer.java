// Stands in for the UI toolkit's composer (the composer that runs content lambdas, keeps
// remembered values in a slot table and builds nodes). The same runtime object is also seen
// through its short names (Composer, k20), so this class stays non-final and its state fields stay
// public. Nodes are Android views; every pass runs the whole content again from the root (nothing
// is skipped), reusing the groups, slots and views whose keys match by position.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public class UiComposer {
    /** What a remembered value implements to be told that it left the composition. */
    public interface Disposable {
        void dispose();
    }

    /** A group of the slot table: its key, its remembered values, its child groups and its node. */
    static final class Group {
        final int key;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        View node;
        ArrayList<View> emitted;
        RestartScope scope;
        int slotIndex;
        int childIndex;
        long parentHash;
        boolean parentInserting;
        boolean isNode;

        Group(int key) {
            this.key = key;
        }

        void dispose() {
            for (Object slot : slots) {
                if (slot instanceof Disposable) {
                    ((Disposable) slot).dispose();
                }
            }
            for (Group child : children) {
                child.dispose();
            }
        }
    }

    private static final int NODE_KEY = 125;
    /** The composers that are live, so that a state write reaches each of them. */
    private static final List<UiComposer> LIVE = new ArrayList<>();
    /** The composer of the pass that runs now; node factories take its context. */
    static UiComposer composing;

    /** True while the current group is being inserted, so a new node is created, not reused. */
    public boolean inserting;
    /** Hash of the keys of the groups around the current position. */
    public long compoundKeyHash;

    public Context context;
    /** The scope that effects run in: the main dispatcher, cancelled when the content goes. */
    public CoroutineScope scope;
    private TwoArgFunction content;
    private ViewGroup host;
    private Group root;
    private final ArrayList<Group> stack = new ArrayList<>();
    private final ArrayList<Group> nodeStack = new ArrayList<>();
    private Group current;
    private volatile boolean scheduled;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UiComposer() {
    }

    /** Hosts {@code content} in {@code host} and runs the first pass at once. */
    public void setContent(Context context, ViewGroup host, TwoArgFunction content) {
        this.context = context;
        this.host = host;
        this.content = content;
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null)));
        synchronized (LIVE) {
            LIVE.add(this);
        }
        recompose();
    }

    /** Drops the whole composition: effects are cancelled and the views removed. */
    public void dispose() {
        synchronized (LIVE) {
            LIVE.remove(this);
        }
        if (root != null) {
            root.dispose();
            root = null;
        }
        CoroutineScopeKt.cancel(scope, null);
        host.removeAllViews();
    }

    /** Called by every state write: each live composer runs a new pass on the main looper. */
    public static void stateChanged() {
        synchronized (LIVE) {
            for (UiComposer composer : LIVE) {
                composer.schedule();
            }
        }
    }

    private void schedule() {
        if (!scheduled) {
            scheduled = true;
            handler.post(this::recompose);
        }
    }

    /** Runs the content once from the root. */
    public void recompose() {
        scheduled = false;
        if (content == null) {
            return;
        }
        UiComposer outer = composing;
        composing = this;
        try {
            boolean first = root == null;
            if (first) {
                root = new Group(0);
                root.isNode = true;
                root.node = host;
            }
            root.slotIndex = 0;
            root.childIndex = 0;
            root.emitted = new ArrayList<>();
            stack.clear();
            nodeStack.clear();
            current = root;
            nodeStack.add(root);
            inserting = first;
            compoundKeyHash = 0;
            positionChanged();
            content.invoke(this, 1);
            trim(root);
            syncChildren(root);
        } finally {
            composing = outer;
        }
    }

    /** Copies the state fields to the fields of the short names; the short-named class overrides it. */
    protected void positionChanged() {
    }

    private Group startGroup(int key, boolean isNode) {
        Group parent = current;
        Group group = null;
        if (parent.childIndex < parent.children.size()) {
            Group old = parent.children.get(parent.childIndex);
            if (old.key == key && old.isNode == isNode) {
                group = old;
            } else {
                // Another key at this position: the old group and all it remembered are dropped.
                old.dispose();
                parent.children.remove(parent.childIndex);
            }
        }
        boolean fresh = group == null;
        if (fresh) {
            group = new Group(key);
            group.isNode = isNode;
            parent.children.add(parent.childIndex, group);
        }
        parent.childIndex++;
        group.slotIndex = 0;
        group.childIndex = 0;
        group.parentHash = compoundKeyHash;
        group.parentInserting = inserting;
        stack.add(parent);
        current = group;
        inserting = inserting || fresh;
        compoundKeyHash = Long.rotateLeft(compoundKeyHash, 3) ^ key;
        positionChanged();
        return group;
    }

    private static void trim(Group group) {
        while (group.children.size() > group.childIndex) {
            group.children.remove(group.children.size() - 1).dispose();
        }
        while (group.slots.size() > group.slotIndex) {
            Object slot = group.slots.remove(group.slots.size() - 1);
            if (slot instanceof Disposable) {
                ((Disposable) slot).dispose();
            }
        }
    }

    private Group endGroup() {
        Group group = current;
        trim(group);
        current = stack.remove(stack.size() - 1);
        inserting = group.parentInserting;
        compoundKeyHash = group.parentHash;
        positionChanged();
        return group;
    }

    public UiComposer startRestartGroup(int key) {
        startGroup(key, false);
        return this;
    }

    /** Closes a group opened by startRestartGroup; its scope gets the block that runs it again. */
    public RestartScope endRestartGroup() {
        Group group = endGroup();
        if (group.scope == null) {
            group.scope = new RestartScope();
        }
        return group.scope;
    }

    public void startReplaceGroup(int key) {
        startGroup(key, false);
    }

    /** Closes the current group; {@code isNode} closes a node opened by startNode. */
    public void end(boolean isNode) {
        Group group = endGroup();
        if (isNode) {
            nodeStack.remove(nodeStack.size() - 1);
            syncChildren(group);
        }
    }

    /** Every pass runs the whole content, so a body always runs. */
    public boolean shouldExecute(int forced, boolean parametersChanged) {
        return true;
    }

    /** Keeps what the current group holds: its slots, groups and nodes stay as they are. */
    public void skipToGroupEnd() {
        current.slotIndex = current.slots.size();
        current.childIndex = current.children.size();
        Group node = nodeStack.get(nodeStack.size() - 1);
        collectNodes(current, node.emitted);
    }

    private static void collectNodes(Group group, List<View> into) {
        for (Group child : group.children) {
            if (child.node != null) {
                into.add(child.node);
            } else {
                collectNodes(child, into);
            }
        }
    }

    public Object rememberedValue() {
        Group group = current;
        if (group.slotIndex < group.slots.size()) {
            return group.slots.get(group.slotIndex++);
        }
        group.slots.add(ComposerSlots.EMPTY);
        group.slotIndex++;
        return ComposerSlots.EMPTY;
    }

    /** Replaces the value that the last rememberedValue read. */
    public void updateRememberedValue(Object value) {
        Group group = current;
        Object old = group.slots.set(group.slotIndex - 1, value);
        if (old != value && old instanceof Disposable) {
            ((Disposable) old).dispose();
        }
    }

    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (old == ComposerSlots.EMPTY || !Intrinsics.areEqual(old, value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    public boolean changed(float value) {
        return changed((Object) value);
    }

    public boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old != value) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public void startNode() {
        startGroup(NODE_KEY, true);
    }

    public void createNode(NoArgFunction factory) {
        current.node = (View) factory.invoke();
        useNode();
    }

    public void useNode() {
        Group group = current;
        nodeStack.get(nodeStack.size() - 1).emitted.add(group.node);
        group.emitted = new ArrayList<>();
        nodeStack.add(group);
    }

    /**
     * Emits a node without children under its own group {@code key}: {@code make} builds its view
     * from the context on the first pass, later passes reuse it.
     */
    public View leaf(int key, OneArgFunction make) {
        startReplaceGroup(key);
        startNode();
        if (inserting) {
            createNode(() -> make.invoke(context));
        } else {
            useNode();
        }
        View view = currentNode();
        end(true);
        end(false);
        return view;
    }

    /** The node of the innermost node group open now. */
    public View currentNode() {
        return nodeStack.get(nodeStack.size() - 1).node;
    }

    /**
     * Opens a node group whose node {@code make} builds once and that is kept out of its parent's
     * children (a menu or dialog shows it elsewhere); close it with end(true).
     */
    public View startDetachedNode(NoArgFunction make) {
        startNode();
        Group group = current;
        if (group.node == null) {
            group.node = (View) make.invoke();
        }
        group.emitted = new ArrayList<>();
        nodeStack.add(group);
        return group.node;
    }

    private void syncChildren(Group group) {
        // Only layout nodes and the host take their children from the composition; a hosted
        // platform view keeps its own.
        if (!(group.node instanceof LayoutNode) && group != root) {
            return;
        }
        ViewGroup parent = (ViewGroup) group.node;
        List<View> wanted = group.emitted;
        for (int i = 0; i < wanted.size(); i++) {
            View child = wanted.get(i);
            if (i < parent.getChildCount() && parent.getChildAt(i) == child) {
                continue;
            }
            if (child.getParent() != null) {
                ((ViewGroup) child.getParent()).removeView(child);
            }
            parent.addView(child, i);
        }
        while (parent.getChildCount() > wanted.size()) {
            parent.removeViewAt(parent.getChildCount() - 1);
        }
    }

    public LocalMap currentLocals() {
        return Locals.MAP;
    }

    public Object consume(LocalKey key) {
        return Locals.current(key, this);
    }
}
