package unitconverter;

/** One row of the converter's result list: the unit's name, its symbol and the converted value. */
public class UnitRow {
    public final String name;
    public final String symbol;
    public final String value;

    public UnitRow(String name, String symbol, String value) {
        this.name = name;
        this.symbol = symbol;
        this.value = value;
    }
}
