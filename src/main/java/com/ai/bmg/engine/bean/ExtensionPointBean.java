/*
 * Holds the data of one extension point: identity and text fields, validity dates and status, its
 * type, the class and reflective Method it refers to, and a default value or default
 * implementation class. Every field is plain and set through a setter after construction, so a new
 * bean has nulls and an id of 0 until it is filled. As a CachedResultObject it records when it was
 * created, for cache aging.
 */
package com.ai.bmg.engine.bean;

import java.lang.reflect.Method;

/**
 * 扩展点数据对应的基本Bean
 */
public class ExtensionPointBean extends CachedResultObject{
    /**
     * This is a primitive long, so an unset id reads as 0 rather than null.
     */
    private long extensionId;
    private String extensionName;
    private String extensionDescription;
    private String extensionCode;
    private String groupCode;
    private String need;
    private String implDesc;
    private Class extensionClass;
    private String remarks;
    /**
     * Dates are kept as raw strings; no parsing or range check happens here.
     */
    private String validDate;
    private String expireDate;
    /**
     * ExtensionConst.DATA_STATUS defines the strings "1" for valid and "0" for invalid.
     */
    private String dataStatus;
    /**
     * Boxed Integer, so it may be null; ExtensionConst.EXTENSION_TYPE gives 1 for implementation,
     * 2 for enum value and 3 for extension parameter.
     */
    private Integer extensionType;
    /**
     * A java.lang.reflect.Method that this bean stores but never invokes.
     */
    private Method extensionMethod;
    /**
     * The default value and the default implementation class are separate fields; this class does
     * not decide which one applies.
     */
    private String defaultValue;
    private Class defaultImplClass;

    public ExtensionPointBean(){
        // A point built from its row is a real result, not a cached miss.
        super.isNullResult=false;
    }

    public long getExtensionId() {
        return this.extensionId;
    }

    public String getExtensionName() {
        return extensionName;
    }

    public String getExtensionDescription() {
        return extensionDescription;
    }

    public String getExtensionCode() {
        return extensionCode;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getNeed() {
        return need;
    }

    public String getImplDesc() {
        return implDesc;
    }

    public Class getExtensionClass() {
        return extensionClass;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getValidDate() {
        return validDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public Integer getExtensionType() {
        return extensionType;
    }

    public Method getExtensionMethod() {
        return extensionMethod;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public Class getDefaultImplClass() {
        return defaultImplClass;
    }

    public void setExtensionId(long extensionId) {
        this.extensionId = extensionId;
    }

    public void setExtensionName(String extensionName) {
        this.extensionName = extensionName;
    }

    public void setExtensionDescription(String extensionDescription) {
        this.extensionDescription = extensionDescription;
    }

    public void setExtensionCode(String extensionCode) {
        this.extensionCode = extensionCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setNeed(String need) {
        this.need = need;
    }

    public void setImplDesc(String implDesc) {
        this.implDesc = implDesc;
    }

    public void setExtensionClass(Class extensionClass) {
        this.extensionClass = extensionClass;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }

    public void setExtensionType(Integer extensionType) {
        this.extensionType = extensionType;
    }

    public void setExtensionMethod(Method extensionMethod) {
        this.extensionMethod = extensionMethod;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setDefaultImplClass(Class defaultImplClass) {
        this.defaultImplClass = defaultImplClass;
    }
}
