// Stand-in for cn.jiguang.verifysdk.api.VerifyListener (JVerification one-click login, not
// served): the result of a login attempt.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface VerifyListener {
    void onResult(int code, String content, String operator, JSONObject operatorReturn);
}
