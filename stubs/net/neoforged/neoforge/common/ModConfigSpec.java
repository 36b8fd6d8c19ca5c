// Stand-in for NeoForge's config spec: typed values at section paths, kept in a TOML file through night-config.
package net.neoforged.neoforge.common;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.function.Function;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedFileConfig config;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Loads the file, writes back each missing or invalid value with its default and comment, and reloads it when it changes. */
    public void load(Path file) {
        config = CommentedFileConfig.builder(file).preserveInsertionOrder().sync().autoreload().build();
        config.load();
        for (ConfigValue<?> value : values) {
            if (value.reader.apply(config.get(value.path)) == null) {
                config.set(value.path, stored(value.defaultValue));
            }
            config.setComment(value.path, value.comment);
        }
        config.save();
    }

    private static Object stored(Object value) {
        return value instanceof Enum<?> constant ? constant.name() : value;
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private final String comment;
        /** The value read from the file, or null when it is absent or not valid. */
        private final Function<Object, T> reader;
        private ModConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue, String comment, Function<Object, T> reader) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
            this.reader = reader;
        }

        public T get() {
            // Gives the default when no file is loaded, unlike NeoForge, which throws an
            // IllegalStateException when a value is read before its config loads.
            T value = spec.config == null ? null : reader.apply(spec.config.get(path));
            return value == null ? defaultValue : value;
        }

        /**
         * Saves the file at once, unlike NeoForge, where set changes only the loaded value until
         * save is called.
         */
        public void set(T value) {
            spec.config.set(path, stored(value));
            spec.config.save();
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, Boolean defaultValue, String comment, Function<Object, Boolean> reader) {
            super(path, defaultValue, comment, reader);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, Integer defaultValue, String comment, Function<Object, Integer> reader) {
            super(path, defaultValue, comment, reader);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, Double defaultValue, String comment, Function<Object, Double> reader) {
            super(path, defaultValue, comment, reader);
        }
    }

    public static class EnumValue<E extends Enum<E>> extends ConfigValue<E> {
        EnumValue(List<String> path, E defaultValue, String comment, Function<Object, E> reader) {
            super(path, defaultValue, comment, reader);
        }
    }

    public static class Builder {
        private final List<String> sections = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment = "";

        /**
         * Leaves a pending comment for the next value, unlike NeoForge, which gives it to the
         * section being pushed.
         */
        public Builder push(String section) {
            sections.add(section);
            return this;
        }

        public Builder pop() {
            sections.removeLast();
            return this;
        }

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public BooleanValue define(String key, boolean defaultValue) {
            return add(new BooleanValue(path(key), defaultValue, comment, o -> o instanceof Boolean b ? b : null));
        }

        /**
         * The comment gets no range line, unlike NeoForge, which adds one for ranged values.
         */
        public IntValue defineInRange(String key, int defaultValue, int min, int max) {
            return add(new IntValue(path(key), defaultValue, comment, o -> o instanceof Integer i && i >= min && i <= max ? i : null));
        }

        public DoubleValue defineInRange(String key, double defaultValue, double min, double max) {
            return add(new DoubleValue(path(key), defaultValue, comment,
                    o -> o instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null));
        }

        public <E extends Enum<E>> EnumValue<E> defineEnum(String key, E defaultValue) {
            return defineEnum(key, defaultValue, EnumSet.allOf(defaultValue.getDeclaringClass()));
        }

        public <E extends Enum<E>> EnumValue<E> defineEnum(String key, E defaultValue, Collection<E> acceptable) {
            return add(new EnumValue<>(path(key), defaultValue, comment,
                    o -> acceptable.stream().filter(constant -> constant.name().equals(o)).findFirst().orElse(null)));
        }

        public ModConfigSpec build() {
            ModConfigSpec spec = new ModConfigSpec(values);
            values.forEach(value -> value.spec = spec);
            return spec;
        }

        private List<String> path(String key) {
            List<String> path = new ArrayList<>(sections);
            path.add(key);
            return path;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = "";
            return value;
        }
    }
}
