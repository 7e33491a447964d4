/*
 * A 16 by 16 button placed at the top-right corner of a container screen's panel that closes that
 * screen when pressed. Its position comes from the screen's leftPos, imageWidth and topPos fields,
 * which are read by reflection, and it is registered by reflectively calling Screen's
 * addRenderableWidget. Any reflection failure becomes an IllegalStateException. Style and theme
 * are read from the config each time the button is drawn, so changes apply without reopening the
 * screen.
 */
package soldalor.closebuttons.gui;

import soldalor.closebuttons.config.CloseButtonsConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.InputWithModifiers;
import net.minecraft.network.chat.Component;

public class CloseButtonsWidget extends Button {

    private final AbstractContainerScreen<?> screen;

    private CloseButtonsWidget(AbstractContainerScreen<?> screen, int x, int y, int width, int height, Component message) {
        // The press handler given to the parent button closes the owning screen.
        super(x, y, width, height, message,
                button -> screen.onClose(),
                DEFAULT_NARRATION
        );

        this.screen = screen;
    }

    public static void addTo(AbstractContainerScreen<?> screen) {
        // With leftPos 100 and imageWidth 176, x is 260, so the button's right edge meets the
        // panel's right edge at 276.
        int x = getIntField(screen, "leftPos") + getIntField(screen, "imageWidth") - 16;
        int y = getIntField(screen, "topPos");
        CloseButtonsWidget button = new CloseButtonsWidget(
                screen, x, y, 16, 16, Component.literal("X")
        );
        addRenderableWidget(screen, button);
    }

    private static int getIntField(AbstractContainerScreen<?> screen, String fieldName) {
        try {
            // The field is looked up on AbstractContainerScreen itself rather than the runtime
            // subclass, where these fields are declared.
            Field field = AbstractContainerScreen.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.getInt(screen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(
                    "Failed to read field " + fieldName + " on " + screen.getClass().getName(), e
            );
        }
    }

    private static void addRenderableWidget(Screen screen, CloseButtonsWidget button) {
        try {
            // The parameter type must match the declared signature exactly, or getDeclaredMethod
            // throws NoSuchMethodException.
            Method method = Screen.class.getDeclaredMethod("addRenderableWidget", GuiEventListener.class);
            method.setAccessible(true);
            method.invoke(screen, button);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(
                    "Failed to add widget to screen " + screen.getClass().getName(), e
            );
        }
    }

    public void onPress(InputWithModifiers input) {
        screen.onClose();
    }

    @Override
    protected void extractContents
            (GuiGraphicsExtractor extractor, int mouseX, int mouseY, float partialTick) {

        Font font = Minecraft.getInstance().font;

        // This reads the config file on every frame the button is drawn.
        if (CloseButtonsConfig.getButtonStyle() == CloseButtonsConfig.ButtonStyle.SIMPLE_X) {
            int textColor;
            if (CloseButtonsConfig.getButtonTheme() == CloseButtonsConfig.ButtonTheme.DARK) {
                // Hovering or focusing lightens the black X in the dark theme and greys the white
                // X in the light theme.
                textColor = this.isHoveredOrFocused() ? 0xFF747474 : 0xFF000000;
            } else {
                textColor = this.isHoveredOrFocused() ? 0xFF8B8B8B : 0xFFFFFFFF;
            }

            // For a 16 by 16 button the X starts 4 pixels in, since (16 - 8) / 2 is 4, and 5
            // pixels down, since (16 - 9 + 4) / 2 is 5. No background is drawn.
            extractor.text(
                    font,
                    Component.literal("X"),
                    this.getX() + (this.width - 8) / 2,
                    this.getY() + (this.height - 9 + 4) / 2,
                    textColor,
                    false
            );
        } else {
            this.extractDefaultSprite(extractor);

            // The label is centred at getX() + 8, since (16 + 1) / 2 is 8, on top of the default
            // sprite, and sits 4 pixels down, since (16 - 9 + 2) / 2 is 4.
            extractor.centeredText(
                    font,
                    this.getMessage(),
                    this.getX() + (this.width + 1) / 2,
                    this.getY() + (this.height - 9 + 2) / 2,
                    0xFFFFFFFF
            );
        }
    }
}
