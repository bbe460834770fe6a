/*
 * Rewrites classes as they load so that references into com/jalneren/modernmetals/ point to the
 * same names under zone/moddev/mc/modernmetals/, but only for owners named in a resource list read
 * once when the class initializes. transform first does a cheap byte scan for the old prefix in
 * its slash or dot form. Only if that scan finds it does ASM's remapping adapter run over the
 * whole class. Inside that pass, currentName decides each type name, and mapValue applies the same
 * rule to string constants.
 */
package zone.moddev.mc.modernmetals.compat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.Remapper;
import org.objectweb.asm.commons.RemappingClassAdapter;

/**
 * Remaps references to the legacy Modern Metals namespace onto the current one.
 * Only names listed in the exported API list are mapped; all other legacy names are left untouched.
 */
public final class LegacyNamespaceTransformer implements IClassTransformer {

    private static final String OLD = "com/jalneren/modernmetals/";
    private static final String CURRENT = "zone/moddev/mc/modernmetals/";

    /**
     * This is loaded during static initialization, so a missing or unreadable list throws
     * IllegalStateException and the transformer class fails to initialize.
     */
    private static final Set<String> EXPORTS = loadExports();

    @Override
    public byte[] transform(final String name, final String transformedName, final byte[] bytes) {
        // Null input and classes already in the current package come back unchanged. The byte scan
        // avoids parsing any class that never mentions the old prefix in either form.
        if (bytes == null || name == null || name.startsWith("zone.moddev.mc.modernmetals.")
                || (!contains(bytes, OLD) && !contains(bytes, OLD.replace('/', '.')))) {
            return bytes;
        }
        // Flags 0 make the writer compute neither max stack sizes nor frames, so it writes the
        // values the reader passes through; renaming leaves them valid.
        final ClassWriter output = new ClassWriter(0);
        final Remapper names = new Remapper() {
            @Override
            public String map(final String internalName) {
                return currentName(internalName);
            }

            @Override
            public Object mapValue(final Object value) {
                if (value instanceof String) {
                    final String text = (String) value;
                    // String constants can hold dotted class names, so they are turned into slash
                    // form before the lookup.
                    final String internal = text.replace('.', '/');
                    final String mapped = currentName(internal);
                    if (mapped.equals(internal)) {
                        return value;
                    }
                    // The original form is kept: "com.jalneren.modernmetals.Foo" becomes
                    // "zone.moddev.mc.modernmetals.Foo" when Foo is listed.
                    return text.indexOf('/') < 0 ? mapped.replace('/', '.') : mapped;
                }
                // Constants that are not strings go through the default remapping.
                return super.mapValue(value);
            }
        };
        new ClassReader(bytes).accept(new RemappingClassAdapter(output, names), 0);
        return output.toByteArray();
    }

    private static String currentName(final String name) {
        if (!name.startsWith(OLD)) {
            return name;
        }
        // For example, com/jalneren/modernmetals/Foo$Bar gives suffix Foo$Bar and owner Foo. If
        // Foo is listed, the result is zone/moddev/mc/modernmetals/Foo$Bar; otherwise the name is
        // unchanged. List entries are therefore slash paths relative to the old prefix, without
        // nested-class parts.
        final String suffix = name.substring(OLD.length());
        final int nested = suffix.indexOf('$');
        final String owner = nested < 0 ? suffix : suffix.substring(0, nested);
        return EXPORTS.contains(owner) ? CURRENT + suffix : name;
    }

    private static Set<String> loadExports() {
        final Set<String> result = new HashSet<>();
        final InputStream stream = LegacyNamespaceTransformer.class.getClassLoader()
                .getResourceAsStream("META-INF/modernmetals-legacy-api.list");
        if (stream == null) {
            throw new IllegalStateException("Missing Modern Metals API name list");
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines and lines starting with # are skipped. Other lines are kept exactly
                // as read, with no trimming, so a trailing space would stop an entry from
                // matching.
                if (!line.isEmpty() && !line.startsWith("#")) {
                    result.add(line);
                }
            }
        } catch (IOException failure) {
            throw new IllegalStateException("Cannot read Modern Metals API names", failure);
        }
        return Collections.unmodifiableSet(result);
    }

    private static boolean contains(final byte[] bytes, final String text) {
        // Each byte is compared directly with a char, so only ASCII text can match. ASCII names
        // are stored as the same bytes in a class file's modified UTF-8 strings.
        for (int offset = 0; offset <= bytes.length - text.length(); offset++) {
            int index = 0;
            for (; index < text.length() && bytes[offset + index] == text.charAt(index); index++) {
                // Matching a plain ASCII byte stream before parsing the full class.
            }
            if (index == text.length()) {
                return true;
            }
        }
        return false;
    }
}
