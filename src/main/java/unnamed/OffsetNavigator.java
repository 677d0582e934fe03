package unnamed;

/** Offset mapping with strict variants that give -1 where the mapping fails. */
public interface OffsetNavigator extends OffsetMapper {
    int transformedToOriginalStrict(int transformedOffset);

    int originalToTransformedStrict(int originalOffset);
}
