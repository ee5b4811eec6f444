/*
 * Recomputes the selection after a row changes. It collects the adapter items whose visible flag
 * is set, enables the action button only when at least one is selected, publishes the list as
 * LandingActivity.cachedApps and refreshes the titles.
 */
package listener;

import com.tools.app.manager.simple.ui.clean.LandingActivity;

import app.deviceinfo.AppEntry;
import bindings.LandingBinding;

import java.util.ArrayList;
import java.util.Iterator;

public final class LandingSelectionListener implements LandingActivity.ClickListener {
    public final LandingActivity activity;

    public LandingSelectionListener(LandingActivity landingActivity) {
        this.activity = landingActivity;
    }

    @Override
    public void onClick() {
        ArrayList arrayList = new ArrayList();
        LandingActivity landingActivity = this.activity;
        LandingActivity.AppAdapter appAdapter = landingActivity.adapter;
        Iterator it = appAdapter.items.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((AppEntry) next).visible) {
                arrayList.add(next);
            }
        }
        ((LandingBinding) LandingActivity.getBinding(landingActivity)).action.setEnabled(!arrayList.isEmpty());
        LandingActivity companion = LandingActivity.companion;
        // A new list replaces cachedApps each time, so anyone still holding the previous list
        // keeps the old selection.
        LandingActivity.cachedApps = arrayList;
        this.activity.updateTitles();
    }
}
