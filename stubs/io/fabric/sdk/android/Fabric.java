// Stand-in for Fabric (io.fabric.sdk.android), which no registry serves. It takes the kits and
// starts nothing: the app sends no analytics or crash reports.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static void with(Context context, Kit... kits) {
    }
}
