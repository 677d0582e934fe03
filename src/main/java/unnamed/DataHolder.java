package unnamed;

/** Content-capture session pair: first is the View, second its ContentCaptureSession. */
public final class DataHolder {
    public Object first;
    public Object second;
}
