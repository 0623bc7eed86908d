package unnamed;

import java.util.List;

import kotlin.Unit;

/** A choice row's change: the chosen index picks from {@code values}; {@code id} 12 is the frame rate limit. */
public final class ChoiceChangeLambda implements Scope {
    public final Scope onChange;
    public final Settings settings;
    public final List values;
    public final byte id;

    public ChoiceChangeLambda(Scope onChange, Settings settings, List values, byte id) {
        this.onChange = onChange;
        this.settings = settings;
        this.values = values;
        this.id = id;
    }

    @Override
    public Object invoke(Object index) {
        onChange.invoke(SettingsChangeLambda.with(settings, 8, false, 0.0F, (Integer) values.get((Integer) index), null));
        return Unit.INSTANCE;
    }
}
