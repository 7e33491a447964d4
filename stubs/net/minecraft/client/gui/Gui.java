// Stand-in for the game's screen switching, with Fabric API's AFTER_INIT event.
package net.minecraft.client.gui;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class Gui {
    public void setScreen(Screen screen) {
        Minecraft minecraft = Minecraft.getInstance();
        // Unlike the game, the previous screen gets no removed() call.
        minecraft.screen = screen;
        if (screen != null) {
            screen.init(minecraft, minecraft.guiScaledWidth, minecraft.guiScaledHeight);
            ScreenEvents.AFTER_INIT.invoker().afterInit(
                    minecraft, screen, minecraft.guiScaledWidth, minecraft.guiScaledHeight);
        }
    }
}
