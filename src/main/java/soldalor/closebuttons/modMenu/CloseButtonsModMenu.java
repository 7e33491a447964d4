/*
 * Gives Mod Menu a factory that opens the settings screen with the calling screen as its parent,
 * so Done returns there.
 */
package soldalor.closebuttons.modMenu;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import soldalor.closebuttons.gui.CloseButtonsSettingsScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class CloseButtonsModMenu implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> new CloseButtonsSettingsScreen(parent);
    }
}
