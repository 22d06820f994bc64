// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Loads the mods once a JVM, as the game does at start: every classpath root with a META-INF/mods.toml is a mod file,
 * whose @Mod classes named there are constructed and whose @Mod.EventBusSubscriber classes join their bus.
 */
public final class ModLoader {
    private static final Map<String, IEventBus> MOD_BUSES = new HashMap<>();
    private static final List<Path> MOD_FILES = new ArrayList<>();
    private static boolean loaded;

    private ModLoader() {
    }

    public static synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        try {
            construct();
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
        for (ForgeRegistry<?> registry : ForgeRegistry.all()) {
            postModBuses(new RegisterEvent(registry.getRegistryKey()));
        }
        postModBuses(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
        postModBuses(new FMLCommonSetupEvent());
        // Tab contents are built once during load, while the game builds them when it rebuilds its
        // tabs.
        for (CreativeModeTab tab : CreativeModeTabs.allTabs()) {
            tab.m_269498_(new CreativeModeTab.ItemDisplayParameters());
        }
        // Client setup and layer definitions are posted on every load, while Forge fires them only
        // on the physical client.
        postModBuses(new FMLClientSetupEvent());
        postModBuses(new EntityRenderersEvent.RegisterLayerDefinitions());
    }

    private static void construct() throws IOException, URISyntaxException, ReflectiveOperationException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Pattern modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
        List<Class<?>> subscribers = new ArrayList<>();
        for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Path root = Path.of(toml.toURI()).getParent().getParent();
            MOD_FILES.add(root);
            Matcher ids = modId.matcher(Files.readString(root.resolve("META-INF/mods.toml")));
            List<String> modIds = new ArrayList<>();
            while (ids.find()) {
                modIds.add(ids.group(1));
            }
            List<Path> classFiles;
            try (Stream<Path> files = Files.walk(root)) {
                classFiles = files.filter(file -> file.toString().endsWith(".class")).sorted().toList();
            }
            for (Path file : classFiles) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                Class<?> type = Class.forName(name, false, loader);
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && modIds.contains(mod.value())) {
                    IEventBus bus = new EventBus();
                    MOD_BUSES.put(mod.value(), bus);
                    type.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(bus));
                }
                if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                    subscribers.add(type);
                }
            }
        }
        for (Class<?> type : subscribers) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUSES.get(subscriber.modid()) : MinecraftForge.EVENT_BUS).register(type);
        }
    }

    public static void postModBuses(Event event) {
        MOD_BUSES.values().forEach(bus -> bus.post(event));
    }

    /** The files data/<namespace>/<folder>/<name><extension> of the mods, as namespace:name. */
    public static List<ResourceLocation> dataFiles(String folder, String extension) {
        List<ResourceLocation> found = new ArrayList<>();
        for (Path root : MOD_FILES) {
            Path data = root.resolve("data");
            if (!Files.isDirectory(data)) {
                continue;
            }
            try (Stream<Path> files = Files.walk(data)) {
                files.map(data::relativize).filter(p -> p.getNameCount() == 3 && p.getName(1).toString().equals(folder)
                        && p.getFileName().toString().endsWith(extension)).forEach(p -> {
                            String name = p.getFileName().toString();
                            found.add(new ResourceLocation(p.getName(0).toString(), name.substring(0, name.length() - extension.length())));
                        });
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return found;
    }
}
