// Stand-in for Forge's ForgeConfigSpec: commented, validated values over night-config.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;

import java.util.*;
import java.util.function.Predicate;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
        values.forEach(value -> value.spec = this);
    }

    public void setConfig(CommentedConfig config) {
        this.config = config;
    }

    /** Puts the default in place of each missing or invalid value, sets the comments; true when a value changed. */
    public boolean correct(CommentedConfig data) {
        boolean changed = false;
        for (ConfigValue<?> value : values) {
            if (!value.validator.test(data.get(value.path))) {
                data.set(value.path, value.defaultValue);
                changed = true;
            }
            data.setComment(value.path, value.comment);
        }
        return changed;
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        /**
         * Forge marks the next value as needing a world restart, while this stub records nothing.
         */
        public Builder worldRestart() {
            return this;
        }

        public <T> ConfigValue<T> define(String path, T defaultValue, Predicate<Object> validator) {
            return add(new ConfigValue<>(path, defaultValue, validator));
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path, defaultValue));
        }

        private <V extends ConfigValue<?>> V add(V value) {
            ConfigValue<?> entry = value;
            entry.comment = comment;
            comment = null;
            values.add(entry);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private final Predicate<Object> validator;
        private String comment;
        private ForgeConfigSpec spec;

        ConfigValue(String path, T defaultValue, Predicate<Object> validator) {
            this.path = Arrays.asList(path.split("\\."));
            this.defaultValue = defaultValue;
            this.validator = value -> value != null && validator.test(value);
        }

        public List<String> getPath() {
            return new ArrayList<>(path);
        }

        public T get() {
            if (spec.config == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded.");
            }
            return spec.config.getOrElse(path, defaultValue);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean defaultValue) {
            // Forge's boolean values also accept the strings true and false in any case, while
            // this one accepts only a Boolean.
            super(path, defaultValue, value -> value instanceof Boolean);
        }
    }
}
