/*
 * No-op dialog hooks, so callers can override only the one they need.
 */
package com.elvavex.zrlpa.http;

public class RxHttpSimpleDialogListener implements RxHttpDialogListener {
    @Override
    public void onStart() {

    }

    @Override
    public void onEnd() {

    }
}
