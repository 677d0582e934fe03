package unnamed;

/** One font variation axis setting. */
public interface FontVariationSetting {
}
