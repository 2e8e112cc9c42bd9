/*
 * Resolves and runs an extension point for the tenant and business ability held in BmgContext.
 * execute reads both ids from the context and turns a non-numeric id into 0. It fetches the
 * extension's metadata from ExtensionMetadataHelper, which caches it, and then branches on the
 * point's type. An IMPL point is run by doExecute, which chooses the implementation class in one
 * of three ways: the tenant's configured class, a DMN decision table, or the point's default
 * class. It then calls the matching method reflectively. ENUM and TEXT points return stored values
 * instead of running code.
 */
package com.ai.bmg.engine.executer;

import com.ai.bmg.engine.bean.BmgContext;
import com.ai.bmg.engine.bean.ExtensionConst;
import com.ai.bmg.engine.bean.ExtensionImplementBean;
import com.ai.bmg.engine.exception.AIExtensionExceptionUtils;
import com.ai.bmg.engine.exception.ExecuterException;
import com.alibaba.fastjson.JSON;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.camunda.bpm.dmn.engine.DmnDecision;
import org.camunda.bpm.dmn.engine.DmnDecisionTableResult;

public class AIExtensioinExecuter {
	
	
	private static final Log log = LogFactory.getLog(AIExtensioinExecuter.class);
	
	
	/** 
	 * 执行扩展点
	 * 
	 * extensionCode, 扩展点编码 
	 * 
	 */
	@SuppressWarnings("unchecked")
	public static <L,R> R execute(String extensionCode,L... businessParas) throws Exception {
		//find current tenant
		String tenantString = BmgContext.getTenantId(); 
	
		// A missing or empty tenant id is logged and reported through AIExtensionExceptionUtils
		// before any metadata lookup is made.
		if(tenantString==null || StringUtils.isEmpty(tenantString)) {
			log.error("In execute, tenant id must be set!");
			AIExtensionExceptionUtils.throwException(ExecuterException.tenantIdNotFound);
		}
		// The id is trimmed and parsed, so " 42 " becomes 42. Text such as "abc" cannot be parsed
		// and gives null, which is replaced by 0 below.
		Long tenantId=parseLongOrNull(tenantString);
		if(tenantId == null){
			tenantId = 0L;
		}
		String  bizAbilityString=BmgContext.getBizAbilityId();
		
		if(bizAbilityString==null || StringUtils.isEmpty(bizAbilityString)) {
			log.error("In execute, bizAbilityString id must be set!");
			AIExtensionExceptionUtils.throwException(ExecuterException.bizAbilityIdNotFound);
		}
		
		// The ability id is parsed the same way as the tenant id, with unparseable text falling
		// back to 0. The lookup then uses the key tenant|ability|code.
		Long bizAbilityId=parseLongOrNull(bizAbilityString);
		if(bizAbilityId == null){
			bizAbilityId = 0L;
		}
		//inquiry from cache, whether extension point is existing or not;
		ExtensionImplementBean extensionImplementBean = 
				ExtensionMetadataHelper.inquiryTenantAbilityExtensionPoint(tenantId, bizAbilityId,extensionCode);
		//check wether result is found or not
		if(extensionImplementBean==null) {
			log.error("In execute, extensionPoint information not found! + extensionCode:" + extensionCode);
			AIExtensionExceptionUtils.throwException(ExecuterException.tenantAbilityExtensionNotFound);
		}
		
		log.debug("extensionImplement:"+ JSON.toJSONString(extensionImplementBean));
		// The type comes from the shared extension point bean, not from the tenant row. The tenant
		// row only supplies the enum code or document text returned below.
		Integer extensionType = extensionImplementBean.getExtensionPointBean().getExtensionType();
		if(extensionType == ExtensionConst.EXTENSION_TYPE.IMPL){
			return doExecute(extensionImplementBean,businessParas);
		}else if(extensionType == ExtensionConst.EXTENSION_TYPE.ENUM){
			if(extensionImplementBean != null){
				return  (R) extensionImplementBean.getExtensionEnumCode();
			}else{
				return null;
			}
		}else if(extensionType == ExtensionConst.EXTENSION_TYPE.TEXT){
			if(extensionImplementBean != null){
				return  (R) extensionImplementBean.getExtensionDocumentContent();
			}else{
				return null;
			}
		}

		// A type other than IMPL, ENUM or TEXT returns null.
		return null;
	}

	// 解析数字编号，无法解析时返回null
	private static Long parseLongOrNull(String value) {
		// Null stays null so that the caller can apply its own default.
		if (value == null) {
			return null;
		}
		try {
			return Long.valueOf(value.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

    @SuppressWarnings("unchecked")
	private static <L,R> R doExecute(ExtensionImplementBean extensionImplement, L... businessParas)
			throws ClassNotFoundException, InstantiationException, IllegalAccessException,
			InvocationTargetException, NoSuchMethodException {
		// exeClass is settled in priority order: the tenant's impl class, then the decision
		// table's answer, then the point's default implementation class.
		Object object=null;
		Class exeClass=null;
		// Only beans built from an existing tenant row are custom. Other beans go straight to the
		// default class.
		if (extensionImplement.isCustom()) {
			exeClass = extensionImplement.getExtensionImplClass();
			if (null==exeClass) {// 动态决策表
				// 准备参数
				DmnDecision decision = extensionImplement.getDecision();
				// Decision inputs combine the context ids with the business arguments, each stored
				// under its method parameter name.
				Map<String, Object> variables = new HashMap<>();
				
				// 从BMG上下文中获得变量
				ExtensionMetadataHelper.variablesFromBmgContext(variables);
				
				// 从业务逻辑的参数中获得变量
				ExtensionMetadataHelper.variablesFromBizParas(variables,
						extensionImplement.getExtensionPointBean().getExtensionMethod(), businessParas);
				
				// 执行决策表，假定结果只有一行，一个列
				DmnDecisionTableResult result=ExtensionMetadataHelper.dmnEngine
						.evaluateDecisionTable(decision, variables);
				if (null!=result) {
					// The table is assumed to yield exactly one row with one column, and that
					// single entry is a fully qualified class name loaded with Class.forName.
					String implClassName=result.getSingleResult().getSingleEntry();
					exeClass=Class.forName(implClassName);
				}
			}
		}

		// 没有通过动态决策表找到实现类时使用默认实现类
		if (null==exeClass) {
			exeClass=extensionImplement.getExtensionPointBean().getDefaultImplClass();
		}
		
		// A new instance is created on every call, so the implementation class needs an accessible
		// no-argument constructor.
		Object exeInstance = exeClass.newInstance();
		Method extensionMethod = extensionImplement.getExtensionPointBean().getExtensionMethod();
		if (null != extensionMethod) {
			Class[] args = extensionMethod.getParameterTypes();
			// The method is found on the chosen class by the declared name and parameter types of
			// the extension point method. The implementation therefore has to declare a public
			// method with the same signature.
			Method exeMethod = exeClass.getMethod(extensionMethod.getName(), args);
			// businessParas is passed as the argument array, so the caller must supply the
			// arguments in the order of the extension method's parameters.
			object = exeMethod.invoke(exeInstance, businessParas);
			if (null != object) {
			return (R)object;
			}
		}
		// A null result is returned both when the point has no extension method and when the
		// invoked method returns null.
		return null;
	}
	
	
	
}
