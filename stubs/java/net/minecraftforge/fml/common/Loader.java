// Stand-in for the host: Forge's mod loader. For one side it finds the @Mod classes on the class path,
// creates each, fills its @SidedProxy fields and fires the four lifecycle events in order.
package net.minecraftforge.fml.common;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraftforge.fml.common.event.FMLConstructionEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

public class Loader {

    /**
     * This list holds the mod instances themselves, whereas Forge's loader keeps ModContainer
     * objects.
     */
    private static final List<Object> mods = new ArrayList<Object>();

    public static List<Object> getMods() {
        return mods;
    }

    /** side is CLIENT or SERVER */
    public static void loadMods(String side) throws Throwable {
        ClassLoader loader = Loader.class.getClassLoader();
        for (String className : findModClasses()) {
            Class<?> modClass = Class.forName(className, true, loader);
            for (Field field : modClass.getDeclaredFields()) {
                SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                if (proxy != null) {
                    String proxyClass = "CLIENT".equals(side) ? proxy.clientSide() : proxy.serverSide();
                    field.setAccessible(true);
                    field.set(null, Class.forName(proxyClass, true, loader).getConstructor().newInstance());
                }
            }
            mods.add(modClass.getConstructor().newInstance());
        }
        // Only these four lifecycle events are fired, whereas Forge also fires later ones such as
        // FMLLoadCompleteEvent.
        fire(new FMLConstructionEvent());
        fire(new FMLPreInitializationEvent());
        fire(new FMLInitializationEvent());
        fire(new FMLPostInitializationEvent());
    }

    private static void fire(Object event) throws Throwable {
        for (Object mod : mods) {
            for (Method method : mod.getClass().getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(mod, event);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
            }
        }
    }

    /** The classes annotated with @Mod in the class path's folders, read without loading them. */
    private static TreeSet<String> findModClasses() throws IOException {
        final String modDescriptor = Type.getDescriptor(Mod.class);
        final TreeSet<String> found = new TreeSet<String>();
        // Entries that are not folders, such as jar files, are skipped, so only mods compiled into
        // class-path folders are found, whereas Forge also discovers mods packed in jar files.
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            Path root = Paths.get(entry);
            if (!Files.isDirectory(root)) {
                continue;
            }
            List<Path> classFiles;
            try (Stream<Path> files = Files.walk(root)) {
                classFiles = files.filter(path -> path.toString().endsWith(".class")).collect(Collectors.toList());
            }
            for (Path classFile : classFiles) {
                try (InputStream in = Files.newInputStream(classFile)) {
                    final ClassReader reader = new ClassReader(in);
                    reader.accept(new ClassVisitor(Opcodes.ASM9) {
                        @Override
                        public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                            if (descriptor.equals(modDescriptor)) {
                                found.add(reader.getClassName().replace('/', '.'));
                            }
                            return null;
                        }
                    }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
                }
            }
        }
        return found;
    }
}
