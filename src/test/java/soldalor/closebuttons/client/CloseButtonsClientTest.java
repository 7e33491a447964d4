/*
 * Drives the mod through Minecraft, Gui and the AFTER_INIT event: fabric.mod.json must name both
 * entrypoints, the client listeners are registered, and Gui.setScreen fires AFTER_INIT after each
 * init. A container screen must then draw a JAVA_MENU close button that one click closes, while a
 * plain screen draws nothing.
 */
package soldalor.closebuttons.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import soldalor.closebuttons.config.CloseButtonsConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;

class CloseButtonsClientTest {

    @Test
    void containerScreensGetACloseButtonThatClosesThem() throws Exception {
        String mod = new String(getClass().getResourceAsStream("/fabric.mod.json").readAllBytes());
        // Exact text is matched, so respacing the JSON fails these checks even when the file stays
        // valid.
        assertTrue(mod.contains("\"client\": [\"soldalor.closebuttons.client.CloseButtonsClient\"]"));
        assertTrue(mod.contains("\"modmenu\": [\"soldalor.closebuttons.modMenu.CloseButtonsModMenu\"]"));
        // The listeners are static, so this is the only test that registers them.
        new CloseButtonsClient().onInitializeClient();
        CloseButtonsConfig.setButtonStyle(CloseButtonsConfig.ButtonStyle.JAVA_MENU);
        Minecraft minecraft = Minecraft.getInstance();

        // A 427x240 window centres the 176x166 panel at leftPos 125, topPos 37.
        minecraft.gui.setScreen(new AbstractContainerScreen<Void>(Component.literal("Chest")) {});
        // 285 = 125 + 176 - 16 sets the 16-wide button flush with the panel's right edge; Button
        // centres the label at 285 + 16/2 = 293, 37 + (16 - 8)/2 = 41.
        assertEquals(List.of("sprite widget/button at 285,37 size 16x16",
                "centeredText \"X\" at 293,41 colour FFFFFFFF"), frame(minecraft.screen));
        // 300,52 is the button's bottom-right pixel, 285 + 15 and 37 + 15, so the edges are
        // checked as inside.
        minecraft.screen.mouseClicked(300, 52);
        assertNull(minecraft.screen);

        minecraft.gui.setScreen(new Screen(Component.literal("Game Menu")) {});
        assertEquals(List.of(), frame(minecraft.screen));
    }

    private static List<String> frame(Screen screen) {
        GuiGraphicsExtractor extractor = new GuiGraphicsExtractor();
        screen.extractRenderState(extractor, 0, 0, 0);
        return extractor.drawn;
    }
}
