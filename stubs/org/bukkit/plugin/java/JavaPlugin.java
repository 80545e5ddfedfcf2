// Stand-in server API, written from the plug-in's calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
    private Server server;
    private String name;
    private File configFile;
    private FileConfiguration config;

    public void init(Server server, String name, File dataFolder) { this.server = server; this.name = name; configFile = new File(dataFolder, "config.yml"); }
    public void onEnable() {}
    public Server getServer() { return server; }
    public String getName() { return name; }
    public Command getCommand(String name) { return server.getPluginCommand(name); }
    public void saveConfig() { getConfig().save(configFile); }

    public FileConfiguration getConfig() {
        // Loads only the file on first use, while Bukkit also applies the bundled config.yml as
        // defaults.
        if (config == null) config = FileConfiguration.load(configFile);
        return config;
    }

    public void saveDefaultConfig() {
        if (configFile.exists()) return;
        configFile.getParentFile().mkdirs();
        try { Files.copy(getClass().getClassLoader().getResourceAsStream("config.yml"), configFile.toPath()); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
