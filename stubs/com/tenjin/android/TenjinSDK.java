// Stand-in for the Tenjin attribution SDK (com.tenjin.android.TenjinSDK): no-op, only the members App.kt calls.
package com.tenjin.android;

import android.content.Context;

public class TenjinSDK {

    public enum AppStoreType { googleplay }

    public static TenjinSDK getInstance(Context context, String apiKey) {
        return new TenjinSDK();
    }

    public void setAppStore(AppStoreType appStoreType) {
    }

    public void connect() {
    }
}
