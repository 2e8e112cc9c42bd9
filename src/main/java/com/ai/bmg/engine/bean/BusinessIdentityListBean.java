/*
 * Cacheable result wrapping a list of BusinessIdentityBean; callers fill it through the live list
 * the getter returns.
 */
package com.ai.bmg.engine.bean;

import java.util.ArrayList;
import java.util.List;

public class BusinessIdentityListBean extends CachedResultObject {

    private List<BusinessIdentityBean> businessIdentityList = new ArrayList<BusinessIdentityBean>();

	public List<BusinessIdentityBean> getBusinessIdentityList() {
		return businessIdentityList;
	}
	
	/**
	 * Marks this as a real result, so even an empty list unwraps to this object rather than null.
	 */
	public BusinessIdentityListBean(){
		 super.isNullResult=false;
	}
}
