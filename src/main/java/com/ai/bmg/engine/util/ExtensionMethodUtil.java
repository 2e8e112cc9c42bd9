/*
 * Turns a stored parameter description into a Class[] and uses it to look up a public method by
 * name. The method's class can be given either by name or as a Class.
 */
package com.ai.bmg.engine.util;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ExtensionMethodUtil {
    /**
     * Each comma-separated entry has the form "name type", and the second token is loaded with
     * Class.forName. For example, "a java.lang.String, b java.lang.Integer" gives [String,
     * Integer].
     */
    public static Class[] toArgs(String parameterString)  throws ClassNotFoundException {
        // Pairs are separated by commas and each pair is split on whitespace; an empty string
        // lists no parameters.
        String[] paramPairs = StringUtils.isBlank(parameterString) ? new String[0] : parameterString.split(",");

        List<Class> argList = new ArrayList<Class>();
        for (String paramPair: paramPairs) {

           // Surrounding spaces are trimmed before splitting, so an entry such as " a
           // java.lang.String" still gives the type as its second token.
           String[] argString =  paramPair.trim().split("\\s+");
           String argClassTypeName = argString[1].trim();
           Class arg = Class.forName(argClassTypeName);
           argList.add(arg);

        }
        return argList.toArray(new Class[0]);

    }

    public static Method getClassMethod(String className, String methodName, String parameterString)throws ClassNotFoundException, NoSuchMethodException {
        Class extensionClass = Class.forName(className);
        Class[] args = toArgs(parameterString);
        // getMethod finds only public methods, including inherited ones.
        return extensionClass.getMethod(methodName, args);
    }

    /**
     * This overload takes the class directly. The helper that reads extension metadata from the
     * database uses it after loading the class itself.
     */
    public static Method getClassMethod(Class aClass, String methodName, String parameterString)throws ClassNotFoundException, NoSuchMethodException {
        Class[] args = toArgs(parameterString);
        return aClass.getMethod(methodName, args);
    }
}
