package unnamed;

/** OffsetMapping between original and transformed (displayed) text. */
public interface OffsetMapper {
    int originalToTransformed(int originalOffset);

    int transformedToOriginal(int transformedOffset);
}
