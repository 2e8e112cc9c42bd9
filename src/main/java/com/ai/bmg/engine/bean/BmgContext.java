/*
 * Holds per-thread context strings (tenant, ability, identifier, interaction, interaction item,
 * channel) in static ThreadLocals, so code deeper in a call can read them without passing
 * parameters. Each setter affects only the calling thread. Nothing here removes a value, so a
 * value stays on that thread until it is set again, which matters when a pool reuses threads.
 */
package com.ai.bmg.engine.bean;

/**
 * 调用上下文，传递用到的id作为判断选择扩展点的数据支持，比如租户id，业务能力id，业务交互id，业务交互明细id
 */
public class BmgContext {

    /**
     * 租户id
     */
    private static ThreadLocal<String> tenantId=new ThreadLocal<String>();

    /**
     * 业务能力id
     */
    private static ThreadLocal<String> bizAbilityId= new ThreadLocal<String>();

    /**
     * 业务身份编码
     */
    private static ThreadLocal<String> bizIdentifierId= new ThreadLocal<String>();

    /**
     * 业务交互id
     */
    private static ThreadLocal<String> bizInteractionId= new ThreadLocal<String>();

    /**
     * 业务交互明细id
     */
    private static ThreadLocal<String> bizInteractionItemId= new ThreadLocal<String>();
    
    /**
     * 渠道id
     */
    private static ThreadLocal<String> channelId= new ThreadLocal<String>();

    /**
     * Call this on the same thread that later reads the value; a get on another thread returns
     * that thread's own value or null.
     */
    public static void setTenantId(String tenant){
        tenantId.set(tenant);
    }

    public static String getTenantId(){
        return tenantId.get();
    }

    public static void setBizAbilityId(String bizAbility){
        bizAbilityId.set(bizAbility);
    }

    public static String getBizAbilityId(){
        return bizAbilityId.get();
    }
    
    public static void setBizIdentifierId(String bizIdentifier){
        bizIdentifierId.set(bizIdentifier);
    }

    /**
     * Reads the value stored by setBizIdentifierId, and returns null on a thread where it was
     * never set.
     */
    public static String getBbizIdentifierId(){
        return bizIdentifierId.get();
    }

    public static void setBizInteractionId(String bizInteraction){
        bizInteractionId.set(bizInteraction);
    }

    public static String getBizInteractionId(){
        return bizInteractionId.get();
    }

    public static void setBizInteractionItemId(String bizInteractionItem){
        bizInteractionItemId.set(bizInteractionItem);
    }

    public static String getBizInteractionItemId(){
        return bizInteractionItemId.get();
    }
    
    public static void setChannelId(String channel){
    	channelId.set(channel);
    }
    
    public static String getChannelId(){
    	return channelId.get();
    }
}
