/*
 * Loads extension point and tenant-specific implementation metadata from the database and caches
 * it in one shared Hashtable. inquiryTenantAbilityExtensionPoint looks in the cache first. On a
 * miss it queries the tenant row, then the extension point, which has its own cache entry keyed by
 * the bare extension code, and joins the two into one ExtensionImplementBean. Entries are reused
 * until their cached duration reaches VALID_DURATION. The class also builds DMN variables from the
 * context and the business arguments, and it owns the DMN engine that parses tenant decision XML
 * here and evaluates it in the executer.
 */
package com.ai.bmg.engine.executer;

import com.ai.bmg.engine.bean.BmgContext;
import com.ai.bmg.engine.bean.CachedResultObject;
import com.ai.bmg.engine.bean.ExtensionConst;
import com.ai.bmg.engine.bean.ExtensionImplementBean;
import com.ai.bmg.engine.bean.ExtensionPointBean;
import com.ai.bmg.engine.util.ExtensionMethodUtil;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.camunda.bpm.dmn.engine.DmnDecision;
import org.camunda.bpm.dmn.engine.DmnEngine;
import org.camunda.bpm.dmn.engine.DmnEngineConfiguration;

public class ExtensionMetadataHelper {
	
	private static final Log log = LogFactory.getLog(ExtensionMetadataHelper.class);
	// 默认超时时间5分钟
	static long VALID_DURATION = 5 * 60 * 1000;
	
	
	/**
	 * Implementation entries are keyed by prefix, tenant, ability and code, for example
	 * "ExtensionPoint|7|3|CODE". Point entries use only the code, so each point is shared by all
	 * tenants.
	 */
	static String EXTENSION_POINT_KEY = "ExtensionPoint|";
	
	/**
	 * The engine is built once and used by all callers, both for parsing decisions here and for
	 * evaluating them in the executer.
	 */
	public static DmnEngine dmnEngine = DmnEngineConfiguration.createDefaultDmnEngineConfiguration().buildEngine();
	
	/**
	 * Entries never expire on their own. A stale entry is replaced only when the same key is
	 * looked up again after VALID_DURATION.
	 */
	private static Hashtable<String, CachedResultObject> metadataCachedMap = new Hashtable<String, CachedResultObject>();
	
	/**
	 * The keys put here are the input names a tenant's decision table can reference.
	 */
	public static void variablesFromBmgContext( Map<String, Object> variables) {
		String tenantString = BmgContext.getTenantId();
		// Each context value is added only when set and non-empty, so decision table inputs may be
		// absent rather than blank.
		if(StringUtils.isNotEmpty(tenantString)) {
			variables.put("tenantId", tenantString);
		}
		String bizAbilityString = BmgContext.getBizAbilityId();
		if(StringUtils.isNotEmpty(bizAbilityString)) {
			variables.put("bizAbilityId", bizAbilityString);
		}
		
		String channelId = BmgContext.getChannelId();
		if(StringUtils.isNotEmpty(channelId)) {
			variables.put("channelId", channelId);
		}
		
		String bizInteractionId = BmgContext.getBizInteractionId();
		if(StringUtils.isNotEmpty(bizInteractionId)) {
			variables.put("bizInteractionId", bizInteractionId);
		}
		
		String bizInteractionItemId = BmgContext.getBizInteractionItemId();
		if(StringUtils.isNotEmpty(bizInteractionItemId)) {
			variables.put("bizInteractionItemId", bizInteractionItemId);
		}
	}
	
	public static<L> void variablesFromBizParas( Map<String, Object> variables, Method extensionMethod, L... businessParas) {
		// Each business parameter is stored under the name of the extension method's parameter at
		// its position; the names are kept by compiling with -parameters.
		Parameter[] parameters = extensionMethod.getParameters();
		// The loop runs over the supplied arguments, not over the method's declared parameters.
		for(int i = 0; i < businessParas.length; i++) {
			variables.put(parameters[i].getName(), businessParas[i]);
		}		
	}
	
	/**
	 * On a cache miss the tenant row is always read again. The point metadata comes from its own
	 * cache while that entry is fresh, and otherwise from the database.
	 */
	public static ExtensionImplementBean inquiryTenantAbilityExtensionPoint(Long tenantId, Long bizAbilityId, 
			String extensionCode) throws ClassNotFoundException, NoSuchMethodException, SQLException, IOException{
		//inquiry implement information by tenant and bizAbility and extension code
		String tenantAbilityExtensionCachedKey = EXTENSION_POINT_KEY + tenantId.toString()+"|"+bizAbilityId+"|"+extensionCode; 
		ExtensionImplementBean extensionImplementBean = 
				(ExtensionImplementBean) metadataCachedMap.get(tenantAbilityExtensionCachedKey);
		// The cache only holds an entry under this prefixed key when it is an implementation bean,
		// which makes the cast hold.
		if(extensionImplementBean != null && extensionImplementBean.calcCachedDuration() < VALID_DURATION) {
			return (ExtensionImplementBean) extensionImplementBean.returnActualObject();
		}

		// When the tenant has no row, this returns an empty bean that is not marked custom, so
		// execution falls back to the point's default implementation class.
		extensionImplementBean = queryTenantAbilityExtensionImplementFromDB(tenantId,bizAbilityId,extensionCode) ;
		//inquiry extensionPoint information by extension code
		String extensionCachedKey = extensionCode; 
		ExtensionPointBean extensionPointBean = (ExtensionPointBean) metadataCachedMap.get(extensionCachedKey);
		if(extensionPointBean != null && extensionPointBean.calcCachedDuration() < VALID_DURATION) {
			extensionPointBean =  (ExtensionPointBean) extensionPointBean.returnActualObject();
			// The cached point is attached to a newly read tenant bean, and that combination is
			// cached under the tenant key.
			extensionImplementBean.setExtensionPointBean(extensionPointBean);
			metadataCachedMap.put(tenantAbilityExtensionCachedKey, extensionImplementBean);
			return extensionImplementBean;
		}
		extensionPointBean = queryExtensionPointByExtensionCodeFromDB(extensionCode) ;
		// A code with no point is not cached, so a later read queries again.
		if (null==extensionPointBean) {
			// The tenant bean that was just read is discarded and neither key is written.
			return null;
		}
		extensionImplementBean.setExtensionPointBean((ExtensionPointBean) extensionPointBean.returnActualObject());
		// The point is stored under its code and the joined bean under the tenant key. Both
		// entries therefore start their validity window at this lookup.
		metadataCachedMap.put(extensionCachedKey, extensionPointBean);
		metadataCachedMap.put(tenantAbilityExtensionCachedKey, extensionImplementBean);
		return extensionImplementBean;
	}

	// 按src/main/resources/bmg.properties中的url、user、password连接数据库
	static Connection getConnection() throws SQLException, IOException {
		Properties settings = new Properties();
		try (InputStream in = ExtensionMetadataHelper.class.getResourceAsStream("/bmg.properties")) {
			settings.load(in);
		}
		return DriverManager.getConnection(settings.getProperty("url"), settings);
	}

	private static ExtensionPointBean queryExtensionPointByExtensionCodeFromDB(String extensionCode) throws ClassNotFoundException, NoSuchMethodException, SQLException, IOException{
		StringBuilder sql = new StringBuilder();
		// The left join fetches the enum code flagged as default, if there is one. Only the first
		// returned row is read.
		sql.append("select t.EXTENSION_CODE, t.EXTENSION_CLASS, t.EXTENSION_TYPE, t.METHOD_NAME, t.METHOD_PARAMS, a.EXTENSION_ENUM_CODE as DEFAULT_VALUE from BP_ACTIVITY_EXTENSION t")
			.append(" left join BP_EXTENSION_ENUM a on t.extension_code = a.extension_code and a.extension_default_flag = '1' and a.data_status = '1'")
			.append(" where t.data_status = '1' and t.EXTENSION_CODE=?");
		
		ExtensionPointBean bean = new ExtensionPointBean();
		String defaultValue, extensionClassName, methodName, paramString;
		try (Connection conn = getConnection(); PreparedStatement ps = conn.prepareStatement(sql.toString())) {
			ps.setString(1, extensionCode);
			ResultSet rs = ps.executeQuery();
			if (!rs.next()) {
				return null;
			}
			bean.setExtensionCode(rs.getString("EXTENSION_CODE"));
			bean.setExtensionType(rs.getInt("EXTENSION_TYPE"));
			// defaultString turns SQL NULL into "", which allows the emptiness checks after the
			// try block to replace null checks.
			defaultValue = StringUtils.defaultString(rs.getString("DEFAULT_VALUE"));
			extensionClassName = StringUtils.defaultString(rs.getString("EXTENSION_CLASS"));
			methodName = StringUtils.defaultString(rs.getString("METHOD_NAME"));
			// METHOD_PARAMS may stay null, and toArgs treats a blank value as a method with no
			// parameters.
			paramString = rs.getString("METHOD_PARAMS");
		}
		bean.setDefaultValue(defaultValue);
		
		// The method is resolved only when both a class name and a method name are set. Otherwise
		// getExtensionMethod stays unset and doExecute invokes nothing.
		if (!extensionClassName.isEmpty()) {
			Class extensionClass = Class.forName(extensionClassName);
			bean.setExtensionClass(extensionClass);
			if (!methodName.isEmpty()) {
				//parse paramString to Class[]
				Method extensionMethod =ExtensionMethodUtil.getClassMethod(extensionClass, methodName, paramString);
				bean.setExtensionMethod(extensionMethod);
			}
		}
		
		// 实现类扩展点的缺省值即缺省实现类名
		if (ExtensionConst.EXTENSION_TYPE.IMPL.equals(bean.getExtensionType()) && !defaultValue.isEmpty()) {
			// For an IMPL point, the default value is a fully qualified class name. For example, a
			// DEFAULT_VALUE of "a.b.Impl" becomes the class used when no tenant override or table
			// answer applies.
			bean.setDefaultImplClass(Class.forName(defaultValue));
		}
		
		return bean;
	}
	
	private static ExtensionImplementBean queryTenantAbilityExtensionImplementFromDB(Long tenantId,Long bizAbilityId,String extensionCode) throws ClassNotFoundException, SQLException, IOException{
		ExtensionImplementBean extensionImplementBean = new ExtensionImplementBean();
		String sql = "select IMPL_CLASS, DECISION_XML, EXTENSION_ENUM_CODE, EXTENSION_DOCUMENT_CONTENT from BP_TENANT_ABILITY_EXTENSION"
				+ " where TENANT_ID=? and BIZ_ABILITY_ID=? and EXTENSION_CODE=? and DATA_STATUS=?";
		String implClass, decisionXml;
		// Rows are filtered by DATA_STATUS equal to ExtensionConst.DATA_STATUS.valid, so rows with
		// any other status count as absent.
		try (Connection conn = getConnection(); PreparedStatement ps = conn.prepareStatement(sql)) {
			ps.setLong(1, tenantId);
			ps.setLong(2, bizAbilityId);
			ps.setString(3, extensionCode);
			ps.setString(4, ExtensionConst.DATA_STATUS.valid);
			ResultSet rs = ps.executeQuery();
			// 租户没有配置时不是定制，执行缺省实现
			if (!rs.next()) {
				return extensionImplementBean;
			}
			implClass = StringUtils.defaultString(rs.getString("IMPL_CLASS"));
			decisionXml = StringUtils.defaultString(rs.getString("DECISION_XML"));
			extensionImplementBean.setExtensionEnumCode(rs.getString("EXTENSION_ENUM_CODE"));
			extensionImplementBean.setExtensionDocumentContent(rs.getString("EXTENSION_DOCUMENT_CONTENT"));
		}

		// Any row that matches marks the bean custom, whether or not it names a class or a
		// decision table.
		extensionImplementBean.setCustom(true);
		extensionImplementBean.setBeforeMethodName(null);
		extensionImplementBean.setAfterMethodName(null);
		extensionImplementBean.setReplaceMethodName(null);

		if (!decisionXml.isEmpty()) {
			InputStream inputStream = IOUtils.toInputStream(decisionXml, StandardCharsets.UTF_8);
			// The extension code is passed as the decision key, so the XML must contain a decision
			// with that id.
			DmnDecision decision = dmnEngine.parseDecision(extensionCode, inputStream);
			// 设置决策表
			extensionImplementBean.setDecision(decision);
		}
		
		if (!implClass.isEmpty()) {
			// The class is loaded right away, so a class name that cannot be found fails the whole
			// lookup with ClassNotFoundException.
			extensionImplementBean.setExtensionImplClass(Class.forName(implClass));
		}
		
		
		return extensionImplementBean;
	}

}
