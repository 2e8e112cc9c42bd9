package com.ai.bmg.engine.bean;

/**
 * 业务身份，BusinessIdentityListBean的元素
 */
public class BusinessIdentityBean {
}
