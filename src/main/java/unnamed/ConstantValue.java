package unnamed;

public class ConstantValue {
    public final Object value;

    public ConstantValue(Object value) { this.value = value; }
}
