/*
 * Returns the process-wide default EventBus, so every poster and subscriber shares one bus.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_eventbus;

import org.greenrobot.eventbus.EventBus;

public class India_PFG_GlobalBus {
    public static EventBus getBus() {
        return EventBus.getDefault();
    }
}
