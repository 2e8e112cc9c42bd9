/*
 * Groups constants for data status flags, context parameter key names, and extension point type
 * codes.
 */
package com.ai.bmg.engine.bean;

public interface ExtensionConst {
    interface DATA_STATUS{
       String valid = "1";
       String inValid = "0";
    }

    /**
     * These key names match the BmgContext values, except that there is no key for the business
     * identifier.
     */
    interface CONTEXT_KEY_NAME{
        //通用PARAM参数key名称
        String tenantId = "tenantId";
        String bizAbilityId = "bizAbilityId";
        String bizInteractionId = "bizInteractionId";
        String bizInteractionItemId = "bizInteractionItemId";
        String channelId = "channelId";

    }


    interface EXTENSION_TYPE{
        //实现: 1,枚举值: 2,扩展参数：3
        public static Integer IMPL = 1;
        public static Integer ENUM = 2;
        public static Integer TEXT = 3;
    }
}
