package com.ixlalia.ralralia.control.util;

import android.text.TextUtils;

/**
 * 支付宝支付结果。SDK 返回的结果串形如
 * resultStatus={9000};result={...};memo={...}
 * 各段以 ";" 分隔,值在花括号里(值里可以再含 ";" 和花括号)
 */
public class AliPayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public AliPayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        resultStatus = getValue(rawResult, "resultStatus");
        result = getValue(rawResult, "result");
        memo = getValue(rawResult, "memo");
    }

    /**
     * 取 key={...} 里花括号中的内容:从 "key={" 之后到与之配对的 "}" 为止;没有这一段返回 null
     */
    private static String getValue(String content, String key) {
        String prefix = key + "={";
        int from = 0;
        while (true) {
            int start = content.indexOf(prefix, from);
            if (start < 0) {
                return null;
            }
            // 只认段首的 key,避免 "result={" 匹配到 "...resultStatus" 之类的别处
            if (start == 0 || content.charAt(start - 1) == ';') {
                int valueStart = start + prefix.length();
                int depth = 1;
                for (int i = valueStart; i < content.length(); i++) {
                    char c = content.charAt(i);
                    if (c == '{') {
                        depth++;
                    } else if (c == '}') {
                        depth--;
                        if (depth == 0) {
                            return content.substring(valueStart, i);
                        }
                    }
                }
                // 缺少配对的 "}" 时取到末尾
                return content.substring(valueStart);
            }
            from = start + prefix.length();
        }
    }

    /**
     * 状态码:9000 成功,8000 处理中,6001 用户取消,6002 网络出错,其他为失败
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * 本次操作返回的结果数据
     */
    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
