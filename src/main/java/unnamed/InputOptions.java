package unnamed;

/** ImeOptions: keyboardType 4 phone, 6 email, 7 password, 8 number password; imeAction code. */
public final class InputOptions {
    public final int keyboardType;
    public final int imeAction;

    public InputOptions(int keyboardType, int imeAction) {
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
    }
}
