// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
    private final List<WrappedGoal> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
        // This stub sorts goals by priority, unlike Minecraft, which keeps them in the order
        // added.
        goals.sort(Comparator.comparingInt(WrappedGoal::priority));
    }

    /** The goals added, lowest priority number first. */
    public List<WrappedGoal> getAvailableGoals() {
        return List.copyOf(goals);
    }

    public record WrappedGoal(int priority, Goal goal) {
    }
}
