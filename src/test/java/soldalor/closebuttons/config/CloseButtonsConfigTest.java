/*
 * Checks the config file's rules: a missing file is created with both keys, a bare name, an empty
 * file and an unknown style must each read as SIMPLE_X, and a setter must keep the other key.
 */
package soldalor.closebuttons.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import soldalor.closebuttons.config.CloseButtonsConfig.ButtonStyle;

import net.fabricmc.loader.api.FabricLoader;

class CloseButtonsConfigTest {

    @Test
    void fileRules() throws IOException {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("close-buttons.json");
        // The file persists between tests and runs, so it is deleted to force the creation path.
        Files.deleteIfExists(file);
        CloseButtonsConfig.getButtonStyle();
        String created = Files.readString(file);
        assertTrue(created.contains("\"buttonStyle\"") && created.contains("\"buttonTheme\""));

        Files.writeString(file, "SIMPLE_X");
        assertEquals(ButtonStyle.SIMPLE_X, CloseButtonsConfig.getButtonStyle());
        Files.writeString(file, "");
        assertEquals(ButtonStyle.SIMPLE_X, CloseButtonsConfig.getButtonStyle());
        Files.writeString(file, "{\"buttonStyle\": \"ROUND\"}");
        assertEquals(ButtonStyle.SIMPLE_X, CloseButtonsConfig.getButtonStyle());

        CloseButtonsConfig.setButtonTheme(CloseButtonsConfig.ButtonTheme.DARK);
        CloseButtonsConfig.setButtonStyle(ButtonStyle.JAVA_MENU);
        // DARK must survive the later style write, so each save is expected to write both keys.
        assertTrue(Files.readString(file).contains("\"buttonTheme\": \"DARK\""));
    }
}
