// Stand-in for cn.jiguang.verifysdk.api.AuthPageEventListener (JVerification, not served):
// events of the one-click login page.
package cn.jiguang.verifysdk.api;

public interface AuthPageEventListener {
    void onEvent(int cmd, String msg);
}
