// Stands in for the CAS SDK's context access (com.velvovik.mediation); Java, as callers use both get...() and property forms.
package com.velvovik.mediation;

import android.app.Activity;
import android.content.Context;

public interface ContextService {
    Context getContext();

    Activity getActivity();

    Activity getActivityOrNull();
}
