/*
 * Drives the loading of asset lists. A subclass sets basePath and dataPath, calls loadData, and
 * implements loadEntry, which reads the name and path fields that the loop sets just before each
 * call. Those fields are overwritten for every line, so loadEntry must use them during its own
 * call.
 */
package game.assets;

import log.ConsoleLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a data file resource, one "name file" entry a line, and hands each entry on to loadEntry.
 */
public abstract class AssetLoader {

    protected String basePath;
    protected String dataPath;
    /**
     * The name of the entry being handed on.
     */
    protected String name;
    /**
     * The resource path of the entry being handed on: basePath followed by its file.
     */
    protected String path;

    protected void loadData() {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                AssetLoader.class.getResourceAsStream(dataPath), StandardCharsets.UTF_8))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                // Each line is trimmed and split on any run of whitespace, so "  a   b.png " gives
                // name a and file b.png; tokens after the second are ignored.
                String[] entry = line.trim().split("\\s+");
                name = entry[0];
                // The two are joined without a separator, so basePath must end with the slash.
                path = basePath + entry[1];
                loadEntry();
            }
        } catch (IOException e) {
            // A read error stops the loop, but entries already handed on stay loaded.
            ConsoleLogger.instance.logException(e);
        }
    }

    protected abstract void loadEntry();
}
