// Stand-in for XXPermissions: the answer to a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** permissions were granted; all says whether every requested one was. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions were refused; never says the user refused them for good. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
