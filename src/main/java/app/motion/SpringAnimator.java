/*
 * Steps a spring with damping ratio 1 from a start value toward a target on one axis, one frame
 * per advance() call, until advance() returns false; axis 2 moves y and any other value moves x.
 * start() must run first to load the positions, velocity and SpringSolver. A position that crosses
 * the target or comes within one unit of it snaps to the target, and the following advance() sets
 * finished. A nonzero offset given to setPendingOffset() is applied as a jump on the next
 * advance() in place of a spring step.
 */
package app.motion;

import android.view.animation.AnimationUtils;

//Spring animator to simulate spring motion
public class SpringAnimator {

    /**
     * Caps each step, so a long gap between frames still moves the spring by at most 16 ms worth
     * of motion.
     */
    public static final float MAX_FRAME_SECONDS = .016f;//0.016
    public static final float DEFAULT_SCALE = 1f;
    public boolean settled;
    public boolean finished = true;

    public SpringSolver spring;
    /**
     * Hold the start position, so isAtTarget can tell which side the value approaches the target
     * from.
     */
    public double xBound, yBound;
    public int pendingOffset;
    public double initialVelocity;
    public long lastFrameTimeMillis, frameTimeMillis;
    public int axis;

    public double xTarget, yTarget;
    public double xPosition, yPosition, velocity;
    public double xLast, yLast;


    public boolean advance() {
        if (spring == null || finished) {
            return false;
        }
        // A pending offset replaces the spring step for this frame. It sets both the current and
        // last position on one axis (axis 1 means x, anything else y), and it is cleared so it
        // applies only once.
        if (pendingOffset != 0) {
            if (axis == 1) {
                xPosition = xLast = pendingOffset;
            } else {
                yPosition = yLast = pendingOffset;
            }
            pendingOffset = 0;
            return true;
        }

        // The frame after settling only sets finished and still returns true, so the caller draws
        // the snapped target once more before advance() starts returning false.
        if (settled) {
            finished = true;
            return true;
        }

        frameTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        // Example: frames 40 ms apart give 0.04 s, which is clamped to 0.016. Two calls in the
        // same millisecond give 0, which is replaced by 0.016 so the spring still moves.
        float deltaSeconds = (frameTimeMillis - lastFrameTimeMillis) / 1000f;
        deltaSeconds = Math.min(deltaSeconds, MAX_FRAME_SECONDS);
        float timeStepInSeconds = (deltaSeconds == 0) ? (0.016f) // 0.016 60Hz frame time
                : deltaSeconds;
        lastFrameTimeMillis = frameTimeMillis;
        if (axis == 2) {
            // Velocity is updated first from the spring force at the last position, then the
            // position advances by the new velocity times the step.
            velocity = spring.stepVelocity(velocity, timeStepInSeconds, yTarget, yLast);
            yPosition = yLast + timeStepInSeconds * velocity;
            if (isAtTarget(yPosition, yBound, yTarget)) {
                settled = true;
                yPosition = yTarget;
            } else {
                yLast = yPosition;
            }
        } else {
            velocity = spring.stepVelocity(velocity, timeStepInSeconds, xTarget, xLast);
            xPosition = xLast + timeStepInSeconds * velocity;
            if (isAtTarget(xPosition, xBound, xTarget)) {
                settled = true;
                xPosition = xTarget;
            } else {
                xLast = xPosition;
            }
        }

        return true;
    }

    public void setPendingOffset(int pendingOffset) {
        this.pendingOffset = pendingOffset;
    }

    /**
     * Returns true when value has passed final_value from the side bound started on, or lies
     * within one unit of it. Example with bound 0 and target 100: 100.4 is an overshoot and
     * returns true, 99.2 is 0.8 away and returns true, and 98 returns false.
     */
    public boolean isAtTarget(double value, double bound, double final_value) {
        if (bound < final_value && value > final_value) {
            return true;
        }
        int initalRelationToTarget;
        if (bound > final_value) {
            initalRelationToTarget = 1;
        } else if (bound == final_value) {
            initalRelationToTarget = 0;
        } else {
            initalRelationToTarget = -1;
        }
        if (initalRelationToTarget > 0 && value < final_value) {
            return true;
        }
        if (initalRelationToTarget == 0
                && Math.signum(initialVelocity) != Math.signum(value)) {
            return true;
        }
        return !(Math.abs(value - final_value) >= 1);

    }

    /**
     * The cast truncates toward zero, so 99.7 reads as 99.
     */
    public final int getCurrentX() {
        return (int) xPosition;
    }

    public final int getCurrentY() {
        return (int) yPosition;
    }

    public final boolean isFinished() {
        return finished;
    }

    public final void stop() {
        finished = true;
        pendingOffset = 0;
    }

    /**
     * The period is 0.4 s, or 0.55 s when |velocity| exceeds 5000 outside strictMode. At 0.4 s the
     * solver gets stiffness about 246.7 and damping about 31.4, so a 16 ms step keeps about half
     * the velocity (1 - 31.4 × 0.016 ≈ 0.50).
     */
    public void start(float fromX, float finalX, float fromY, float finalY, float velocity, int axis, boolean strictMode) {
        finished = false;
        settled = false;
        xLast = xBound = fromX;
        xTarget = finalX;
        yLast = yBound = fromY;
        yPosition = (int) fromY;
        yTarget = finalY;
        initialVelocity = velocity;
        this.velocity = velocity;
        if (Math.abs(velocity) <= 5000 || strictMode) {
            spring = new SpringSolver(1.0F, 0.4f);
        } else {
            spring = new SpringSolver(1.0F, 0.55F);

        }
        this.axis = axis;
        // Seeds the frame clock, so the first advance() measures time from start().
        lastFrameTimeMillis = AnimationUtils.currentAnimationTimeMillis();
    }


}
