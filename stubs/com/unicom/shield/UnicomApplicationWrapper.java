// Stand-in for the Unicom pay SDK's Application.
package com.unicom.shield;

public class UnicomApplicationWrapper extends android.app.Application {
}
