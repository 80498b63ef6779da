package com.elvavex.zrlpa.entity.third;

import java.util.Map;

/**
 * What Alipay's PayTask.payV2 returns: resultStatus ("9000" paid), result (the signed reply to
 * check on the server) and memo.
 */
public class AliPayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
