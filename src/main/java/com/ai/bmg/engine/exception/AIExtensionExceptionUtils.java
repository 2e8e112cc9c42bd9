/*
 * Builds and throws an AIExtensionException from a {code, message} pair such as the arrays in
 * ExecuterException, optionally filling {key} placeholders in the message from a map and attaching
 * a cause. Every overload always throws and never returns normally. When either element is null or
 * empty, it logs an error and throws code "99999" with a fixed message instead, and in that branch
 * any given cause is not attached.
 */
package com.ai.bmg.engine.exception;

import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 异常通用工具类
 */
public class AIExtensionExceptionUtils {
    /**
     * log句柄
     */
    private static final Log log = LogFactory.getLog(AIExtensionExceptionUtils.class);
    /**
     * 抛出异常
     *
     * @param code
     * @throws AIExtensionException
     */
    public static void throwException(String[] code) throws AIExtensionException {
        // Indexes 0 and 1 are read directly, so an array shorter than two throws
        // ArrayIndexOutOfBoundsException before any AIExtensionException is built.
        String exceCode = code[0];
        String exceName = code[1];
        // StringUtils.isEmpty rejects null and "" but lets a blank string such as " " through.
        if(!StringUtils.isEmpty(exceCode) && !StringUtils.isEmpty(exceName)) {
            throw new AIExtensionException(exceCode, exceName);
        } else {
            log.error("业务中台异常抛出:异常编码或异常名称不能定义为空");
            throw new AIExtensionException("99999", "业务中台异常抛出:异常编码或异常名称不能定义为空");
        }
    }

    /**
     * 抛出异常
     *
     * @param code
     * @param e    原始异常信息
     * @throws AIExtensionException
     */
    public static void throwException(String[] code, Throwable e) throws AIExtensionException {
        String exceCode = code[0];
        String exceName = code[1];
        if(!StringUtils.isEmpty(exceCode) && !StringUtils.isEmpty(exceName)) {
            throw new AIExtensionException(exceCode, exceName, e);
        } else {
            log.error("业务中台异常抛出:异常编码或异常名称不能定义为空");
            throw new AIExtensionException("99999", "业务中台异常抛出:异常编码或异常名称不能定义为空");
        }
    }

    /**
     * 抛出异常
     *
     * @param code
     * @param map  入参
     * @throws AIExtensionException
     */
    public static void throwException(String[] code, Map<String, String> map) throws AIExtensionException {
        String exceCode = code[0];
        String exceName = code[1];
        if(!StringUtils.isEmpty(exceCode) && !StringUtils.isEmpty(exceName)) {
            // A null map throws NullPointerException here, and an empty map leaves the message
            // unchanged.
            Set<String> keySet = map.keySet();
            if(null != keySet && !keySet.isEmpty()) {
                for (String key : keySet) {
                    // Each key becomes the regex \{key\}, so it matches only the key inside
                    // literal braces; keys should be plain text, since the key itself is read as
                    // regex syntax.
                    String replaceKey = "\\{" + key + "\\}";
                    // replaceAll swaps every occurrence, and quoteReplacement keeps $ or \ in the
                    // value literal; a null value throws NullPointerException. For example, the
                    // map id=42 turns "order {id} failed {id}" into "order 42 failed 42".
                    exceName = exceName.replaceAll(replaceKey, Matcher.quoteReplacement(map.get(key)));
                }
            }

            throw new AIExtensionException(exceCode, exceName);
        } else {
            log.error("业务中台异常抛出:异常编码或异常名称不能定义为空");
            throw new AIExtensionException("99999", "业务中台异常抛出:异常编码或异常名称不能定义为空");
        }
    }

    /**
     * 抛出异常
     *
     * @param code
     * @param map
     * @param e               原始异常信息
     * @throws AIExtensionException
     */
    public static void throwException(String[] code, Map<String, String> map, Throwable e) throws AIExtensionException {
        String exceCode = code[0];
        String exceName = code[1];
        if(!StringUtils.isEmpty(exceCode) && !StringUtils.isEmpty(exceName)) {
            Set<String> keySet = map.keySet();
            if(null != keySet && !keySet.isEmpty()) {
                for (String key : keySet) {
                    String replaceKey = "\\{" + key + "\\}";
                    exceName = exceName.replaceAll(replaceKey, Matcher.quoteReplacement(map.get(key)));
                }
            }

            throw new AIExtensionException(exceCode, exceName, e);
        } else {
            log.error("业务中台异常抛出:异常编码或异常名称不能定义为空");
            throw new AIExtensionException("99999", "业务中台异常抛出:异常编码或异常名称不能定义为空");
        }
    }
}
