/*
 * Annotation holding a single busiIdeCode string for the annotated element.
 */
package com.ai.bmg.engine.annotation;

public @interface AITenantExtImpl {
    String busiIdeCode();
}
