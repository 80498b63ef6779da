/*
 * Parses the map from Alipay's auth call, reading the status directly and digging the result code
 * out of the result string.
 */
package com.elvavex.zrlpa.entity.third;

import java.util.Map;

/**
 * What Alipay's auth call returns: resultStatus ("9000" done) and, inside result
 * ("key=value&key=value"), result_code ("200" authorised). removeBrackets drops the quotes around
 * each value.
 */
public class AliPayAuthResult {
    private String resultStatus;
    private String resultCode;

    public AliPayAuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        // With no result string, the status stays set and resultCode stays null.
        if (result == null) {
            return;
        }
        // Every pair is checked, so a repeated result_code keeps the last one, and a missing one
        // leaves resultCode null.
        for (String pair : result.split("&")) {
            if (pair.startsWith("result_code=")) {
                String value = pair.substring("result_code=".length());
                // For example, result_code="200" gives 200 when removeBrackets is set. A lone
                // quote has length 1 and is kept as it is.
                if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                resultCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
