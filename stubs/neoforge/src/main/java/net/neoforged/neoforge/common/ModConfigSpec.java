// Stand-in for NeoForge's ModConfigSpec: config values with defaults and comments, read from the loaded file.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.CommentedConfig;

public class ModConfigSpec {

    private final List<ConfigValue<?>> values;
    private CommentedConfig data;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Binds the spec to loaded data, first putting back the default of each missing or invalid value. */
    public boolean correct(CommentedConfig config) {
        boolean changed = false;
        // Keys not in the spec stay in the file here; NeoForge's correction removes them.
        for (ConfigValue<?> value : values) {
            if (!value.valid(config.get(value.path))) {
                config.set(value.path, value.raw(value.defaultValue));
                changed = true;
            }
            config.setComment(value.path, value.comment);
        }
        data = config;
        return changed;
    }

    /**
     * Defines only boolean and enum values here; NeoForge's builder also defines ranges, lists and
     * nested sections.
     */
    public static class Builder {

        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        /** The key the in-game config screen shows; the file does not hold it. */
        public Builder translation(String key) {
            return this;
        }

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        /** Tells the in-game config screen that a change needs a new world; the file does not hold it. */
        public Builder worldRestart() {
            return this;
        }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V defaultValue) {
            return add(new EnumValue<>(path, defaultValue, comment));
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path, defaultValue, comment));
        }

        private <T extends ConfigValue<?>> T add(T value) {
            values.add(value);
            comment = null;
            return value;
        }

        public ModConfigSpec build() {
            ModConfigSpec spec = new ModConfigSpec(values);
            values.forEach(value -> value.spec = spec);
            return spec;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {

        private final String path;
        private final T defaultValue;
        private final String comment;
        private ModConfigSpec spec;

        ConfigValue(String path, T defaultValue, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            if (spec == null || spec.data == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded.");
            }
            return (T) read(spec.data.get(path));
        }

        boolean valid(Object raw) {
            return defaultValue.getClass().isInstance(raw);
        }

        Object read(Object raw) {
            return raw;
        }

        Object raw(Object value) {
            return value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {

        BooleanValue(String path, boolean defaultValue, String comment) {
            super(path, defaultValue, comment);
        }
    }

    /** Kept in the file by the constant's name. */
    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {

        private final Class<T> type;

        EnumValue(String path, T defaultValue, String comment) {
            super(path, defaultValue, comment);
            this.type = defaultValue.getDeclaringClass();
        }

        @Override
        boolean valid(Object raw) {
            // Accepts the exact constant name only; NeoForge's enum values by default also accept
            // other letter case.
            return Arrays.stream(type.getEnumConstants()).anyMatch(constant -> constant.name().equals(raw));
        }

        @Override
        Object read(Object raw) {
            return Enum.valueOf(type, (String) raw);
        }

        @Override
        Object raw(Object value) {
            return ((Enum<?>) value).name();
        }
    }
}
