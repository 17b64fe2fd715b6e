/*
 * Forwards process lifecycle events to the controller. Only ON_START is handled, and it calls
 * onStart. Calls for any event and all other events return without effect. When a logger is
 * passed, onStart runs only if the logger approves the call under that name with call type 1.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class India_PFG_AppOpenController_LifecycleAdapter implements GeneratedAdapter {
  public final India_PFG_AppOpenController mReceiver;

  public India_PFG_AppOpenController_LifecycleAdapter(India_PFG_AppOpenController receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onStart", 1)) {
        mReceiver.onStart();
      }
      return;
    }
  }
}
