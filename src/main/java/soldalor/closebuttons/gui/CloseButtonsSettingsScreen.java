/*
 * Settings screen with two buttons that cycle the style and the theme through their enum values
 * and save each pick through the config class, plus a Done button. Done returns to the screen this
 * one was opened from. Button labels are read from the config when init runs and read back again
 * after each click, so they show what was saved.
 */
package soldalor.closebuttons.gui;

import soldalor.closebuttons.config.CloseButtonsConfig;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class CloseButtonsSettingsScreen extends Screen {

    private final Screen parent;

    public CloseButtonsSettingsScreen(Screen parent) {
        super(Component.literal("Close Buttons"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Buttons sit at fixed y values and are centred on the current width; init runs again
        // after a resize.
        super.init();

        addRenderableWidget(
                Button.builder(CloseButtonsConfig.getStyleText(), (button) -> {
                    CloseButtonsConfig.ButtonStyle[] styles =
                            CloseButtonsConfig.ButtonStyle.values();

                    CloseButtonsConfig.ButtonStyle currentStyle =
                            CloseButtonsConfig.getButtonStyle();
                    // The current value is read back from the config rather than from the label.
                    // With two styles, JAVA_MENU (ordinal 1) gives (1 + 1) % 2 = 0, which is
                    // SIMPLE_X, so the cycle wraps.
                    int nextIndex = (currentStyle.ordinal() + 1) % styles.length;

                    CloseButtonsConfig.setButtonStyle(styles[nextIndex]);
                    button.setMessage(CloseButtonsConfig.getStyleText());
                }).bounds(this.width / 2 - 75, 80, 150, 20).build()
        );

        addRenderableWidget(
                Button.builder(CloseButtonsConfig.getThemeText(), (button) -> {
                    CloseButtonsConfig.ButtonTheme[] themes =
                            CloseButtonsConfig.ButtonTheme.values();

                    CloseButtonsConfig.ButtonTheme currentTheme =
                            CloseButtonsConfig.getButtonTheme();
                    // Uses the same wrap-around as the style button: DARK goes back to LIGHT.
                    int nextIndex = (currentTheme.ordinal() + 1) % themes.length;

                    CloseButtonsConfig.setButtonTheme(themes[nextIndex]);
                    button.setMessage(CloseButtonsConfig.getThemeText());
                }).bounds(this.width / 2 - 75, 110, 150, 20).build()
        );

        addRenderableWidget(
                Button.builder(Component.literal("Done"), (button) -> this.onClose())
                        .bounds(this.width / 2 - 50, this.height - 30, 100, 20)
                        .build()
        );
    }

    @Override
    public void extractRenderState
            (GuiGraphicsExtractor extractor, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(extractor, mouseX, mouseY, partialTick);

        // The title is centred at y 40 in opaque white, above both option buttons.
        extractor.centeredText(this.font, Component.literal("Close Buttons"),
                this.width / 2, 40, 0xFFFFFFFF);
    }

    public void onClose() {
        // Without a client instance, nothing happens and this screen stays open.
        if (this.minecraft != null) {
            this.minecraft.gui.setScreen(this.parent);
        }
    }
}
