/**
 * Stand-in for com.alipay.sdk.app.PayTask (the Alipay payment SDK, not served by any registry
 * here). It NEVER PAYS: no payment is made and no order is sent anywhere. payV2 always answers
 * resultStatus "6001" (the user cancelled, i.e. not paid), so every purchase stays unpaid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * The result map of a payment attempt: resultStatus, memo and result. Always unpaid ("6001").
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // Both arguments are ignored and the answer comes at once; Alipay's payV2 blocks while the
        // payment runs.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "not paid: payment is not available in this build");
        result.put("result", "");
        return result;
    }
}
