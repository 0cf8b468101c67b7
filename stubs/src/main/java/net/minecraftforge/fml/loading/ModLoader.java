// Stand-in for Forge's loader: the agent that boots Mixin (and its properties), and the mod loading.
package net.minecraftforge.fml.loading;

import java.io.*;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.*;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.jar.Manifest;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public final class ModLoader extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
    public static final Map<ResourceKey<CreativeModeTab>, List<Item>> TAB_CONTENTS = new HashMap<>();
    // the class-path entries that hold a META-INF/mods.toml, found when the agent starts
    private static final List<Path> MOD_ROOTS = new ArrayList<>();
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    private static IMixinTransformer transformer;
    private static boolean loaded;

    // once a process, as Forge does
    public static synchronized void loadMods() {
        if (loaded) {
            return;
        }
        loaded = true;
        try {
            Map<String, IEventBus> modBuses = new LinkedHashMap<>();
            Map<String, List<Object>> subscribers = new LinkedHashMap<>();
            for (Path root : MOD_ROOTS) {
                for (Path file : Files.walk(root).filter(path -> path.toString().endsWith(".class")).toList()) {
                    ClassNode node = new ClassNode();
                    new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                    String name = node.name.replace('/', '.');
                    for (AnnotationNode annotation : Objects.requireNonNullElse(node.visibleAnnotations, List.<AnnotationNode>of())) {
                        // Takes the mod id from the annotation itself; Forge reads ids from
                        // mods.toml and matches each to its annotated class.
                        if (annotation.desc.equals("Lnet/minecraftforge/fml/common/Mod;")) {
                            System.out.println("[ModLoader] constructing mod " + annotation.values.get(1) + " from " + name);
                            modBuses.put((String) annotation.values.get(1), new FMLJavaModLoadingContext(new IEventBus()).getModEventBus());
                            Class.forName(name).getConstructor().newInstance();
                        } else if (annotation.desc.equals("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")) {
                            subscribers.put(name, annotation.values);
                        }
                    }
                }
            }
            for (Map.Entry<String, List<Object>> subscriber : subscribers.entrySet()) {
                List<Object> values = subscriber.getValue();
                int bus = values.indexOf("bus");
                (bus >= 0 && ((String[]) values.get(bus + 1))[1].equals("MOD") ? modBuses.get(values.get(values.indexOf("modid") + 1)) : MinecraftForge.EVENT_BUS)
                        .register(Class.forName(subscriber.getKey()));
            }
            // One RegisterEvent per mod bus stands for every registry; Forge posts one for each
            // registry.
            modBuses.values().forEach(bus -> bus.post(new RegisterEvent()));
            // Builds only this one tab; Forge posts the contents event for every tab.
            BuildCreativeModeTabContentsEvent tools = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256869_);
            modBuses.values().forEach(bus -> bus.post(tools));
            TAB_CONTENTS.put(CreativeModeTabs.f_256869_, tools.getEntries());
        } catch (Exception e) {
            throw new IllegalStateException("mod loading failed", e);
        }
    }

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        System.setProperty("mixin.service", ModLoader.class.getName());
        MixinBootstrap.init();
        for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/mods.toml"))) {
            if (url.getProtocol().equals("jar")) {
                FileSystems.newFileSystem(url.toURI(), Map.of());
            }
            Path root = Path.of(url.toURI()).getParent().getParent();
            MOD_ROOTS.add(root);
            String configs = new Manifest(Files.newInputStream(root.resolve("META-INF/MANIFEST.MF"))).getMainAttributes().getValue("MixinConfigs");
            for (String config : configs == null ? new String[0] : configs.split(",")) {
                Mixins.addConfiguration(config.trim());
            }
        }
        // a launcher moves Mixin through its phases; this one does it at once
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                try {
                    // Only system-class-loader classes are transformed; under Forge, ModLauncher's
                    // own class loader runs the transformers.
                    return loader == ClassLoader.getSystemClassLoader() ? transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes) : null;
                } catch (Throwable t) {
                    // the JVM drops what a transformer throws: print it
                    t.printStackTrace();
                    throw t;
                }
            }
        });
    }

    @Override
    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory factory) {
            transformer = factory.createTransformer();
        }
        super.offer(internal);
    }

    @Override public String getName() { return "handsoff stand-in"; }
    @Override public boolean isValid() { return true; }
    @Override public IClassProvider getClassProvider() { return null; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public Collection<String> getPlatformAgents() { return List.of(); }
    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    @Override public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
    @Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
    @Override public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException, IOException { return getClassNode(name, transform, 0); }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, readerFlags);
            return node;
        }
    }

    @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
    @Override public <T> T getProperty(IPropertyKey key) { return (T) PROPERTIES.get(key); }
    @Override public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    @Override public <T> T getProperty(IPropertyKey key, T fallback) { return (T) PROPERTIES.getOrDefault(key, fallback); }
    @Override public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(PROPERTIES.getOrDefault(key, fallback), null); }

    private record Key(String name) implements IPropertyKey {
    }
}
