// Stand-in server API, written from the plug-in's calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> root;

    private FileConfiguration(Map<String, Object> root) { this.root = root == null ? new LinkedHashMap<>() : root; }

    public static FileConfiguration load(File file) {
        try { return new FileConfiguration(file.exists() ? new Yaml().load(Files.readString(file.toPath())) : null); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public void save(File file) {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try { Files.writeString(file.toPath(), new Yaml(options).dump(root)); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public String getString(String path) {
        Object node = root;
        for (String part : path.split("\\.")) node = node instanceof Map<?, ?> m ? m.get(part) : null;
        return node == null ? null : node.toString();
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] parts = path.split("\\.");
        Map<String, Object> node = root;
        for (int i = 0; i < parts.length - 1; i++) node = (Map<String, Object>) node.computeIfAbsent(parts[i], k -> new LinkedHashMap<>());
        // A null value is kept as a null entry, while Bukkit's set removes the key.
        node.put(parts[parts.length - 1], value);
    }
}
