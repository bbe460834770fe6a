// Stand-in for FML's loader: constructs the mods and posts the loader's events in order.
package net.minecraftforge.fml.loading;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.*;

import zone.moddev.mc.basemetals.recipe.BaseMetalsCrushingRecipe;

public final class Launcher {
    private static final List<IForgeRegistry<?>> REGISTRIES = List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
            ForgeRegistries.ENTITIES, ForgeRegistries.RECIPE_SERIALIZERS);

    /** Arguments: [--server] [--mod id[@version]]... [--basemetals-level high_fantasy|low_fantasy] */
    public static void main(String[] args) {
        Map<String, String> mods = new LinkedHashMap<>();
        try {
            for (int i = 0; i < args.length; i++) {
                if (args[i].equals("--mod")) {
                    mods.put(args[++i].split("@")[0], args[i].contains("@") ? args[i].split("@")[1] : "0");
                } else if (args[i].equals("--basemetals-level")) {
                    System.setProperty("basemetals.contentMode", args[++i]);
                } else if (!args[i].equals("--server")) {
                    throw new IllegalArgumentException("Unknown argument " + args[i]);
                }
            }
            launch(List.of(args).contains("--server") ? Dist.DEDICATED_SERVER : Dist.CLIENT, mods);
        } catch (Throwable error) {
            error.printStackTrace();
            System.exit(1);
        }
    }

    /** Loads the mods on the class path on the given side, with the other mods present (id to version). */
    public static void launch(Dist side, Map<String, String> otherMods) throws Exception {
        FMLEnvironment.dist = side;
        Items.field_190931_a.getRegistryName();
        otherMods.forEach((id, version) -> ModList.get().add(new ModContainer(id, version)));
        List<Class<?>> scanned = scan();
        Map<ModContainer, Class<?>> mods = new LinkedHashMap<>();
        scanned.stream().filter(type -> type.isAnnotationPresent(Mod.class))
                .forEach(type -> mods.put(new ModContainer(type.getAnnotation(Mod.class).value(), "0"), type));
        mods.keySet().forEach(ModList.get()::add);
        for (ModContainer mod : mods.keySet()) {
            ModLoadingContext.get().setActiveContainer(mod);
            mods.get(mod).getDeclaredConstructor().newInstance();
            for (Class<?> type : scanned) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && List.of("", mod.getModId()).contains(subscriber.modid())) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? mod.getEventBus() : MinecraftForge.EVENT_BUS).register(type);
                }
            }
        }
        REGISTRIES.forEach(registry -> mods.keySet().forEach(mod -> mod.getEventBus().post(registerEvent(registry))));
        if (ModList.get().isLoaded("basemetals")) {
            // Base Metals exists here only as an id in ModList, so its crushing serializer is
            // registered on its behalf, after the mods' registry events and before the registries
            // freeze.
            ForgeRegistries.RECIPE_SERIALIZERS.register(BaseMetalsCrushingRecipe.SERIALIZER);
        }
        REGISTRIES.forEach(registry -> ((ForgeRegistry<?>) registry).freeze());
        Path configs = Files.createDirectories(FMLPaths.CONFIGDIR.get());
        for (ModContainer mod : mods.keySet()) {
            for (ModConfig config : mod.getConfigs()) {
                config.load(configs);
                mod.getEventBus().post(new ModConfig.Loading(config));
            }
        }
        List<Runnable> work = new ArrayList<>();
        mods.keySet().forEach(mod -> mod.getEventBus().post(new FMLCommonSetupEvent(work)));
        work.forEach(Runnable::run);
        if (side == Dist.CLIENT) {
            mods.keySet().forEach(mod -> mod.getEventBus().post(new FMLClientSetupEvent()));
        }
        System.out.println("Started " + side + " with " + otherMods);
        for (ModContainer mod : mods.keySet()) {
            REGISTRIES.forEach(registry -> System.out.println(mod.getModId() + " " + registry.getRegistrySuperType().getSimpleName()
                    + ": " + registry.getKeys().stream().filter(key -> key.func_110624_b().equals(mod.getModId())).collect(Collectors.toList())));
            System.out.println(mod.getModId() + " config screen: " + mod.getCustomExtension(ExtensionPoint.CONFIGGUIFACTORY).isPresent());
        }
        System.out.println("Network channels: " + NetworkRegistry.INSTANCE.channelNamesFor(null));
        try (Stream<Path> files = Files.list(configs)) {
            System.out.println("Config files: " + files.map(Path::getFileName).sorted().collect(Collectors.toList()));
        }
    }

    private static <T extends IForgeRegistryEntry<T>> RegistryEvent.Register<T> registerEvent(IForgeRegistry<T> registry) {
        return new RegistryEvent.Register<>(registry);
    }

    /** The classes in class-path folders whose bytes name @Mod, loaded without initializing them. */
    private static List<Class<?>> scan() throws Exception {
        List<Class<?>> found = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            Path root = Paths.get(entry);
            try (Stream<Path> files = Files.isDirectory(root) ? Files.walk(root) : Stream.empty()) {
                for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class")).sorted()::iterator) {
                    // Only folders on the class path are walked, never jars, and a class counts
                    // when its raw bytes contain the @Mod descriptor, unlike Forge, which reads
                    // annotations from each mod file's scanned class data.
                    if (new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains("Lnet/minecraftforge/fml/common/Mod")) {
                        String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                        found.add(Class.forName(name.substring(0, name.length() - 6), false, Launcher.class.getClassLoader()));
                    }
                }
            }
        }
        return found;
    }
}
