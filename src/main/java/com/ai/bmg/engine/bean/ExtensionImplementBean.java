/*
 * Describes one chosen implementation of an extension point for a business identity: the
 * implementing class or enum code, document content, method names for before, after and replace
 * hooks, a Camunda DMN decision, and a link back to its ExtensionPointBean. It is a mutable holder
 * filled through setters. As a CachedResultObject it carries a creation time used to age cache
 * entries, and it always reports itself as a real result.
 */
package com.ai.bmg.engine.bean;

import org.camunda.bpm.dmn.engine.DmnDecision;

public class ExtensionImplementBean  extends CachedResultObject {
	    /**
	     * Starts false, so an instance counts as non-custom until setCustom(true) is called.
	     */
	    private boolean isCustom = false;
	    private String businessIdentityCode;
	    private String extensionEnumCode;
	    /**
	     * Raw Class type; nothing here checks that it implements the point's extension class.
	     */
	    private Class extensionImplClass;
	    private String extensionDocumentContent;
	    /**
	     * Only method names are kept, not Method objects, and any of the three may stay null.
	     */
	    private String beforeMethodName;
	    private String afterMethodName;
	    private String replaceMethodName;

	    /**
	     * Held as a parsed DMN decision; this bean only stores it and does not evaluate it.
	     */
	    private DmnDecision decision;
	    private ExtensionPointBean extensionPointBean;

	    public ExtensionImplementBean(){
	        // A built implementation is a real result, custom or not.
	        super.isNullResult=false;
	    }

	    public boolean isCustom() {
	        return isCustom;
	    }

	    public String getBusinessIdentityCode() {
	        return businessIdentityCode;
	    }

	    public String getExtensionEnumCode() {
	        return extensionEnumCode;
	    }

	    public Class getExtensionImplClass() {
	        return extensionImplClass;
	    }
	    
	    public String getExtensionDocumentContent() {
	    	return extensionDocumentContent;
	    }
	    
	    public String getBeforeMethodName() {
	    	return beforeMethodName;
	    }
	    
	    public String getAfterMethodName() {
	    	return afterMethodName;
	    }
	    
	    public String getReplaceMethodName() {
	    	return replaceMethodName;
	    }

	    public DmnDecision getDecision() {
	        return decision;
	    }

	    public ExtensionPointBean getExtensionPointBean() {
	        return extensionPointBean;
	    }

	    public void setCustom(boolean custom) {
	        isCustom = custom;
	    }

	    public void setBusinessIdentityCode(String businessIdentityCode) {
	        this.businessIdentityCode = businessIdentityCode;
	    }

	    public void setExtensionEnumCode(String extensionEnumCode) {
	        this.extensionEnumCode = extensionEnumCode;
	    }

	    public void setExtensionImplClass(Class extensionImplClass) {
	        this.extensionImplClass = extensionImplClass;
	    }
	    
	    public void setExtensionDocumentContent(String extensionDocumentContent) {
	    	this.extensionDocumentContent = extensionDocumentContent;
	    }
	    
	    public void setBeforeMethodName(String beforeMethodName) {
	    	this.beforeMethodName = beforeMethodName;
	    }
	    
	    public void setAfterMethodName(String afterMethodName) {
	    	this.afterMethodName = afterMethodName;
	    }
	   
	    public void setReplaceMethodName(String replaceMethodName) {
	    	this.replaceMethodName = replaceMethodName;
	    }

	    public void setDecision(DmnDecision decision) {
	        this.decision = decision;
	    }

	    public void setExtensionPointBean(ExtensionPointBean extensionPointBean) {
	        this.extensionPointBean = extensionPointBean;
	    }

}
