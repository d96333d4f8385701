// Plays the loader's and the game's part.
package example;

import com.dorvovel.client.CrawlKeyHandler;
import com.dorvovel.client.KeyBindings;
import com.dorvovel.climbingmod.ClimbingMod;
import com.dorvovel.event.ClimbHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import org.lwjgl.glfw.GLFW;

/**
 * Calls the mod's handlers directly instead of through Forge's event bus. Each tick runs the
 * optional C key press, then the player tick, then the client tick, and prints the player's state.
 */
public class ClimbingModExample {
    static Player player = new Player(new Level(), 0.5, 64, 0.7);

    public static void main(String[] args) {
        new ClimbingMod();
        System.out.println("1. mod loaded");
        var keys = new RegisterKeyMappingsEvent();
        KeyBindings.onRegisterKeys(keys);
        System.out.println("2. keys: " + keys.mappings.size());
        var wall = new BlockPos(0, 64, 1);
        player.m_9236_().blocks.put(wall, new BlockState(false));
        Minecraft.m_91087_().f_91074_ = player;
        System.out.println("3. block at " + wall);
        tick(true, "4. C");
        tick(true, "5. C again");
        player.lookingAt = wall;
        player.f_20902_ = 1F;
        player.sneaking = true;
        tick(false, "6. sneak forward");
        player.sneaking = false;
        tick(false, "7. sneak off");
    }

    static void tick(boolean pressC, String step) {
        if (pressC) CrawlKeyHandler.onKeyInput(new InputEvent.Key(GLFW.GLFW_KEY_C, 0, 1));
        ClimbHandler.playerTick(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        CrawlKeyHandler.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        System.out.println(step + ": pose " + player.pose + ", crawling " + ClimbHandler.crawling.get(player)
            + ", climbing " + ClimbHandler.climbing + ", vertical speed " + player.m_20184_().f_82480_);
    }
}
