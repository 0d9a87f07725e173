// Stand-in for the game; see README.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

/** A stack of 2D poses (offset and scale), enough for drawing the GUI. */
public class PoseStack {
    private final Deque<float[]> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new float[] {0, 0, 1, 1});
    }

    public void pushPose() {
        poses.push(poses.peek().clone());
    }

    public void popPose() {
        poses.pop();
    }

    /**
     * Unlike the game's PoseStack, z is ignored here and in scale, and there is no rotation;
     * offsets apply in the current scaled space, as in the game.
     */
    public void translate(float x, float y, float z) {
        float[] pose = poses.peek();
        pose[0] += x * pose[2];
        pose[1] += y * pose[3];
    }

    public void scale(float x, float y, float z) {
        float[] pose = poses.peek();
        pose[2] *= x;
        pose[3] *= y;
    }

    /** Where a rectangle drawn under the current pose lands on screen: x, y, width, height. */
    public float[] transform(float x, float y, float width, float height) {
        float[] pose = poses.peek();
        return new float[] {pose[0] + x * pose[2], pose[1] + y * pose[3], width * pose[2], height * pose[3]};
    }
}
