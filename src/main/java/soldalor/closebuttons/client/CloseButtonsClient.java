package soldalor.closebuttons.client;

import soldalor.closebuttons.gui.CloseButtonsWidget;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

// When a container screen is opened, adds an X button at the top right of its panel so the user can close it more easily
public class CloseButtonsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            // Only container screens get the button, because the widget reads leftPos, imageWidth
            // and topPos, which are declared on AbstractContainerScreen.
            if (screen instanceof AbstractContainerScreen<?> containerScreen) {
                CloseButtonsWidget.addTo(containerScreen);
            }
        });
    }
}
