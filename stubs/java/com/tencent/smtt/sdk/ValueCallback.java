// Stand-in for com.tencent.smtt.sdk.ValueCallback (Tencent X5 / TBS, not served): the same
// contract as Android's ValueCallback.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
