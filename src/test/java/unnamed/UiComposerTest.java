package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The composer's rules: groups keep their slots and views by key, leaving cancels effects, and only a changed value runs a new pass. */
@RunWith(RobolectricTestRunner.class)
public class UiComposerTest {
    @Test
    public void anotherKeyDropsTheGroupAndAWriteRunsANewPass() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        SnapshotState key = new SnapshotState(1);
        SnapshotState tick = new SnapshotState(0);
        List<Object> remembered = new ArrayList<>();
        List<Job> jobs = new ArrayList<>();
        ActivityContent.setContent(activity, new ComposableBlock(7, true, (TwoArgFunction) (composer, changed) -> {
            UiComposer c = (UiComposer) composer;
            c.startReplaceGroup((Integer) key.getValue());
            Object slot = c.rememberedValue();
            if (slot == ComposerSlots.EMPTY) {
                slot = new Object();
                c.updateRememberedValue(slot);
            }
            remembered.add(slot);
            Effects.launchedEffect(key.getValue(), null, (TwoArgFunction) (scope, continuation) -> {
                jobs.add(((CoroutineScope) scope).getCoroutineContext().get(Job.Key));
                return DelayKt.awaitCancellation((kotlin.coroutines.Continuation) continuation);
            }, c);
            TextViews.text("key " + key.getValue() + " tick " + tick.getValue(), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, c, 0, 0, 0);
            c.end(false);
            return UnitValue.INSTANCE;
        }));
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup host = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View first = host.getChildAt(0);
        assertEquals(1, jobs.size());
        key.setValue(1);
        tick.setValue(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, remembered.size());
        assertSame(remembered.get(0), remembered.get(1));
        assertSame(first, host.getChildAt(0));
        assertEquals(1, jobs.size());
        key.setValue(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(remembered.get(1), remembered.get(2));
        assertTrue(jobs.get(0).isCancelled());
        assertEquals(2, jobs.size());
        assertEquals(1, host.getChildCount());
        assertNotSame(first, host.getChildAt(0));
        assertEquals("key 2 tick 1", ((TextView) host.getChildAt(0)).getText().toString());
    }
}
