// Stands in for the UI toolkit's vertical scroll modifier on a column: a layout node that measures
// its children without a height bound and scrolls them with a vertical drag.
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Scrolls a column by dragging only: on release the content stops where it is, unlike the
 * toolkit's verticalScroll, which flings on with the release velocity.
 */
public class ScrollNode extends LayoutNode {
    private int contentHeight;
    private float lastY;
    private boolean dragging;

    public ScrollNode(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        contentHeight = getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, t + contentHeight);
        scrollTo(0, Math.max(0, Math.min(getScrollY(), contentHeight - (b - t))));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getY() - lastY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollTo(0, Math.max(0, Math.min(getScrollY() + Math.round(lastY - event.getY()), contentHeight - getHeight())));
            lastY = event.getY();
        }
        return true;
    }
}
