package unnamed;

import java.util.List;

import kotlin.ranges.ClosedFloatingPointRange;

/** The settings panel's rows: a toggle, a slider and a choice, each with its title. */
public final class SettingsRows {
    static final FillModifier FILL_WIDTH = new FillModifier(true, false, 1.0F);
    static final LayoutPolicy BOX = new LayoutPolicy(LayoutPolicy.BOX, LayoutScope.TOP_START, null, 0.0F);
    static final LayoutPolicy COLUMN = new LayoutPolicy(LayoutPolicy.COLUMN, null, LayoutKit.ARRANGE_TOP, -1.0F);
    static final LayoutPolicy ROW = new LayoutPolicy(LayoutPolicy.ROW, null, new Arrangement("SpacedBy", 8.0F, -1.0F), 0.0F);

    private SettingsRows() {
    }

    /** Opens a layout node of {@code policy}; close it with end(true). */
    static void open(UiComposer composer, LayoutPolicy policy, UiModifier modifier) {
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(NodeFactories.LAYOUT_NODE);
        } else {
            composer.useNode();
        }
        ComposeNodes.set(LayoutScope.SET_MEASURE_POLICY, composer, policy);
        ComposeNodes.set(LayoutScope.SET_MODIFIER, composer, modifier);
    }

    static void label(String text, int size, long color, Composer composer) {
        Text.show(text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, TextHelpers.textStyle(500, 8, TextUnits.sp(size), color),
                composer, 0, 0, 131070);
    }

    /** A switch, then the title and, when not null, the subtitle under it. */
    public static void toggleRow(int title, Integer subtitle, boolean checked, Scope onChange, Composer composer, int changed) {
        open(composer, ROW, LayoutKit.paddingSymmetric(FILL_WIDTH, 0.0F, 6.0F));
        Controls.switchToggle(checked, onChange, Modifier.Companion, composer);
        open(composer, COLUMN, Modifier.Companion);
        label(TextHelpers.stringResource(title, composer), 15, OceanColors.text, composer);
        if (subtitle != null) {
            label(TextHelpers.stringResource(subtitle, composer), 12, OceanColors.textSecondary, composer);
        }
        composer.end(true);
        composer.end(true);
    }

    /**
     * The title with the value's label, and a slider over {@code range}. A set bit 8 of
     * {@code defaults} leaves the label at its default, the value in percent.
     */
    public static void sliderRow(int title, float value, ClosedFloatingPointRange<Float> range, String label, Scope onChange, Composer composer,
            int changed, int defaults) {
        if ((defaults & 8) != 0) {
            label = Math.round(value * 100.0F) + "%";
        }
        open(composer, COLUMN, LayoutKit.paddingSymmetric(FILL_WIDTH, 0.0F, 6.0F));
        label(TextHelpers.stringResource(title, composer) + "  " + label, 15, OceanColors.text, composer);
        Controls.slider(value, onChange, FILL_WIDTH, range.getStart(), range.getEndInclusive(), composer);
        composer.end(true);
    }

    /** The title and a button per label; the selected one is filled, and a click hands its index to {@code onSelect}. */
    public static void choiceRow(int title, List labels, int selected, Scope onSelect, Composer composer, int changed) {
        open(composer, COLUMN, LayoutKit.paddingSymmetric(FILL_WIDTH, 0.0F, 6.0F));
        label(TextHelpers.stringResource(title, composer), 15, OceanColors.text, composer);
        open(composer, ROW, Modifier.Companion);
        for (int i = 0; i < labels.size(); i++) {
            int index = i;
            UiResources.button((String) labels.get(i), () -> onSelect.invoke(index), Modifier.Companion, i == selected, true,
                    false, composer, 0, 16);
        }
        composer.end(true);
        composer.end(true);
    }
}
