// Stand-in for the host: LaunchWrapper with Mixin's tweaker. It makes the transforming class loader,
// starts Mixin with the configs that the mods' manifests name (MixinConfigs), has the stand-in Forge
// load the mods for the side, then runs the game's main class inside the loader.
package net.minecraft.launchwrapper;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.jar.Manifest;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public class Launch {

    static LaunchClassLoader gameLoader;
    static String side;

    /** args: client|server, the game's main class, its arguments */
    public static void main(String[] args) throws Throwable {
        ClassLoader loader = launch(args[0]);
        Method main = Class.forName(args[1], true, loader).getMethod("main", String[].class);
        invoke(main, (Object) Arrays.copyOfRange(args, 2, args.length));
    }

    /** Starts the game for a side (client or server) and returns its class loader. */
    public static ClassLoader launch(String sideName) throws Throwable {
        side = sideName.toUpperCase(Locale.ROOT);
        List<URL> classPath = new ArrayList<URL>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            classPath.add(new File(entry).toURI().toURL());
        }
        gameLoader = new LaunchClassLoader(classPath.toArray(new URL[0]), Launch.class.getClassLoader());

        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.valueOf(side));
        Enumeration<URL> manifests = gameLoader.getResources("META-INF/MANIFEST.MF");
        while (manifests.hasMoreElements()) {
            URL url = manifests.nextElement();
            String configs;
            try (InputStream in = url.openStream()) {
                configs = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
            }
            for (String config : configs == null ? new String[0] : configs.split(",")) {
                Mixins.addConfiguration(config.trim());
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        invoke(Class.forName("net.minecraftforge.fml.common.Loader", true, gameLoader).getMethod("loadMods", String.class), side);
        return gameLoader;
    }

    private static void invoke(Method method, Object argument) throws Throwable {
        try {
            method.invoke(null, argument);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
