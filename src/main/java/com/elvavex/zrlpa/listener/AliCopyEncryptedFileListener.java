/*
 * A single callback reporting a boolean save result.
 */
package com.elvavex.zrlpa.listener;

public interface AliCopyEncryptedFileListener {

    void isFileSave(boolean isSave);
}
