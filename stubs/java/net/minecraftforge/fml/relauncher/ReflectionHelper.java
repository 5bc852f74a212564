// Stand-in for the host: Forge's ReflectionHelper, the two lookups the mod uses.
package net.minecraftforge.fml.relauncher;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectionHelper {

    @SuppressWarnings("unchecked")
    public static <T, E> T getPrivateValue(Class<? super E> classToAccess, E instance, int fieldIndex) {
        try {
            Field field = classToAccess.getDeclaredFields()[fieldIndex];
            field.setAccessible(true);
            return (T) field.get(instance);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Looks the method up by its deobfuscated name, then by its obfuscated one. */
    public static <E> Method findMethod(Class<? super E> clazz, String methodName, String methodObfName, Class<?>... parameterTypes) {
        for (String name : new String[]{methodName, methodObfName}) {
            try {
                Method method = clazz.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException e) {
                // try the other name
            }
        }
        throw new RuntimeException("no method " + methodName + " in " + clazz.getName());
    }
}
