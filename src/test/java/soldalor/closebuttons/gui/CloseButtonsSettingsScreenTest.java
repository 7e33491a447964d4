/*
 * Opens the settings screen as Mod Menu would, through the factory with a parent, and checks that
 * its title is drawn, that the style button cycles JAVA_MENU to SIMPLE_X and saves it to
 * close-buttons.json, that the theme button cycles LIGHT to DARK, and that Done returns to the
 * parent.
 */
package soldalor.closebuttons.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import soldalor.closebuttons.config.CloseButtonsConfig;
import soldalor.closebuttons.modMenu.CloseButtonsModMenu;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

class CloseButtonsSettingsScreenTest {

    @Test
    void buttonsCycleAndSaveTheLooksAndDoneGoesBack() throws IOException {
        // Fixed starting values make the one-click results predictable whatever earlier tests
        // saved.
        CloseButtonsConfig.setButtonStyle(CloseButtonsConfig.ButtonStyle.JAVA_MENU);
        CloseButtonsConfig.setButtonTheme(CloseButtonsConfig.ButtonTheme.LIGHT);
        Minecraft minecraft = Minecraft.getInstance();
        Screen parent = new Screen(Component.literal("Game Menu")) {};
        minecraft.gui.setScreen(new CloseButtonsModMenu().getModConfigScreenFactory().create(parent));
        Screen screen = minecraft.screen;

        GuiGraphicsExtractor extractor = new GuiGraphicsExtractor();
        screen.extractRenderState(extractor, 0, 0, 0);
        // 213 = 427 / 2 with integer division, the centre of the 427-wide window Minecraft
        // reports.
        assertTrue(extractor.drawn.contains("centeredText \"Close Buttons\" at 213,40 colour FFFFFFFF"));

        // The labels are read back from the file, so they follow it.
        screen.mouseClicked(140, 85);
        // Index 0 and 1 assume the style and theme buttons are the first two children, in that
        // order.
        assertEquals("Style: SIMPLE_X", label(screen, 0));
        assertTrue(Files.readString(FabricLoader.getInstance().getConfigDir().resolve("close-buttons.json"))
                .contains("\"buttonStyle\": \"SIMPLE_X\""));

        screen.mouseClicked(140, 115);
        assertEquals("Theme: DARK", label(screen, 1));

        screen.mouseClicked(213, 215);
        // assertSame requires the very parent object back, not a new screen.
        assertSame(parent, minecraft.screen);
    }

    private static String label(Screen screen, int index) {
        return ((Button) screen.children().get(index)).getMessage().getString();
    }
}
