// Stand-in for the game's KeyMapping.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public record KeyMapping(String name, InputConstants.Type type, int key, String category) {
    /**
     * Matches on the key code alone, unlike the game, which also checks the key type and scan
     * code.
     */
    public boolean m_90832_(int keysym, int scanCode) { return keysym == key; }
}
