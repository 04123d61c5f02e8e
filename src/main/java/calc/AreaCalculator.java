package calc;

/** Cross-section areas of a pneumatic cylinder; the area comes in the square of the diameter's unit (mm gives mm²). */
public class AreaCalculator {
    /** Area of the full bore of diameter d. */
    public double circleArea(double d) {
        return Math.PI * d * d / 4d;
    }

    /** Ring area between bore D and rod d, the pull side of the piston. */
    public double annulusArea(double outer, double inner) {
        return circleArea(outer) - circleArea(inner);
    }
}
