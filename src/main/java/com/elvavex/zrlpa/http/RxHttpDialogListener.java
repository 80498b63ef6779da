/*
 * Start and end hooks that RxHttpConfig runs around a request's lifetime.
 */
package com.elvavex.zrlpa.http;

public interface RxHttpDialogListener {

    void onStart();

    void onEnd();
}
