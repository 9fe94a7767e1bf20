// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final File file;
    /**
     * Paths are flat keys here, while Bukkit splits them on dots into nested sections.
     */
    private final Map<String, Object> values = new HashMap<>();

    public FileConfiguration(File file) throws IOException {
        this.file = file;
        file.getParentFile().mkdirs();
        if (file.exists()) {
            values.putAll(new Yaml().load(new FileInputStream(file)));
        }
    }

    public int getInt(String path) {
        return (Integer) values.getOrDefault(path, 0);
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }

    public void save() {
        try (FileWriter out = new FileWriter(file)) {
            out.write(new Yaml().dumpAsMap(values));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
