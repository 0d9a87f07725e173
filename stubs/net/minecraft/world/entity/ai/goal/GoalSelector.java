// Stand-in for the game; see README.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

/** A mob's goals, in the order they were added; priorities are not simulated. */
public class GoalSelector {
    private final List<Goal> goals = new ArrayList<>();

    public void addGoal(int priority, Goal goal) {
        // The priority is dropped here; the game keeps each goal with its priority.
        goals.add(goal);
    }

    public List<Goal> getAvailableGoals() {
        return goals;
    }
}
