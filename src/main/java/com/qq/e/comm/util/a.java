/*
 * Reports whether an adapter's own class declares a no-argument onRenderFail or onRenderSuccess
 * method. Each reflective lookup is stored in a static map, so later checks for the same class and
 * method skip reflection. A null adapter returns false.
 */
package com.qq.e.comm.util;

import java.util.HashMap;
import java.util.Map;

public class a {
    private static final Map<String, Boolean> methodCache = new HashMap<String, Boolean>();

    private static boolean hasDeclaredMethod(Class clz, String name, Class... parameterTypes) {
        // The key is the class name, then #, then the method name, then each parameter type after
        // an underscore, for example "com.x.Foo#onRenderFail".
        String key = "";
        if (clz != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(clz.getName());
            sb.append("#");
            sb.append(name);
            for (Class paramType : parameterTypes) {
                sb.append("_");
                sb.append(paramType.getName());
            }
            key = sb.toString();
        }
        
        Boolean v = methodCache.get(key);
        if (v != null) {
            // A cached false also returns here without repeating the reflective lookup.
            return Boolean.TRUE.equals(v);
        }

        try {
            // getDeclaredMethod finds only methods declared in this class itself, not inherited
            // ones.
            clz.getDeclaredMethod(name, parameterTypes);
            methodCache.put(key, true);
            return true;
        } catch (NoSuchMethodException e) {
            methodCache.put(key, false);
            return false;
        }
    }

    public static boolean a(Object adapter) {
        if (adapter == null) {
            return false;
        }
        return hasDeclaredMethod(adapter.getClass(), "onRenderFail");
    }
    
    public static boolean b(Object adapter) {
        if (adapter == null) {
            return false;
        }
        return hasDeclaredMethod(adapter.getClass(), "onRenderSuccess");
    }
}
