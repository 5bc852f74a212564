/*
 * Swaps the test class for its namesake loaded by the game's class loader, so JUnit creates and
 * reflects on that copy and the tests see the game's classes. The constructor finishes all setup
 * before JUnit reads the class, and any failure there becomes an InitializationError. Each test
 * method then gets its own 30-second limit.
 */
package mods.core.pokemon;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.launchwrapper.Launch;

import org.junit.internal.runners.statements.FailOnTimeout;
import org.junit.runners.BlockJUnit4ClassRunner;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.junit.runners.model.Statement;

/**
 * Runs a test class inside a game: it builds the game folder (the fork's working directory) with
 * the class's static buildGameFolder(Path), if it has one, starts the launcher stand-in for the
 * class's side, and runs the class as the game's class loader loads it. Every step has a time
 * limit, since a wrong flow state spins.
 */
public class GameRunner extends BlockJUnit4ClassRunner {

    /**
     * Read by launch through getAnnotation; a class without it gets a NullPointerException inside
     * the start thread, which reaches the caller as an InitializationError.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface Side {
        String value();
    }

    public GameRunner(Class<?> testClass) throws InitializationError {
        super(launch(testClass));
    }

    @Override
    protected Statement methodInvoker(FrameworkMethod method, Object test) {
        return FailOnTimeout.builder().withTimeout(30, TimeUnit.SECONDS).build(super.methodInvoker(method, test));
    }

    private static Class<?> launch(final Class<?> testClass) throws InitializationError {
        try {
            Path folder = Paths.get("").toAbsolutePath();
            try (Stream<Path> tree = Files.walk(folder)) {
                // Reverse order puts each path after its children, e.g. folder/a/b before
                // folder/a, so every directory is already empty when deleted; the folder itself is
                // kept.
                for (Path path : tree.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
                    if (!path.equals(folder)) {
                        Files.delete(path);
                    }
                }
            }
            // getMethods sees only public methods, matched by name alone and called with a null
            // receiver, so buildGameFolder must be public, static and take one Path; a class
            // without one starts from an empty folder.
            for (Method method : testClass.getMethods()) {
                if (method.getName().equals("buildGameFolder")) {
                    method.invoke(null, folder);
                }
            }
            // A daemon thread cannot keep the JVM alive if the launch spins past the 60-second
            // get.
            ExecutorService starter = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "game start");
                thread.setDaemon(true);
                return thread;
            });
            ClassLoader game = starter.submit(new Callable<ClassLoader>() {
                @Override
                public ClassLoader call() throws Exception {
                    // Launch.launch declares Throwable, but call may only throw Exception;
                    // Exceptions and Errors pass through unchanged, and any other Throwable is
                    // wrapped.
                    try {
                        return Launch.launch(testClass.getAnnotation(Side.class).value());
                    } catch (Exception | Error e) {
                        throw e;
                    } catch (Throwable t) {
                        throw new IllegalStateException(t);
                    }
                }
            }).get(60, TimeUnit.SECONDS);
            return Class.forName(testClass.getName(), true, game);
        } catch (Exception e) {
            throw new InitializationError(e);
        }
    }
}
