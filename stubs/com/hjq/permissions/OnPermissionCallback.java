// Stand-in for the XXPermissions library (com.hjq.permissions), written for this project:
// the callback that receives the outcome of XXPermissions.request().
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Some or all permissions are granted; all is true when every requested one is. */
    void onGranted(List<String> permissions, boolean all);

    /** Some permissions were denied; never is true when the system will not ask again. */
    void onDenied(List<String> permissions, boolean never);
}
