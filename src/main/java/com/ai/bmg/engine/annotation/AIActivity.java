/*
 * Annotation pairing a code and name with a service code and an extension class.
 */
package com.ai.bmg.engine.annotation;

public @interface AIActivity {
    String code();
    String name();
    String  serviceCode();
    Class<?> extensionClasses();
}
