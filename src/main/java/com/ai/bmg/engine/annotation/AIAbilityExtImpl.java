/*
 * Annotation holding a single abiCode string for the annotated element.
 */
package com.ai.bmg.engine.annotation;

public @interface AIAbilityExtImpl {
    String abiCode();
}
