package formulas;

/** Areas and forces of a pneumatic cylinder: diameters in mm, areas in mm², pressure in bar, force in N. */
public class CylinderFormulas {
    /** Area of the full bore. */
    public double area(double d) {
        return Math.PI * d * d / 4d;
    }

    /** Ring area between bore and rod. */
    public double annulusArea(double bore, double rod) {
        return area(bore) - area(rod);
    }

    /** Force on an area in mm² at a pressure in bar (1 bar = 0.1 N/mm²). */
    public double force(double area, double pressure) {
        return area * pressure / 10d;
    }
}
