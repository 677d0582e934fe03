package unnamed;

public final class ImeActionValue {
    public final int value;

    public ImeActionValue(int value) { this.value = value; }

    @Override
    public boolean equals(Object o) { return o instanceof ImeActionValue && ((ImeActionValue) o).value == value; }

    @Override
    public int hashCode() { return value; }
}
