package app.motion;

/**
 * SpringSolver calculates the next velocity of a spring based on the current
 * velocity and position.
 */
public class SpringSolver {
    public final double stiffness;
    public final double damping;

    public SpringSolver(float Damping, float natural_period_seconds) {
        // With a period of 0.4 s, angular frequency ≈ 15.7 rad/s and stiffness ≈ 246.7; a Damping
        // of 1 gives damping ≈ 31.4, which is critical.
        double angular_frequency = 2 * Math.PI / natural_period_seconds;
        stiffness = angular_frequency * angular_frequency;
        damping = 4 * Math.PI * Damping / natural_period_seconds;
    }

    public double stepVelocity(double velocity, float deltatime, double endPosition, double currentPosition) {
        // One explicit Euler step: velocity decays by damping·dt and gains the spring pull toward
        // endPosition.
        return velocity * (1.0 - damping * deltatime) + (float) (stiffness * (endPosition - currentPosition) * deltatime);
    }

}
