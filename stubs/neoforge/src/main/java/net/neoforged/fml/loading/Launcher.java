// Stand-in for the NeoForge loader: constructs the @Mod classes found in the class-path folders, posts the loader's
// events in order and prints what the mods registered. The game folder is the working directory.
// Arguments: [--server] [--mod <id>]... [--basemetals-level <level>] (sets Base Metals' Fantasy Level).
package net.neoforged.fml.loading;

import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.NewRegistryEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Launcher {

    private Launcher() {}

    public static void main(String[] args) {
        Dist side = Dist.CLIENT;
        List<String> mods = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--server" -> side = Dist.DEDICATED_SERVER;
                case "--mod" -> mods.add(args[++i]);
                case "--basemetals-level" -> System.setProperty("basemetals.contentMode", args[++i]);
                default -> throw new IllegalArgumentException("Unknown argument " + args[i]);
            }
        }
        try {
            launch(side, mods);
        } catch (Throwable error) {
            System.out.println("ERROR: " + error);
            error.printStackTrace(System.out);
            System.exit(1);
        }
    }

    /** Starts the mods on the given side, with the other mods named present. */
    public static List<ModContainer> launch(Dist side, List<String> otherMods) throws Exception {
        // Classes for both sides first, then the side-only ones.
        List<Class<?>> types = scan().stream().filter(type -> List.of(dist(type)).contains(side))
                .sorted(Comparator.comparingInt(type -> -dist(type).length)).toList();
        // Mods enter in scan order; NeoForge instead sorts them by their declared dependencies.
        Map<String, ModContainer> mods = new LinkedHashMap<>();
        types.forEach(type -> mods.computeIfAbsent(type.getAnnotation(Mod.class).value(),
                id -> new ModContainer(id, BusBuilder.builder().build())));
        List<String> ids = new ArrayList<>(mods.keySet());
        ids.addAll(otherMods);
        ModList.get().setModIds(ids);
        System.out.println("Starting on " + side + " with mods " + ids);
        for (Class<?> type : types) {
            ModContainer container = mods.get(type.getAnnotation(Mod.class).value());
            // NeoForge requires exactly one public constructor and fails on a parameter type it
            // cannot supply; here the first constructor is used and any parameter that is neither
            // an IEventBus nor a Dist gets the container.
            Constructor<?> constructor = type.getConstructors()[0];
            constructor.newInstance(Stream.of(constructor.getParameterTypes()).map(param -> param == IEventBus.class
                    ? container.getEventBus() : param == Dist.class ? side : container).toArray());
        }
        List<ModContainer> containers = List.copyOf(mods.values());

        NeoForgeRegistries.FLUID_TYPES.key();
        List<Registry<?>> registries = BuiltInRegistries.REGISTRY.keySet().stream()
                .<Registry<?>>map(BuiltInRegistries.REGISTRY::get).toList();
        post(containers, new NewRegistryEvent());
        registries.forEach(registry -> post(containers, new RegisterEvent(registry)));
        for (ModContainer container : containers) {
            for (ModConfig config : container.getConfigs()) {
                System.out.println("config file " + config.load(Path.of("config")).toAbsolutePath().normalize());
                container.getEventBus().post(new ModConfigEvent.Loading(config));
            }
        }
        registries.forEach(registry -> report(registry, ids));
        if (side == Dist.CLIENT) {
            client(containers);
        }
        return containers;
    }

    private static Dist[] dist(Class<?> type) {
        return type.getAnnotation(Mod.class).dist();
    }

    private static void client(List<ModContainer> containers) {
        EntityRenderersEvent.RegisterRenderers renderers = post(containers, new EntityRenderersEvent.RegisterRenderers());
        renderers.getRenderers().forEach((type, provider) -> System.out.println("renderer " + type + " texture "
                + provider.create(new EntityRendererProvider.Context()).getTextureLocation(null)));
        post(containers, new RegisterColorHandlersEvent.Block()).getColors().forEach((block, color) -> System.out.printf(
                "block colour %s #%08x%n", BuiltInRegistries.BLOCK.getKey(block), color.getColor(null, null, null, 0)));
        post(containers, new RegisterColorHandlersEvent.Item()).getColors().forEach((item, color) -> System.out.printf(
                "item colour %s #%08x%n", item, color.getColor(null, 0)));
        for (var tab : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
            System.out.println("creative tab " + tab + ": " + post(containers,
                    new BuildCreativeModeTabContentsEvent(ResourceKey.create(Registries.CREATIVE_MODE_TAB, tab))).getItems());
        }
        containers.forEach(container -> container.getCustomExtension(IConfigScreenFactory.class)
                .ifPresent(factory -> System.out.println("config screen " + container.getModId() + ": "
                        + factory.createScreen(container, null).getClass().getName())));
    }

    private static void report(Registry<?> registry, List<String> ids) {
        List<String> own = registry.keySet().stream().filter(id -> ids.contains(id.getNamespace())).map(Object::toString).toList();
        if (!own.isEmpty()) {
            System.out.println(registry.key().location() + " (" + own.size() + "): " + String.join(", ", own)
                    + (registry.aliases().isEmpty() ? "" : "; aliases " + registry.aliases()));
        }
    }

    private static <E extends Event> E post(List<ModContainer> containers, E event) {
        containers.forEach(container -> container.getEventBus().post(event));
        return event;
    }

    /** The @Mod classes in the class-path folders. */
    private static List<Class<?>> scan() throws Exception {
        List<Class<?>> found = new ArrayList<>();
        ClassLoader loader = Launcher.class.getClassLoader();
        for (URL url : Collections.list(loader.getResources(""))) {
            if (!"file".equals(url.getProtocol())) {
                continue;
            }
            Path root = Path.of(url.toURI());
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(path -> path.toString().endsWith(".class")
                        && !path.endsWith("module-info.class")).toList()) {
                    String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                    Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false, loader);
                    if (type.isAnnotationPresent(Mod.class)) {
                        found.add(type);
                    }
                }
            }
        }
        return found;
    }
}
