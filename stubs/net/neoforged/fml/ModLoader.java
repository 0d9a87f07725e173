// Stand-in for the game; see README.
package net.neoforged.fml;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.common.asm.enumextension.EnumProxy;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.loading.FMLEnvironment;

/**
 * Loads mods as FML does: reads each mod's neoforge.mods.toml, adds the enum constants its
 * enumextensions.json lists, gives each mod its own bus and constructs its {@link Mod} class with it.
 */
public final class ModLoader {
    /**
     * Only key = "value" lines with the value in double quotes are read in this stub, whereas FML
     * parses the file as full TOML.
     */
    private static final Pattern KEY_VALUE = Pattern.compile("(\\w+)\\s*=\\s*\"([^\"]*)\"");
    private static final List<IEventBus> MOD_BUSES = new ArrayList<>();

    private ModLoader() {}

    /** Loads the mods whose {@link Mod} classes are named, in that order. */
    public static void loadMods(Dist dist, String... modClasses) throws ReflectiveOperationException, IOException {
        FMLEnvironment.dist = dist;
        ClassLoader loader = ModLoader.class.getClassLoader();
        List<Class<?>> mods = new ArrayList<>();
        // Every extension is in place before any mod's code runs, as FML adds them when classes load.
        for (String name : modClasses) {
            Class<?> modClass = Class.forName(name, false, loader);
            String modId = modClass.getAnnotation(Mod.class).value();
            URL extensions = enumExtensions(loader, modId);
            if (extensions != null) extendEnums(loader, extensions);
            ModList.get().add(modId);
            mods.add(modClass);
        }
        for (Class<?> modClass : mods) {
            IEventBus bus = BusBuilder.builder().markerType(IModBusEvent.class).build();
            MOD_BUSES.add(bus);
            // The mod class needs a public constructor taking just the bus in this stub; FML also
            // accepts constructors that take the mod container or the dist.
            modClass.getConstructor(IEventBus.class).newInstance(bus);
        }
    }

    /** Posts a lifecycle event on every mod's bus. */
    public static <T extends Event & IModBusEvent> void postEvent(T event) {
        for (IEventBus bus : MOD_BUSES) {
            bus.post(event);
        }
    }

    // The enumExtensions file named in the [[mods]] entry of this mod id, beside its neoforge.mods.toml.
    private static URL enumExtensions(ClassLoader loader, String modId) throws IOException {
        for (URL toml : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            List<Map<String, String>> entries = new ArrayList<>();
            Map<String, String> entry = null;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(toml.openStream(), StandardCharsets.UTF_8))) {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    String text = line.strip();
                    Matcher keyValue = KEY_VALUE.matcher(text);
                    if (text.startsWith("[")) {
                        entry = text.equals("[[mods]]") ? new HashMap<>() : null;
                        if (entry != null) entries.add(entry);
                    } else if (entry != null && keyValue.matches()) {
                        entry.put(keyValue.group(1), keyValue.group(2));
                    }
                }
            }
            for (Map<String, String> mod : entries) {
                if (modId.equals(mod.get("modId"))) {
                    return mod.containsKey("enumExtensions") ? new URL(toml, "../" + mod.get("enumExtensions")) : null;
                }
            }
        }
        return null;
    }

    private static void extendEnums(ClassLoader loader, URL file) throws ReflectiveOperationException, IOException {
        JsonObject root;
        try (Reader reader = new InputStreamReader(file.openStream(), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement element : root.getAsJsonArray("entries")) {
            JsonObject entry = element.getAsJsonObject();
            // Only parameters given as a class and a field holding an EnumProxy are read in this
            // stub; FML also accepts a list of constants or a class and a method.
            JsonObject parameters = entry.getAsJsonObject("parameters");
            Field field = Class.forName(internalToName(parameters, "class"), true, loader)
                    .getField(parameters.get("field").getAsString());
            addConstant(Class.forName(internalToName(entry, "enum"), true, loader), entry.get("name").getAsString(),
                    MethodType.fromMethodDescriptorString(entry.get("constructor").getAsString(), loader),
                    ((EnumProxy<?>) field.get(null)).getParameters());
        }
    }

    private static String internalToName(JsonObject object, String key) {
        return object.get(key).getAsString().replace('/', '.');
    }

    // Runs the enum's constructor for the new constant and appends it to the array values() copies,
    // which is also where valueOf looks.
    private static void addConstant(Class<?> enumClass, String name, MethodType constructor, Object[] parameters)
            throws ReflectiveOperationException {
        Field valuesField = enumClass.getDeclaredField("$VALUES");
        sun.misc.Unsafe unsafe = unsafe();
        Object base = unsafe.staticFieldBase(valuesField);
        long offset = unsafe.staticFieldOffset(valuesField);
        Object[] values = (Object[]) unsafe.getObject(base, offset);
        List<Object> arguments = new ArrayList<>(List.of(name, values.length));
        arguments.addAll(Arrays.asList(parameters));
        Object constant;
        try {
            constant = MethodHandles.privateLookupIn(enumClass, MethodHandles.lookup())
                    .findConstructor(enumClass, constructor.insertParameterTypes(0, String.class, int.class))
                    .invokeWithArguments(arguments);
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException("Could not construct " + enumClass.getName() + "." + name, e);
        }
        Object[] extended = Arrays.copyOf(values, values.length + 1);
        extended[values.length] = constant;
        unsafe.putObject(base, offset, extended);
    }

    private static sun.misc.Unsafe unsafe() throws ReflectiveOperationException {
        Field field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        return (sun.misc.Unsafe) field.get(null);
    }
}
