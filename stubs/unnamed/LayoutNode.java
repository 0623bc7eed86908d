// Stands in for the UI toolkit's layout node: a view that measures and places its children by its
// measure policy (box, column or row) and by each child's NodeParams.
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike the UI toolkit's layout node, which is not an Android View, this stub is a ViewGroup, so
 * measuring, placing and requestLayout go through the platform's MeasureSpecs and view passes.
 */
public class LayoutNode extends ViewGroup {
    /** What "no bound" is in px. */
    private static final int OPEN = 1 << 24;

    public LayoutPolicy policy = new LayoutPolicy(LayoutPolicy.BOX, LayoutScope.TOP_START, null, -1.0F);

    public LayoutNode(Context context) {
        super(context);
    }

    public void setPolicy(LayoutPolicy policy) {
        if (this.policy != policy) {
            this.policy = policy;
            requestLayout();
        }
    }

    private static NodeParams params(View child) {
        return (NodeParams) child.getLayoutParams();
    }

    private static int bound(float fill, int min, int max, int available) {
        if (fill > 0.0F && available < OPEN) {
            return MeasureSpec.makeMeasureSpec(Math.round(available * fill), MeasureSpec.EXACTLY);
        }
        if (min >= 0 && min == max) {
            return MeasureSpec.makeMeasureSpec(Math.min(min, available), MeasureSpec.EXACTLY);
        }
        return MeasureSpec.makeMeasureSpec(max >= 0 ? Math.min(max, available) : available, MeasureSpec.AT_MOST);
    }

    private void measureNode(View child, int availableWidth, int availableHeight) {
        NodeParams p = params(child);
        int width = Math.max(0, availableWidth - p.leftMargin - p.rightMargin);
        int height = Math.max(0, availableHeight - p.topMargin - p.bottomMargin);
        if (p.layoutBlock != null) {
            int[] size = (int[]) p.layoutBlock.invoke(new int[]{width, height});
            child.measure(MeasureSpec.makeMeasureSpec(size[0], MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size[1], MeasureSpec.EXACTLY));
            return;
        }
        int widthSpec = bound(p.fillWidth, p.minWidth, p.maxWidth, width);
        int heightSpec = bound(p.fillHeight, p.minHeight, p.maxHeight, height);
        child.measure(widthSpec, heightSpec);
        // A lower bound the content did not reach is met by measuring again at the bound.
        if (child.getMeasuredWidth() < p.minWidth || child.getMeasuredHeight() < p.minHeight) {
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(child.getMeasuredWidth(), p.minWidth), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(child.getMeasuredHeight(), p.minHeight), MeasureSpec.EXACTLY));
        }
    }

    private static int outerWidth(View child) {
        NodeParams p = params(child);
        return child.getMeasuredWidth() + p.leftMargin + p.rightMargin;
    }

    private static int outerHeight(View child) {
        NodeParams p = params(child);
        return child.getMeasuredHeight() + p.topMargin + p.bottomMargin;
    }

    private int spacing() {
        return policy.arrangement == null ? 0 : Math.round(policy.arrangement.spacing * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int paddingWidth = getPaddingLeft() + getPaddingRight();
        int paddingHeight = getPaddingTop() + getPaddingBottom();
        // An unspecified spec is capped at OPEN (1 << 24 px) here, so children see a large finite
        // bound rather than the toolkit's unbounded constraints.
        int innerWidth = Math.max(0, (widthMode == MeasureSpec.UNSPECIFIED ? OPEN : MeasureSpec.getSize(widthMeasureSpec)) - paddingWidth);
        int innerHeight = Math.max(0, (heightMode == MeasureSpec.UNSPECIFIED ? OPEN : MeasureSpec.getSize(heightMeasureSpec)) - paddingHeight);
        int contentWidth = 0;
        int contentHeight = 0;
        int shown = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int gap = shown++ > 0 ? spacing() : 0;
            if (policy.kind == LayoutPolicy.COLUMN) {
                measureNode(child, innerWidth, innerHeight - contentHeight - gap);
                contentHeight += gap + outerHeight(child);
                contentWidth = Math.max(contentWidth, outerWidth(child));
            } else if (policy.kind == LayoutPolicy.ROW) {
                measureNode(child, innerWidth - contentWidth - gap, innerHeight);
                contentWidth += gap + outerWidth(child);
                contentHeight = Math.max(contentHeight, outerHeight(child));
            } else {
                measureNode(child, innerWidth, innerHeight);
                contentWidth = Math.max(contentWidth, outerWidth(child));
                contentHeight = Math.max(contentHeight, outerHeight(child));
            }
        }
        setMeasuredDimension(resolve(contentWidth + paddingWidth, widthMeasureSpec),
                resolve(contentHeight + paddingHeight, heightMeasureSpec));
    }

    private static int resolve(int wanted, int spec) {
        int size = MeasureSpec.getSize(spec);
        switch (MeasureSpec.getMode(spec)) {
            case MeasureSpec.EXACTLY:
                return size;
            case MeasureSpec.AT_MOST:
                return Math.min(wanted, size);
            default:
                return wanted;
        }
    }

    private static int offset(int free, float bias) {
        return Math.round(free * (1.0F + bias) / 2.0F);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int innerWidth = r - l - getPaddingLeft() - getPaddingRight();
        int innerHeight = b - t - getPaddingTop() - getPaddingBottom();
        int used = 0;
        int shown = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                used += (shown++ > 0 ? spacing() : 0) + (policy.kind == LayoutPolicy.ROW ? outerWidth(child) : outerHeight(child));
            }
        }
        float mainBias = policy.arrangement == null ? -1.0F : policy.arrangement.bias;
        int along = offset((policy.kind == LayoutPolicy.ROW ? innerWidth : innerHeight) - used, mainBias);
        shown = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            NodeParams p = params(child);
            along += shown++ > 0 ? spacing() : 0;
            BoxAlignment alignment = p.alignment != null ? p.alignment : policy.alignment;
            int x;
            int y;
            if (policy.kind == LayoutPolicy.COLUMN) {
                float bias = p.alignment != null ? p.alignment.horizontalBias : policy.crossBias;
                x = offset(innerWidth - outerWidth(child), bias);
                y = along;
                along += outerHeight(child);
            } else if (policy.kind == LayoutPolicy.ROW) {
                float bias = p.alignment != null ? p.alignment.verticalBias : policy.crossBias;
                x = along;
                y = offset(innerHeight - outerHeight(child), bias);
                along += outerWidth(child);
            } else {
                x = offset(innerWidth - outerWidth(child), alignment.horizontalBias);
                y = offset(innerHeight - outerHeight(child), alignment.verticalBias);
            }
            int left = getPaddingLeft() + x + p.leftMargin;
            int top = getPaddingTop() + y + p.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new NodeParams();
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof NodeParams;
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // The argument is ignored: the new NodeParams takes nothing from p, unlike ViewGroup's
        // default, which returns p unchanged.
        return new NodeParams();
    }
}
