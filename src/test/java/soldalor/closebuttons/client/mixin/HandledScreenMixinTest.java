/*
 * Checks that closebuttons.mixins.json lists HandledScreenMixin, then drives that class directly
 * as if merged into a container screen, calling its init and tick handlers by reflection. Init
 * must add a hidden "X" button placed from leftPos, topPos and imageWidth; tick must move it with
 * the panel and show it, but hide it again once a CloseButtonsWidget is among the children.
 */
package soldalor.closebuttons.client.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import soldalor.closebuttons.gui.CloseButtonsWidget;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

class HandledScreenMixinTest {

    @Test
    void listedMixinAddsAHiddenButtonThatTheTickPlacesAndShows() throws Exception {
        String config = new String(getClass().getResourceAsStream("/closebuttons.mixins.json").readAllBytes());
        // The greedy middle means package must come before the client key, and only the first name
        // in the client array is compared.
        Matcher listed = Pattern.compile(
                "\"package\"\\s*:\\s*\"([^\"]+)\"[\\s\\S]*\"client\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").matcher(config);
        assertTrue(listed.find(), config);
        assertEquals(HandledScreenMixin.class, Class.forName(listed.group(1) + "." + listed.group(2)));

        // As merged into a container screen by Mixin, with the panel at leftPos 100, topPos 30.
        HandledScreenMixin screen = new HandledScreenMixin(Component.literal("Chest")) {};
        screen.leftPos = 100;
        screen.topPos = 30;
        screen.imageWidth = 176;
        handle(screen, "closebuttons$init");
        // Screen.init is never called, so children starts empty and the new button must be index
        // 0.
        Button button = (Button) screen.children().get(0);
        assertEquals("X", button.getMessage().getString());
        // 259 = 100 + 176 - 17 and 33 = 30 + 3; after the tick the same offsets give 279 = 120 +
        // 159 and 43 = 40 + 3.
        assertEquals(List.of(259, 33), List.of(button.getX(), button.getY()));
        assertFalse(button.visible);

        screen.leftPos = 120;
        screen.topPos = 40;
        handle(screen, "closebuttons$tick");
        GuiGraphicsExtractor extractor = new GuiGraphicsExtractor();
        screen.extractRenderState(extractor, 0, 0, 0);
        // Button centres its label at x + width/2 and y + (height - 8)/2: 279 + 7 = 286, 43 + 3 =
        // 46.
        assertEquals(List.of("sprite widget/button at 279,43 size 14x14",
                "centeredText \"X\" at 286,46 colour FFFFFFFF"), extractor.drawn);

        var widget = CloseButtonsWidget.class.getDeclaredConstructors()[0];
        widget.setAccessible(true);
        screen.children().add((Button) widget.newInstance(null, 0, 0, 16, 16, null));
        handle(screen, "closebuttons$tick");
        assertFalse(button.visible);
    }

    private static void handle(HandledScreenMixin screen, String handler) throws Exception {
        Method method = HandledScreenMixin.class.getDeclaredMethod(handler, CallbackInfo.class);
        method.setAccessible(true);
        // CallbackInfo(name, false) builds a non-cancellable callback named after the handler.
        method.invoke(screen, new CallbackInfo(handler, false));
    }
}
