/*
 * Annotation that attaches a code and a display name to an element.
 */
package com.ai.bmg.engine.annotation;

public @interface AIAbility {
	String code();
    String name();
}
