package unnamed;

import android.os.PowerManager;

import com.lorvolin.toprak.Rp;

/** Tells the core whether the device is at least THERMAL_STATUS_SEVERE (3), on every change. */
public final class ThermalListener implements PowerManager.OnThermalStatusChangedListener {
    public ThermalListener() {
    }

    @Override
    public void onThermalStatusChanged(int status) {
        Rp.instance.setThermalThrottle(status >= PowerManager.THERMAL_STATUS_SEVERE);
    }
}
