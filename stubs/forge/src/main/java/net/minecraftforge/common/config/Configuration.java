// Stand-in for the older Forge Configuration: its text file of categories and S:/B: lines.
package net.minecraftforge.common.config;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;

public class Configuration {
    private final File file;
    private final Map<String, ConfigCategory> categories = new TreeMap<>();
    private boolean changed;

    /** Reads the file if there is one: "name {" opens a category, "}" closes it, "T:name=value" is a property. */
    public Configuration(File file) {
        this.file = file;
        try {
            ConfigCategory category = null;
            for (String line : file.isFile() ? Files.readAllLines(file.toPath()) : java.util.List.<String>of()) {
                line = line.trim();
                // A block nested in another becomes a separate category under its own short name,
                // and its closing brace also ends the outer one, while Forge's version reads it as
                // a child category of its parent.
                if (line.endsWith("{")) {
                    category = getCategory(unquote(line.substring(0, line.length() - 1).trim()));
                } else if (line.equals("}")) {
                    category = null;
                } else if (category != null && line.indexOf('=') > 2 && line.charAt(1) == ':') {
                    String name = unquote(line.substring(2, line.indexOf('=')));
                    category.properties.put(name, new Property(name, line.substring(line.indexOf('=') + 1), line.charAt(0)));
                }
            }
        } catch (IOException error) {
            throw new UncheckedIOException(error);
        }
        changed = false;
    }

    public ConfigCategory getCategory(String category) {
        return categories.computeIfAbsent(category, name -> {
            changed = true;
            return new ConfigCategory();
        });
    }

    /** A missing property is added with its default, which counts as a change. */
    public Property get(String category, String key, String defaultValue, String comment, String[] validValues) {
        Property property = get(category, key, defaultValue, 'S');
        property.comment = comment + " [default: " + defaultValue + "]";
        property.validValues = validValues;
        return property;
    }

    public Property get(String category, String key, boolean defaultValue) {
        return get(category, key, Boolean.toString(defaultValue), 'B');
    }

    private Property get(String category, String key, String defaultValue, char type) {
        return getCategory(category).properties.computeIfAbsent(key, name -> {
            changed = true;
            return new Property(name, defaultValue, type);
        });
    }

    public boolean hasChanged() {
        return changed || categories.values().stream().anyMatch(c -> c.properties.values().stream().anyMatch(p -> p.changed));
    }

    public void save() {
        StringBuilder text = new StringBuilder("# Configuration file\n");
        categories.forEach((name, category) -> {
            text.append('\n').append(quote(name)).append(" {\n");
            for (Property property : category.properties.values()) {
                if (property.comment != null) {
                    text.append("    # ").append(property.comment).append('\n');
                }
                if (property.validValues != null) {
                    text.append("    # Valid values: ").append(String.join(", ", property.validValues)).append('\n');
                }
                text.append("    ").append(property.type).append(':').append(quote(property.name)).append('=').append(property.value).append('\n');
                property.changed = false;
            }
            text.append("}\n");
        });
        try {
            Files.createDirectories(file.toPath().toAbsolutePath().getParent());
            Files.writeString(file.toPath(), text);
        } catch (IOException error) {
            throw new UncheckedIOException(error);
        }
        changed = false;
    }

    private static String quote(String name) {
        return name.matches("[A-Za-z0-9_.-]+") ? name : '"' + name + '"';
    }

    private static String unquote(String name) {
        return name.replaceAll("^\"(.*)\"$", "$1");
    }
}
