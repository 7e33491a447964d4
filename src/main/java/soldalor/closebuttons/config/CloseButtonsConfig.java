/*
 * Keeps the button style and theme in static fields and mirrors both to close-buttons.json in the
 * Fabric config directory. Each getter re-reads the file on every call. It pulls its own key with
 * a regex when the text is wrapped in braces, and otherwise parses the whole trimmed text as a
 * bare enum name. A missing file is first created from the current values. Each setter writes both
 * keys, taking the other one from its in-memory field. Read or parse failures are printed, and the
 * last known value is returned.
 */
package soldalor.closebuttons.config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.network.chat.Component;

public class CloseButtonsConfig {

    public enum ButtonStyle {
        SIMPLE_X,
        JAVA_MENU
    }

    public enum ButtonTheme {
        LIGHT,
        DARK
    }

    /**
     * These defaults hold until the file supplies other names.
     */
    private static ButtonStyle buttonStyle = ButtonStyle.JAVA_MENU;
    private static ButtonTheme buttonTheme = ButtonTheme.LIGHT;

    private static final Path CONFIG =
            FabricLoader.getInstance().getConfigDir().resolve("close-buttons.json");

    public static ButtonStyle getButtonStyle() {
        if (!Files.exists(CONFIG)) {
            // Creates the file with both current values so that later calls have something to
            // read.
            setButtonStyle(buttonStyle);
            return buttonStyle;
        }

        try {
            String saved = Files.readString(CONFIG).trim();
            // An empty file keeps the cached value and is not rewritten.
            if (saved.isEmpty()) return buttonStyle;

            if (saved.startsWith("{") && saved.endsWith("}")) {
                // For a body such as {"buttonStyle": "SIMPLE_X", ...}, group 1 is SIMPLE_X. If the
                // key is absent, the field keeps its old value.
                Matcher matcher = Pattern.compile("\"buttonStyle\"\\s*:\\s*\"([^\"]+)\"").matcher(saved);
                if (matcher.find()) {
                    buttonStyle = ButtonStyle.valueOf(matcher.group(1));
                }
            } else {
                buttonStyle = ButtonStyle.valueOf(saved);
            }
        } catch (IOException | IllegalArgumentException e) {
            // An unknown name makes valueOf throw IllegalArgumentException, which lands here, so
            // the cached value is returned unchanged.
            e.printStackTrace();
        }

        return buttonStyle;
    }

    public static ButtonTheme getButtonTheme() {
        if (!Files.exists(CONFIG)) {
            setButtonTheme(buttonTheme);
            return buttonTheme;
        }

        try {
            String saved = Files.readString(CONFIG).trim();
            if (saved.isEmpty()) return buttonTheme;

            if (saved.startsWith("{") && saved.endsWith("}")) {
                Matcher matcher = Pattern.compile("\"buttonTheme\"\\s*:\\s*\"([^\"]+)\"").matcher(saved);
                if (matcher.find()) {
                    buttonTheme = ButtonTheme.valueOf(matcher.group(1));
                }
            } else {
                buttonTheme = ButtonTheme.valueOf(saved);
            }
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }

        return buttonTheme;
    }

    public static void setButtonStyle(ButtonStyle style) {
        try {
            // The theme comes from the cached field, so the file always holds both keys.
            String json = "{\n"
                    + "  \"buttonStyle\": \"" + style.name() + "\",\n"
                    + "  \"buttonTheme\": \"" + buttonTheme.name() + "\"\n"
                    + "}\n";
            Files.writeString(CONFIG, json);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The field is updated even when the write failed, so memory can differ from disk until a
        // later write succeeds.
        buttonStyle = style;
    }

    public static void setButtonTheme(ButtonTheme theme) {
        try {
            String json = "{\n"
                    + "  \"buttonStyle\": \"" + buttonStyle.name() + "\",\n"
                    + "  \"buttonTheme\": \"" + theme.name() + "\"\n"
                    + "}\n";
            Files.writeString(CONFIG, json);
        } catch (IOException e) {
            e.printStackTrace();
        }

        buttonTheme = theme;
    }

    /**
     * Goes through getButtonStyle, so each label reads the file again.
     */
    public static Component getStyleText() {
        return Component.literal("Style: " + getButtonStyle().name());
    }

    public static Component getThemeText() {
        return Component.literal("Theme: " + getButtonTheme().name());
    }
}
