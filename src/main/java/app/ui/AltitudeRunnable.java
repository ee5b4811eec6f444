/*
 * Adds an altitude row with view id 0 to a PropertiesDialog, showing the value in Java's default
 * double-to-string form, so 12.0 shows as "12.0".
 */
package app.ui;

import com.manager.booster.smart.R;

public final class AltitudeRunnable implements Runnable {
    public final PropertiesDialog presenter;
    public final double altitude;

    @Override
    public final void run() {
        PropertiesDialog presenter=this.presenter;
        double altitude=this.altitude;
        presenter.addProperty(R.string.altitude, altitude + "", 0);
    }

    public AltitudeRunnable(PropertiesDialog presenter,double altitude) {
        this.presenter=presenter;
        this.altitude=altitude;
    }

}
