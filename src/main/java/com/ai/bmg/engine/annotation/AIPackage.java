/*
 * Annotation whose single member is an array of package name strings.
 */
package com.ai.bmg.engine.annotation;

public @interface AIPackage {
    String[] packageNames();  //扫描的包名
}
