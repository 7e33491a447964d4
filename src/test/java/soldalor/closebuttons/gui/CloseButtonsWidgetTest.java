/*
 * Checks SIMPLE_X drawing: a bare "X" text with no sprite, white or black by theme and a grey when
 * the mouse is over it. The screen is set up with init and addTo directly, so AFTER_INIT listeners
 * registered by another test cannot add a second button.
 */
package soldalor.closebuttons.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import soldalor.closebuttons.config.CloseButtonsConfig;
import soldalor.closebuttons.config.CloseButtonsConfig.ButtonTheme;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;

// JAVA_MENU's drawing is checked in CloseButtonsClientTest.
class CloseButtonsWidgetTest {

    @Test
    void simpleXIsDrawnInTheThemeColour() {
        AbstractContainerScreen<Void> screen = new AbstractContainerScreen<>(Component.literal("Chest")) {};
        screen.init(Minecraft.getInstance(), 427, 240);
        CloseButtonsWidget.addTo(screen);
        // The style is set after addTo yet still changes the drawing, so the widget must read it
        // at each frame.
        CloseButtonsConfig.setButtonStyle(CloseButtonsConfig.ButtonStyle.SIMPLE_X);

        CloseButtonsConfig.setButtonTheme(ButtonTheme.LIGHT);
        assertEquals(List.of("text \"X\" at 289,42 colour FFFFFFFF"), frame(screen, 0, 0));
        // 290,40 is over the button and 0,0 is not; the text's position stays 289,42 either way.
        assertEquals(List.of("text \"X\" at 289,42 colour FF8B8B8B"), frame(screen, 290, 40));

        CloseButtonsConfig.setButtonTheme(ButtonTheme.DARK);
        assertEquals(List.of("text \"X\" at 289,42 colour FF000000"), frame(screen, 0, 0));
        assertEquals(List.of("text \"X\" at 289,42 colour FF747474"), frame(screen, 290, 40));
    }

    private static List<String> frame(AbstractContainerScreen<?> screen, int mouseX, int mouseY) {
        GuiGraphicsExtractor extractor = new GuiGraphicsExtractor();
        screen.extractRenderState(extractor, mouseX, mouseY, 0);
        return extractor.drawn;
    }
}
