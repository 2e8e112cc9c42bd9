package com.ai.bmg.engine.annotation;

public @interface AIExtension {
    String code() ;

    //扩展点名称
    String name();

    //业务身份编码
    String group();

    //业务身份名称
    String groupName();

    //扩展点说明
    String implDesc();

    //扩展点实现，如果是枚举或参数，描述到枚举参数级别
    String[] enumValue();

    /**
     * Only 1, 2 and 3 are meaningful here, matching ExtensionConst.EXTENSION_TYPE.
     */
    public int type();// 扩展点类型：实现: 1,枚举值: 2,扩展参数：3
}
