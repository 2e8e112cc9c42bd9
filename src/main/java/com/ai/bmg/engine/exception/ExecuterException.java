/*
 * Constant {code, message} pairs for AIExtensionExceptionUtils.throwException, which reads index 0
 * as the code and index 1 as the message.
 */
package com.ai.bmg.engine.exception;

public interface ExecuterException {

    /**
     * 入参TenantId信息丢失
     */
    //*固定异常编码,请勿修改**/
    String[] tenantIdNotFound = {"TenantId not found","未找到租户信息!"};

    String[] bizAbilityIdNotFound = {"bizAbilityId not found","未找到商业能力编号!"};

    String[]  tenantAbilityExtensionNotFound = {"tenantAbilityExtensionNotFound not found","未查询到该租户该业务能力的扩展点信息，包括扩展点的缺省实现!"};
}
