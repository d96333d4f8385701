/*
 * Declares the crawl key mapping, bound to C by default in the gameplay category. It is registered
 * when the mod event bus fires RegisterKeyMappingsEvent, and CrawlKeyHandler matches key presses
 * against it.
 */
package com.dorvovel.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class KeyBindings {
    /**
     * The first string is the translation key for the name shown in the controls screen.
     */
    public static final KeyMapping CRAWL_KEY = new KeyMapping(
        "key.climbingmod.crawl",
        InputConstants.Type.KEYSYM,
        GLFW.GLFW_KEY_C,
        "key.categories.gameplay"
    );

    @SubscribeEvent
    public static void onRegisterKeys(RegisterKeyMappingsEvent event) {
        event.register(CRAWL_KEY);
    }
}
