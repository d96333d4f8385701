/*
 * Drives the crawl and climb handlers with hand-made key, tick and packet events on the stub game
 * classes, and checks the static crawling map and climbing flag they leave. That state outlives
 * each test instance. So the constructor first ticks a jump to clear any crawl toggle, and only
 * then places the wall and points the player at it. Key presses reach the map before pressC
 * returns, because the stub channel loops each packet back at once.
 */
package com.dorvovel;

import static org.junit.jupiter.api.Assertions.*;

import com.dorvovel.client.CrawlKeyHandler;
import com.dorvovel.client.KeyBindings;
import com.dorvovel.climbingmod.ClimbingMod;
import com.dorvovel.event.ClimbHandler;
import com.dorvovel.network.CrawlPacket;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.network.NetworkEvent;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ClimbingModTest {
    static {
        // Constructed once when the class loads, before any test instance, rather than once per
        // test.
        new ClimbingMod();
    }

    BlockPos wall = new BlockPos(0, 64, 1);
    Level level = new Level();
    Player player = new Player(level, 0.5, 64, 0.7); // 0.8 from its centre

    ClimbingModTest() {
        Minecraft.m_91087_().f_91074_ = player;
        player.m_20334_(0, 0.42, 0);
        tick(); // a jump clears the toggle
        player.m_20334_(0, 0, 0);
        level.blocks.put(wall, new BlockState(false));
        player.lookingAt = wall;
        player.f_20902_ = 1F;
    }

    void pressC(int action) {
        CrawlKeyHandler.onKeyInput(new InputEvent.Key(GLFW.GLFW_KEY_C, 0, action));
    }

    /**
     * The player tick runs before the client tick, and the result is the one shared climbing flag
     * as it stands after both, not a value kept per player.
     */
    boolean tick() {
        ClimbHandler.playerTick(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        CrawlKeyHandler.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        return ClimbHandler.climbing;
    }

    boolean crawling() {
        return ClimbHandler.crawling.getOrDefault(player, false);
    }

    @Test
    void registersTheCrawlKey() {
        var event = new RegisterKeyMappingsEvent();
        KeyBindings.onRegisterKeys(event);
        assertEquals(List.of(KeyBindings.CRAWL_KEY), event.mappings);
    }

    @Test
    void pressingCTogglesCrawlingOnTheServer() {
        pressC(1);
        assertTrue(crawling());
        pressC(0);
        CrawlKeyHandler.onKeyInput(new InputEvent.Key(GLFW.GLFW_KEY_X, 0, 1));
        CrawlKeyHandler.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.END)); // not yet swimming
        assertTrue(crawling());
        pressC(1);
        assertFalse(crawling());
    }

    @Test
    void crawlingHoldsTheSwimmingPoseUntilAJumpOnBothSides() {
        pressC(1);
        player.f_19789_ = 3F;
        // A second player who jumps is ticked in the same world, and its staying STANDING shows
        // the pose change is kept per player.
        var other = new Player(level, 0, 64, 0);
        other.m_20334_(0, 0.42, 0);
        ClimbHandler.playerTick(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, other));
        tick();
        assertEquals(Pose.SWIMMING, player.pose);
        assertEquals(0F, player.f_19789_);
        assertEquals(Pose.STANDING, other.pose);
        player.m_20334_(0, 0.42, 0);
        tick();
        assertFalse(crawling());
        pressC(1);
        assertTrue(crawling());
    }

    @Test
    void sneakingForwardAgainstABlockClimbsUntilAConditionFails() {
        // Each step breaks one condition and restores the one before it, so every false traces to
        // that single change.
        assertFalse(tick());
        player.sneaking = true;
        assertTrue(tick());
        assertEquals(0.08, player.m_20184_().f_82480_);
        player.f_20902_ = 0F;
        assertFalse(tick());
        player.f_20902_ = 1F;
        // Puts the player 1.0 from the wall's centre instead of 0.8.
        player.z = 0.5;
        assertFalse(tick());
        player.z = 0.7;
        player.y = 65;
        assertFalse(tick());
        player.y = 64;
        // With nothing set, the stub Player returns a hit that is not a BlockHitResult.
        player.lookingAt = null;
        assertFalse(tick());
        player.lookingAt = wall;
        // Also places BlockState(false) one above the wall, at the stub's y + 1.
        level.blocks.put(wall.m_7494_(), new BlockState(false));
        assertFalse(tick());
    }

    @Test
    void aPacketWithNoSenderIsIgnored() {
        // The sender is null, and the stub context runs queued work at once, so any entry it made
        // would already be visible here.
        CrawlPacket.handle(new CrawlPacket(true), () -> new NetworkEvent.Context(null));
        assertFalse(ClimbHandler.crawling.containsKey(null));
    }
}
