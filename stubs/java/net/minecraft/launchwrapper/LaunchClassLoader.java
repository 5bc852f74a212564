// Stand-in for the host: LaunchWrapper's class loader. It defines the game's classes itself, passing each
// through the Mixin transformer, and leaves the JDK, the libraries and the launcher to its parent.
package net.minecraft.launchwrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class LaunchClassLoader extends URLClassLoader {

    /**
     * The exclusions are fixed here, while LaunchWrapper builds its list at run time through
     * addClassLoaderExclusion and sends a name with no matching prefix to its own findClass.
     */
    private static final String[] PARENT_PACKAGES = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "com.google.",
            "org.objectweb.", "org.spongepowered.", "net.minecraft.launchwrapper.", "org.junit.", "junit.",
            "org.hamcrest.", "org.apache.maven."};

    IMixinTransformer transformer;

    LaunchClassLoader(URL[] classPath, ClassLoader parent) {
        super(classPath, parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        for (String prefix : PARENT_PACKAGES) {
            if (name.startsWith(prefix)) {
                return super.loadClass(name, resolve);
            }
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                byte[] bytes = getClassBytes(name);
                if (transformer != null) {
                    bytes = transformer.transformClassBytes(name, name, bytes);
                }
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) {
                resolveClass(loaded);
            }
            return loaded;
        }
    }

    /**
     * A class file that cannot be found raises ClassNotFoundException in this stub, while
     * LaunchWrapper's getClassBytes returns null for it.
     */
    byte[] getClassBytes(String name) throws ClassNotFoundException {
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }
}
