/*
 * Adds a small "X" button to container screens that closes the screen and sits in the top-right
 * corner of the container image. The button is created hidden when init returns. Each container
 * tick then moves it to match leftPos, topPos and imageWidth, and shows it only while no
 * CloseButtonsWidget is among the screen's children.
 */
package soldalor.closebuttons.client.mixin;

import soldalor.closebuttons.gui.CloseButtonsWidget;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractContainerScreen.class)
public abstract class HandledScreenMixin extends Screen {

    @Shadow protected int leftPos;
    @Shadow protected int topPos;
    @Shadow protected int imageWidth;

    @Unique private Button closeButton;

    protected HandledScreenMixin(Component title) {
        super(title);
    }


    @Inject(method = "init", at = @At("RETURN"))
    private void closebuttons$init(CallbackInfo ci) {
        System.out.println("Mixin ran!");


        // For example, with leftPos 100 and imageWidth 176, x is 259, so the 14-pixel button ends
        // 3 pixels inside the right edge at 276.
        closeButton = this.addRenderableWidget(
                Button.builder(Component.literal("X"), b -> this.onClose())
                        .bounds(
                                leftPos + imageWidth - 17,
                                topPos + 3,
                                14, 14
                        )
                        .build()
        );

        // hidden until a container tick finds no CloseButtonsWidget on the screen

        closeButton.visible = false;
    }

    @Inject(method = "containerTick", at = @At("TAIL"))
    private void closebuttons$tick(CallbackInfo ci) {
        // Guards ticks that arrive before init has created the button.
        if (closeButton != null) {
            // Repositioned every tick so the button follows the container if its offsets change
            // after init.
            closeButton.setX(leftPos + imageWidth - 17);
            closeButton.setY(topPos + 3);
            // Recomputed each tick, so the button hides as soon as a CloseButtonsWidget is added
            // and reappears once it is removed.
            closeButton.visible = this.children().stream().noneMatch(CloseButtonsWidget.class::isInstance);
        }
    }
}
