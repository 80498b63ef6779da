/*
 * Callbacks for a storage permission check: a boolean result, or a separate no-permission case.
 */
package com.elvavex.zrlpa.listener;

public interface HasStoragePermissionListener {

    void hasPermission(boolean isHas);

    void noPermission();
}
